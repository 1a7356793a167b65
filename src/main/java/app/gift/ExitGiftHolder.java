/*
 * Holds one exit-gift cell's icon and title views, and opens the store page for its item when the
 * cell or its install button is tapped.
 */
package app.gift;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.promotion.ads.widget.view.MarqueeTextView;

import giftdata.GiftItem;

import net.fenvaro.android.xmlparser.activity.ExitRateActivity;

import app.ads.util.AdsUtils;

public final class ExitGiftHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final AppCompatImageView icon;

    public final MarqueeTextView title;

    public final ExitGiftAdapter owner;

    public ExitGiftHolder(ExitGiftAdapter owner, final View itemView) {
        super(itemView);
        this.owner = owner;
        ConstraintLayout layout = itemView.findViewById(R.id.layout_gift);
        icon = itemView.findViewById(R.id.iv_icon);
        title = itemView.findViewById(R.id.tv_title);
        AppCompatImageButton install = itemView.findViewById(R.id.btn_install);
        layout.setOnClickListener(this);
        install.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both click targets share this handler; with no adListener set on the adapter, a tap does
        // nothing.
        if (v.getId() == R.id.layout_gift || v.getId() == R.id.btn_install) {
            ImageCallback listener = owner.adListener;
            if (listener != null) {
                // The bound adapter position indexes the owner's items, and the listener's target
                // supplies the activity that opens the store page with the fixed referrer.
                int position = getBindingAdapterPosition();
                GiftItem item = (GiftItem) owner.items.get(position);
                ExitRateActivity activity = (ExitRateActivity) listener.target;
                AdsUtils.openStorePage(activity, item.packageName, "&referrer=utm_source%3Dacmesoft_exit_activity_ad_photos%26utm_medium%3Dclick_download");
            }
        }
    }
}
