/*
 * Holds one grid cell's icon, new badge and title. On a tap it records the gift's package in
 * preferences and opens the gift's Play Store page.
 */
package app.gift;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import action.GiftClickAction;

import com.fenvaro.compass.qiblafinder.R;

import giftdata.GiftItem;

public final class GiftGameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView icon;

    public final ImageView newIcon;

    public final TextView title;

    public final GiftGameAdapter adapter;

    public GiftGameHolder(GiftGameAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;

        icon = itemView.findViewById(R.id.iv_gift_icon);
        newIcon = itemView.findViewById(R.id.new_icon);
        title = itemView.findViewById(R.id.tv_gift_title);
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // A tap does nothing until the fragment has set clickListener; its target is the
        // GiftGameFragment and its prefs are the default shared preferences.
        if (adapter.clickListener != null) {
            int position = getBindingAdapterPosition();
            GiftClickAction listener = adapter.clickListener;
            GiftItem item = (GiftItem) adapter.items.get(position);
            GiftGameFragment fragment = (GiftGameFragment) listener.target;
            if (item != null) {
                SharedPreferences.Editor edit = listener.prefs.edit();
                String packageName = item.packageName;
                // The package name is stored as both key and value before the store is tried, so
                // it is kept even if the launch fails.
                edit.putString(packageName, packageName).apply();
                String url = "market://details?id=" + packageName;
                try {
                    String referrer = "&referrer="
                            + "utm_source%3Dacmesoft_Promotion_photos"
                            + "%26utm_medium%3Dclick_download";
                    Uri uri = Uri.parse(url + referrer);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    // Restricting the intent to the Play Store package makes startActivity throw
                    // when that app is missing; the catch logs the exception, and the row refresh
                    // below is then skipped.
                    intent.setPackage("com.android.vending");
                    fragment.startActivity(intent);
                    fragment.adapter.notifyItemChanged(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
