/*
 * Runs one of two periodic jobs on the view model, chosen by kind. Kind 0 builds the rotation and
 * inclination matrices from the raw accelerometer and magnetic readings, derives a field-strength
 * value and publishes it. Any other kind publishes the latest pressure. Each job posts itself
 * again on the view model's handler while its polling flag is true, so clearing the flag stops it
 * after the current run.
 */
package app.sensor;

import android.hardware.SensorManager;

public final class OrientationPoller implements Runnable {

    public final int kind;
    public final CompassViewModel viewModel;

    public OrientationPoller(CompassViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                boolean hasInclination = true;
                // 1 when the rotation matrix has room, 0 when it is empty; the result must be
                // non-zero to continue.
                int hasRotation = (viewModel.rotationMatrix.length == 0 ? 1 : 0) ^ 1;
                if (viewModel.inclinationMatrix.length == 0) {
                    hasInclination = false;
                }
                if (hasInclination) {
                    if (hasRotation != 0) {
                        float[] inclination = viewModel.inclinationMatrix;
                        // Both raw arrays must have been filled by sensor events, and
                        // getRotationMatrix must succeed; if it returns false, nothing is
                        // published on this run.
                        if (viewModel.accelerometerValues.length != 0 && viewModel.magneticValues.length != 0 && SensorManager.getRotationMatrix(viewModel.rotationMatrix, inclination, viewModel.accelerometerValues, viewModel.magneticValues)) {
                            float[] magnetic = viewModel.magneticValues;
                            float fieldStrength = 0.0f;
                            if (!(magnetic.length == 0)) {
                                // Each rotation column dotted with the inclination matrix's second row, weighted by the magnetic reading.
                                float secondRowX = inclination[3];
                                float secondRowY = inclination[4];
                                float secondRowZ = inclination[5];
                                float[] rotation = viewModel.rotationMatrix;
                                // Example: with the identity rotation and a second inclination row
                                // of (0, 1, 0), x and z are 0 and y is magnetic[1], so the field
                                // strength is magnetic[1].
                                float x = (rotation[0] * secondRowX + rotation[3] * secondRowY + rotation[6] * secondRowZ) * magnetic[0];
                                float y = (rotation[1] * secondRowX + rotation[4] * secondRowY + rotation[7] * secondRowZ) * magnetic[1];
                                float z = (rotation[2] * secondRowX + rotation[5] * secondRowY + rotation[8] * secondRowZ) * magnetic[2];
                                fieldStrength = x + y + z;
                            }
                            viewModel.fieldStrengthLiveData.setValue(fieldStrength);
                        }
                    }
                }
                if (viewModel.orientationPolling) {
                    // The delay is read on each run, so a change to orientationInterval applies
                    // from the next post.
                    viewModel.handler.postDelayed(this, viewModel.orientationInterval);
                }
                return;
            default:
                viewModel.pressureLiveData.setValue(viewModel.pressure);
                if (viewModel.pressurePolling) {
                    // The pressure job always waits a fixed 200 ms between runs.
                    viewModel.handler.postDelayed(this, 200);
                }
                return;
        }
    }
}
