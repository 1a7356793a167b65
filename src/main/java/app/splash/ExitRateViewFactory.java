/*
 * Supplies the image views that a ViewSwitcher in the exit-rate activity switches between. Each
 * makeView call creates a new AppCompatImageView sized to fill its FrameLayout parent.
 */
package app.splash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatImageView;

import net.fenvaro.android.xmlparser.activity.ExitRateActivity;

public final class ExitRateViewFactory implements ViewSwitcher.ViewFactory {
    public final ExitRateActivity activity;

    public ExitRateViewFactory(ExitRateActivity exitRateActivity) {
        this.activity = exitRateActivity;
    }

    @Override
    public final View makeView() {
        ExitRateActivity exitRateActivity = this.activity;
        exitRateActivity.getClass();
        AppCompatImageView appCompatImageView = new AppCompatImageView(exitRateActivity, null);
        // MATCH_PARENT in both directions makes each image cover the switcher's whole area.
        appCompatImageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return appCompatImageView;
    }
}
