package callback;

import android.view.View;

/**
 * The app's layout-change listeners, chosen by kind: kind 1 watches the guide's ad container,
 * which holds no ad here, so nothing follows its layout.
 */
public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }
}
