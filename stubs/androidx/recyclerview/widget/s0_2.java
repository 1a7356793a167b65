// Stand-in name: androidx.recyclerview.widget.RecyclerView.ItemDecoration as the shrunk build calls
// it (e = getItemOffsets, f = onDraw); the real decoration does the work.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

public abstract class s0_2 extends RecyclerView.ItemDecoration {
    public void e(Rect outRect, View view, RecyclerView parent, i1_2 state) {
        super.getItemOffsets(outRect, view, parent, state.state);
    }

    public void f(Canvas canvas, RecyclerView parent) {
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        e(outRect, view, parent, new i1_2(state));
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        f(canvas, parent);
    }
}
