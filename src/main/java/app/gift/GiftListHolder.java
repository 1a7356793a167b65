/*
 * Holds one gift list row (icon, new badge, title, description). When the row or its install
 * button is tapped, it records the gift's package in preferences and opens its Play Store page
 * through the owning activity.
 */
package app.gift;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.compass.qiblafinder.R;

import giftdata.GiftItem;

import net.fenvaro.android.xmlparser.feedback.GiftListAdapter;
import net.fenvaro.android.xmlparser.gift.GiftListActivity;

import app.ads.util.ImageLoader;

public final class GiftListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final AppCompatImageView icon;
    public final AppCompatImageView newBadge;
    public final TextView title;
    public final TextView description;

    public final GiftListAdapter owner;

    public GiftListHolder(GiftListAdapter owner, final View itemView) {
        super(itemView);
        this.owner = owner;
        RelativeLayout item = itemView.findViewById(R.id.rl_item);
        icon = itemView.findViewById(R.id.iv_icon);
        newBadge = itemView.findViewById(R.id.iv_new);
        AppCompatButton install = itemView.findViewById(R.id.btn_install);
        title = itemView.findViewById(R.id.tv_title);
        description = itemView.findViewById(R.id.tv_description);
        item.setOnClickListener(this);
        install.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener is cast to ImageLoader, whose activity and prefs supply the
        // GiftListActivity and the preferences used below; with no listener, a tap does nothing.
        ImageLoader giftClickAction = (ImageLoader) owner.listener;
        if (giftClickAction != null) {
            // p, from i(), indexes the activity adapter's items and is also the row refreshed
            // afterwards.
            int p = i();
            GiftListActivity activity = (GiftListActivity) giftClickAction.activity;
            GiftItem item = (GiftItem) activity.adapter.items.get(p);
            // A null item, or a null or empty package name, skips the whole action.
            if (item != null && !TextUtils.isEmpty(item.packageName)) {
                SharedPreferences.Editor editor = ((SharedPreferences) giftClickAction.prefs).edit();
                editor.putString(item.packageName, item.packageName).apply();
                String url = "market://details?id=" + item.packageName;
                try {
                    String referrer = "&referrer="
                            + "utm_source%3Dacmesoft_Promotion_v2_photos"
                            + "%26utm_medium%3Dclick_download";
                    Uri uri = Uri.parse(url + referrer);
                    // getLaunchIntentForPackage returns null when the store app is not installed;
                    // the exception that follows is caught and logged.
                    Intent intent = activity.getPackageManager()
                            .getLaunchIntentForPackage("com.android.vending")
                            .setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs outside the try, so the row rebinds even when the store launch failed.
                activity.adapter.notifyItemChanged(p);
            }
        }
    }
}
