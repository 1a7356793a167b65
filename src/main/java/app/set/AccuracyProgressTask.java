package app.set;

import com.fenvaro.compass2.ui.activity.AccuracyActivity;

import app.ui.binding.ProgressCardBinding;

/** DispatchTask kind 14: moves the accuracy screen's field-strength bar toward its new value. */
public final class AccuracyProgressTask implements Runnable {
    public final Object target;

    public AccuracyProgressTask(AccuracyActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AccuracyActivity accuracyActivity = (AccuracyActivity) target;
                long sampleTime = accuracyActivity.lastSampleTimeMs;
                long elapsedTime = currentTimeMillis2 - sampleTime;
                long delay = accuracyActivity.stableDelayMs;
                // Progress moves linearly from lastDisplayTimeMs to lastUpdateTimeMs over
                // stableDelayMs. Display 20, update 80, delay 1000 and elapsed 250 give 35.
                if (elapsedTime < delay) {
                    float lastDisplayTimeMs = (accuracyActivity.lastUpdateTimeMs - accuracyActivity.lastDisplayTimeMs) * (((float) elapsedTime) / ((float) delay)) + accuracyActivity.lastDisplayTimeMs;
                    ((ProgressCardBinding) accuracyActivity.getBinding()).magneticFieldPb.setProgress((int) lastDisplayTimeMs);
                    // The task reposts until the delay has passed. The final branch sets the end
                    // value and does not repost.
                    accuracyActivity.mainHandler.postDelayed(this, accuracyActivity.minUpdateIntervalMs);
                } else {
                    ((ProgressCardBinding) accuracyActivity.getBinding()).magneticFieldPb.setProgress(
                            (int) accuracyActivity.lastUpdateTimeMs
                    );
                }
                return;
    }
}
