package app.compass.callback;

import android.app.Activity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.appevents.h_2;

/**
 * Loads a screen's banner into its container once the container is laid out, one time only; kind
 * names the screen (4 = settings).
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FrameLayout container;
    public final Activity activity;
    public final int kind;

    public GlobalLayoutListener(FrameLayout container, Activity activity, int kind) {
        this.container = container;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        h_2.g(activity.getApplication()).loadBanner((AppCompatActivity) activity, container);
    }
}
