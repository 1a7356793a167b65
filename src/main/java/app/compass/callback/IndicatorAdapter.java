/*
 * Shows a fixed row of four page indicator dots and marks as selected the one whose position
 * equals selectedIndex.
 */
package app.compass.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.compass.qiblafinder.R;

import kotlin.jvm.internal.Intrinsics;

public final class IndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * -1 selects no dot. onBindViewHolder only reads this value, so after changing it the items
     * must be rebound for the highlight to move.
     */
    public int selectedIndex = -1;
    public final int pageCount = 4;

    @Override
    public final int getItemCount() { return pageCount; }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_gudie_indicator, parent, false);
        Intrinsics.checkNotNull(view);
        return new IndicatorViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IndicatorViewHolder indicatorViewHolder = (IndicatorViewHolder) viewHolder;
        // Every bind sets selected to either true or false, so a reused holder never keeps a stale
        // highlight.
        boolean isSelected = indicatorViewHolder.adapter.selectedIndex == position;
        indicatorViewHolder.image.setSelected(isSelected);
    }
}
