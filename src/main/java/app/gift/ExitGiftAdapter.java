/*
 * Backs the exit screen's gift list: it holds a copy of the gift items, inflates one cell per item
 * as an ExitGiftHolder, and binds each cell's title and icon. The visible count is capped by
 * maxCount. While showRate is set, the count also depends on the APP_RATE preference, so the list
 * can show nothing even when it has items. Taps are handled in the holder, which reads items and
 * adListener from this adapter.
 */
package app.gift;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.compass.qiblafinder.R;

import giftdata.GiftItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.fenvaro.android.xmlparser.activity.ExitRateActivity;
import net.fenvaro.android.xmlparser.gift.GiftConfig;

import app.ads.util.AdsUtils;
import app.ads.util.ImageLoader;

public final class ExitGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List items;
    public final ExitRateActivity activity;
    public ImageCallback adListener;
    public int layoutRes;
    public int maxCount;
    public boolean showRate;


    /**
     * Null or empty input gives an immutable empty list; otherwise a new ArrayList copies the
     * elements, so later changes to the caller's list are not seen. The fields end as the
     * fullscreen layout, a cap of 8 and showRate true.
     */
    public ExitGiftAdapter(ExitRateActivity activity, List list) {
        this.layoutRes = R.layout.item_gift_rate;
        this.maxCount = 3;
        this.showRate = false;
        this.activity = activity;
        List itemList;
        if (list != null && !list.isEmpty()) {
            List copy = new ArrayList(list);
            itemList = copy;
            copy.size();
        } else {
            itemList = Collections.emptyList();
        }

        this.items = itemList;
        this.layoutRes = R.layout.item_exit_fullscreen_gift;
        this.maxCount = 8;
        this.showRate = true;

    }

    @Override
    public int getItemCount() {
        // With 10 items and APP_RATE true this returns min(10, 8) = 8; with APP_RATE false, or
        // with prefs null, it returns 0.
        return showRate ?
                (AdsUtils.prefs != null ? AdsUtils.prefs.getBoolean("APP_RATE", false) : false) ?
                        Math.min(items.size(), maxCount) : 0
                : Math.min(items.size(), maxCount);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExitGiftHolder viewHolder = (ExitGiftHolder) holder;
        GiftItem item = (GiftItem) items.get(position);
        if (item != null) {
            // Selecting the text view lets its marquee text scroll.
            viewHolder.title.setSelected(true);
            HashMap map = GiftConfig.getTitleMap(activity);
            String title = item.title;
            GiftConfig.setTitle(viewHolder.title, map, title, title);
            // loadIcon either returns a bitmap at once or returns null; the callback passed to it
            // is built with this holder.
            Bitmap bitmap = new ImageLoader(16).loadIcon(item, new ImageCallback(21, viewHolder));
            // With no bitmap the default icon is set, so a reused cell never keeps the previous
            // item's icon.
            if (bitmap != null) {
                viewHolder.icon.setImageBitmap(bitmap);
            } else {
                viewHolder.icon.setImageResource(R.drawable.gift_default_icon);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(this.layoutRes, parent, false);
        return new ExitGiftHolder(this, view);
    }
}
