package app.compass.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.l0_2;
import androidx.recyclerview.widget.l1_2;

import com.fenvaro.compass.qiblafinder.R;

import kotlin.jvm.internal.Intrinsics;

public final class IndicatorAdapter extends l0_2 {
    /**
     * -1 matches no position, so every dot shows unselected until an index is set.
     */
    public int selectedIndex = -1;
    /**
     * The item count is fixed at four and does not follow any data.
     */
    public final int pageCount = 4;

    @Override
    public final int a() { return pageCount; }

    @Override
    public final l1_2 h(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        View inflate = from.inflate(R.layout.adapter_item_gudie_indicator, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new IndicatorViewHolder(this, inflate);
    }

    @Override
    public final void f(l1_2 viewHolder, int position) {
        IndicatorViewHolder indicatorViewHolder = (IndicatorViewHolder) viewHolder;
        // Selection only drives the image's selected state. Changing selectedIndex needs a rebind
        // before it shows.
        boolean isSelected = indicatorViewHolder.adapter.selectedIndex == position;
        indicatorViewHolder.image.setSelected(isSelected);
    }
}
