package app.compass.callbacks;

import com.fenvaro.compass2.ui.activity.compass.QiblaCompassActivity;

import app.ui.binding.QiblaCompassBinding;

/**
 * Rotates the Qibla dial against the heading. For example, an azimuth of 90 sets the rotation to
 * -90 degrees.
 */
public final class CompassRotationTask implements Runnable {
    public final QiblaCompassActivity activity;
    public final float azimuth;

    public CompassRotationTask(QiblaCompassActivity qiblaCompassActivity, float azimuth) {
        this.activity = qiblaCompassActivity;
        this.azimuth = azimuth;
    }

    @Override // java.lang.Runnable
    public void run() {
        int defaultState = QiblaCompassActivity.defaultState;
        ((QiblaCompassBinding) this.activity.getBinding()).dialView.setRotation(this.azimuth * (-1));
    }
}
