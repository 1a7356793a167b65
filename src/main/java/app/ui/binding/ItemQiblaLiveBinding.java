/*
 * Keeps one live-stream row's root, thumbnail and name views, found once so the row can be filled
 * without further lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvaro.compass.qiblafinder.R;

import androidx.viewbinding.ViewBinding;

/** Binding of item_qibla_live: the stream's thumbnail and name. */
public final class ItemQiblaLiveBinding implements ViewBinding {
    public final View root;
    public final ImageView thumbnail;
    public final TextView nameText;

    public ItemQiblaLiveBinding(View root, ImageView thumbnail, TextView nameText) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.nameText = nameText;
    }

    /** bind(View) */
    public static ItemQiblaLiveBinding a(View view) {
        // findViewById gives null for an id absent from the row, so thumbnail or nameText may then
        // be null.
        return new ItemQiblaLiveBinding(view, view.findViewById(R.id.qibla_live_thumbnail_iv), view.findViewById(R.id.qibla_live_name_tv));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
