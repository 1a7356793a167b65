package app.compass.callback;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.ui.base.BaseActivity;

/**
 * Watches a screen's banner container once a banner is shown in it (screen is the number of the
 * banner's place); it stops watching after the first layout pass.
 */
public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FrameLayout container;
    public final BaseActivity<?> activity;
    public final int screen;

    public GlobalLayoutCallback(FrameLayout container, BaseActivity<?> activity, int screen) {
        this.container = container;
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onGlobalLayout() {
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
