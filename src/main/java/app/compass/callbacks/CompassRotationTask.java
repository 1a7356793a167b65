package app.compass.callbacks;

import com.fenvaro.compass2.ui.activity.compass.QiblaCompassActivity;

/**
 * Turns the Qibla needle to the new bearing on the dial as it stands: for example, a bearing of 90
 * on a dial turned to -30 (heading 30) sets the needle to 60 degrees.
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
        this.activity.getBinding().needleView.setRotation(this.azimuth + this.activity.getBinding().compassView.getRotation());
    }
}
