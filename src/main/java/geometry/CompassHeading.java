package geometry;

import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

/**
 * The compass heading from the accelerometer and magnetometer readings.
 */
public final class CompassHeading {
    /**
     * Heading of the display's top edge in degrees clockwise from magnetic north, in (-180, 180]
     * (callers wrap negatives), from smoothed accelerometer and magnetometer readings. Returns 0
     * while the readings give no rotation matrix (free fall, or before the first events).
     */
    public static float compute(DirectionSample accel, DirectionSample mag, WindowManager windowManager) {
        float[] rotation = new float[9];
        if (!SensorManager.getRotationMatrix(rotation, null,
                new float[]{accel.x, accel.y, accel.z}, new float[]{mag.x, mag.y, mag.z})) {
            return 0f;
        }
        float[] remapped = new float[9];
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                SensorManager.remapCoordinateSystem(rotation, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, remapped);
                break;
            case Surface.ROTATION_180:
                SensorManager.remapCoordinateSystem(rotation, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, remapped);
                break;
            case Surface.ROTATION_270:
                SensorManager.remapCoordinateSystem(rotation, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, remapped);
                break;
            default:
                remapped = rotation;
                break;
        }
        float[] orientation = SensorManager.getOrientation(remapped, new float[3]);
        return (float) Math.toDegrees(orientation[0]);
    }
}
