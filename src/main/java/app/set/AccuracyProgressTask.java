package app.set;

import com.fenvaro.compass2.ui.activity.AccuracyActivity;

/** Moves the accuracy screen's field-strength bar toward its new value. */
public final class AccuracyProgressTask implements Runnable {
    public final AccuracyActivity activity;

    public AccuracyProgressTask(AccuracyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
                long now = System.currentTimeMillis();
                long elapsedTime = now - activity.targetTimeMs;
                long duration = activity.moveDurationMs;
                // Progress moves linearly from startProgress to targetValue over moveDurationMs.
                // Start 20, target 80, duration 1000 and elapsed 250 give 35.
                if (elapsedTime < duration) {
                    float progress = (activity.targetValue - activity.startProgress) * (((float) elapsedTime) / ((float) duration)) + activity.startProgress;
                    activity.getBinding().magneticFieldPb.setProgress((int) progress);
                    // The task reposts until the duration has passed. The final branch sets the end
                    // value and does not repost.
                    activity.mainHandler.postDelayed(this, activity.minUpdateIntervalMs);
                } else {
                    activity.getBinding().magneticFieldPb.setProgress(
                            (int) activity.targetValue
                    );
                }
                return;
    }
}
