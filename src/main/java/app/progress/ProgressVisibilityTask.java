/*
 * Runnable that shows or hides a ProgressIndicator; taskType, fixed at construction, picks the
 * action that run takes.
 */
package app.progress;

import android.os.SystemClock;

public final class ProgressVisibilityTask implements Runnable {
    public final int taskType;
    public final ProgressIndicator indicator;

    public ProgressVisibilityTask(ProgressIndicator indicator, int t) {
        this.taskType = t;
        this.indicator = indicator;
    }

    @Override
    public final void run() {
        // type 0 shows the indicator, any other type hides it
        switch (taskType) {
            case 0: {
                ProgressIndicator progressIndicator = this.indicator;
                if (progressIndicator.minHideDelay > 0) {
                    SystemClock.uptimeMillis();
                }
                // 0 is View.VISIBLE.
                progressIndicator.setVisibility(0);
                return;
            }
            default: {
                // The cast below needs the current drawable to be an AnimatedVisibilityDrawable,
                // or it throws ClassCastException.
                ProgressIndicator progressIndicator = this.indicator;
                ((AnimatedVisibilityDrawable) progressIndicator.getCurrentDrawable()).setVisible(false, false, true);
                // Visibility 4 (INVISIBLE) is set only when both the progress and the
                // indeterminate drawables are absent or no longer visible, so a drawable that
                // stays visible keeps the view shown.
                if ((progressIndicator.getProgressDrawable() == null || !progressIndicator.getProgressDrawable().isVisible()) && (progressIndicator.getIndeterminateDrawable() == null || !progressIndicator.getIndeterminateDrawable().isVisible())) {
                    progressIndicator.setVisibility(4);
                }
                return;
            }
        }
    }
}
