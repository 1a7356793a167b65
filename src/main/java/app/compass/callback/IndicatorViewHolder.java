/*
 * Keeps the indicator image, found by adapter_shooting_indicator_img, and the adapter that made
 * the holder, so binding can read selectedIndex.
 */
package app.compass.callback;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.compass.qiblafinder.R;

public final class IndicatorViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView image;
    public final IndicatorAdapter adapter;

    public IndicatorViewHolder(IndicatorAdapter indicatorAdapter, View view) {
        super(view);
        this.adapter = indicatorAdapter;
        // No null check is made here, so a missing view only shows up when the image is first
        // used.
        this.image = view.findViewById(R.id.adapter_shooting_indicator_img);
    }
}
