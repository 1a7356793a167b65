/*
 * Runs a deferred layout step on the LevelActivity once its views have widths. Kind 0 sets the
 * start level line's height to the top line's width. Any other kind sets the pan layout's corner
 * radius to half its width.
 */
package app.compass.callback;

import com.fenvaro.compass2.ui.activity.LevelActivity;

public final class LayoutRunnable implements Runnable {
    public final LevelActivity activity;
    public final int kind;

    public LayoutRunnable(LevelActivity levelActivity, int type) {
        kind = type;
        activity = levelActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // getWidth returns 0 before layout, so this must run after measurement;
                // requestLayout then applies the new height.
                activity.getBinding().levelLineStartLayout.getLayoutParams().height = activity.getBinding().levelLineTopLayout.getWidth();
                activity.getBinding().levelLineStartLayout.requestLayout();
                break;
            default:
                // Half the width as the radius, for example 150 for a 300 px wide view, makes a
                // square card fully round.
                activity.getBinding().levelPanLayout.setRadius((float) activity.getBinding().levelPanLayout.getWidth() / 2.0f);
                activity.getBinding().levelPanLayout.getWidth();
                activity.getBinding().levelPanLayout.getHeight();
                break;
        }
    }
}
