package net.fenvaro.android.xmlparser.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.compass.qiblafinder.R;

import java.lang.ref.WeakReference;
import java.util.List;

import ads.ExitRateAd;
import app.ads.util.AdsUtils;
import app.ads.util.ImageLoader;
import app.compass.dialog.ActionClickListener;
import app.exit.ExitCallback;
import app.gift.ExitGiftAdapter;
import app.gift.ImageCallback;
import app.splash.ExitRateViewFactory;
import app.splash.NonScrollingGridLayoutManager;
import giftdata.GiftItem;
import rating.RateHelper;

/**
 * The exit screen. Exit runs the home screen's callback and closes; Cancel (or Back) only closes.
 * An app not yet rated offers Rate (the package in gift_name, "" = this app); a rated one lists
 * the cached gifts. The first cached gift is featured on top and opens its store page.
 */
public class ExitRateActivity extends AppCompatActivity implements View.OnClickListener {
    /** Set by ContextHelper.openExitScreen before the screen opens. */
    public static ExitCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_rate);
        List gifts = AdsUtils.pendingItems;
        ExitGiftAdapter adapter = new ExitGiftAdapter(this, gifts);
        adapter.adListener = new ImageCallback(0, this);
        RecyclerView giftList = findViewById(R.id.rv_exit_gift);
        giftList.setLayoutManager(new NonScrollingGridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        giftList.setAdapter(adapter);
        if (gifts != null && !gifts.isEmpty()) {
            GiftItem featured = (GiftItem) gifts.get(0);
            ImageSwitcher featuredView = findViewById(R.id.is_exit_ad);
            featuredView.setFactory(new ExitRateViewFactory(this));
            ImageView icon = (ImageView) featuredView.getCurrentView();
            icon.setImageResource(R.drawable.gift_default_icon);
            Bitmap loaded = new ImageLoader(16).loadIcon(featured, new ImageCallback(20, new WeakReference<>(icon)));
            if (loaded != null) {
                icon.setImageBitmap(loaded);
            }
            featuredView.setOnClickListener(new ActionClickListener(2, this,
                    new ExitRateAd("market://details?id=" + featured.packageName)));
            featuredView.setVisibility(View.VISIBLE);
        }
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("APP_RATE", false)) {
            findViewById(R.id.btn_rate).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.btn_rate).setOnClickListener(this);
        findViewById(R.id.btn_exit).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_rate) {
            RateHelper.rate(this, getIntent().getStringExtra("gift_name"));
            return;
        }
        if (view.getId() == R.id.btn_exit && callback != null) {
            callback.onExit();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            callback = null;
        }
    }
}
