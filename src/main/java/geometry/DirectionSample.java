package geometry;

/**
 * One smoothed three-axis sensor reading (accelerometer or magnetometer), in the sensor's own
 * device coordinates. DEFAULT is the all-zero reading held before a sensor's first event.
 */
public final class DirectionSample {
    public static final DirectionSample DEFAULT = new DirectionSample(0f, 0f, 0f);

    public final float x;
    public final float y;
    public final float z;

    public DirectionSample(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
