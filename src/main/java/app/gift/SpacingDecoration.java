package app.gift;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 让每个item下有个Divider，底部不添加Divider
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * spacing is never assigned in this class: 0 unless its creator sets it, as with the paint's colour.
     */
    public int spacing;
    public Paint paint = new Paint();

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, including the last, gets this gap below it.
        outRect.bottom = spacing;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only the list's last item gets the gap but no drawn bar. With spacing 8 and a child
        // bottom of 100, the bar spans 100 to 108.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == parent.getAdapter().getItemCount() - 1) {
                continue;
            }
            int bottom = child.getBottom() + spacing;
            canvas.drawRect(left, child.getBottom(), right, bottom, paint);
        }
    }
}
