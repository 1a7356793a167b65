/*
 * Feeds the promotion grid: the fragment fills items, each bind shows the gift's title, icon and
 * new badge, and GiftGameHolder handles taps through clickListener. The title map is read once in
 * the constructor and reused on every bind.
 */
package app.gift;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import action.GiftClickAction;

import com.fenvaro.compass.qiblafinder.R;

import giftdata.GiftItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import net.fenvaro.android.xmlparser.gift.GiftConfig;

import app.ads.util.AdsUtils;
import app.ads.util.ImageLoader;

public final class GiftGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by this adapter but filled by GiftGameFragment, which clears and refills it and then
     * calls notifyDataSetChanged.
     */
    public final ArrayList items;
    public final HashMap giftMap;
    public final Context context;
    public GiftClickAction clickListener;

    public GiftGameAdapter(Context context) {
        this.context = context;
        items = new ArrayList();
        giftMap = GiftConfig.getTitleMap(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftGameHolder giftHolder = (GiftGameHolder) holder;
        GiftItem item = (GiftItem) items.get(position);

        if (item != null) {
            if (position >= 3) {
                // 限制3个之后不再显示new
                giftHolder.newIcon.setVisibility(View.GONE);
            } else {
                // For positions 0 to 2 the badge depends on AdsUtils.isKeyAbsent for the package;
                // position 3 and later always hide it. Both branches set visibility, so a reused
                // cell never keeps an old badge state.
                giftHolder.newIcon.setVisibility(AdsUtils.isKeyAbsent(item.packageName) ? View.VISIBLE : View.GONE);
            }
            String title = item.title;

            GiftConfig.setTitle(giftHolder.title, giftMap, title, title);
            ImageView iconView = giftHolder.icon;
            // A weak reference lets the icon view be garbage-collected even if the load callback
            // outlives it.
            WeakReference reference = new WeakReference(iconView);
            Bitmap icon = new ImageLoader(16).loadIcon(item, new ImageCallback(20, reference));
            // A null bitmap sets the default icon, so a recycled cell never shows the previous
            // gift's image.
            if (icon == null) {
                iconView.setImageResource(R.drawable.gift_default_icon);
            } else {
                iconView.setImageBitmap(icon);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);

        View view = inflater.inflate(R.layout.item_gift_game, parent, false);

        return new GiftGameHolder(this, view);

    }

}
