/*
 * Checks the heading CompassHeading.compute derives from a gravity sample and a magnetic sample,
 * and the dial's animated turn toward a heading, under Robolectric. The helper always passes the
 * same face-up gravity reading and the app's WindowManager. Between cases, only the magnetic
 * vector and the display rotation change.
 */
package compasscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Surface;
import android.view.WindowManager;

import com.fenvaro.compass2.widget.CompassView;

import geometry.CompassHeading;
import geometry.DirectionSample;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The heading function on known readings, and the dial easing toward a heading. */
@RunWith(RobolectricTestRunner.class)
public class HeadingTest {
    /**
     * Gravity lies straight along +z, which is what a device lying face up reads, so tilt plays no
     * part in the flat cases.
     */
    private static final DirectionSample FLAT = new DirectionSample(0f, 0f, 9.81f);

    private static float heading(float mx, float my, float mz) {
        WindowManager windowManager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        float degrees = CompassHeading.compute(FLAT, new DirectionSample(mx, my, mz), windowManager);
        // Folds any result into 0 to 360. A return of -90 becomes 270, 360 becomes 0, and values
        // already in range stay as they are.
        return (degrees + 360f) % 360f;
    }

    @Test
    public void headingIsClockwiseFromNorthLyingFlat() {
        // Each case points the horizontal field along one device axis and keeps the same downward
        // z part, so each quarter turn of the field moves the heading by 90.
        assertEquals(0f, heading(0f, 20f, -40f), 0.01f);
        assertEquals(90f, heading(-20f, 0f, -40f), 0.01f);
        assertEquals(180f, heading(0f, -20f, -40f), 0.01f);
        assertEquals(270f, heading(20f, 0f, -40f), 0.01f);
        // Before the first readings there is no rotation matrix.
        WindowManager windowManager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        // The tolerance here is 0, so the result must be exactly 0, not just close to it.
        assertEquals(0f, CompassHeading.compute(DirectionSample.DEFAULT, DirectionSample.DEFAULT, windowManager), 0f);
    }

    @Test
    public void headingFollowsTheDisplayRotation() {
        WindowManager windowManager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        shadowOf(windowManager.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        // Turned a quarter left, the display's top is the device's right edge: east when the
        // device's top faces north.
        assertEquals(90f, heading(0f, 20f, -40f), 0.01f);
    }

    @Test
    public void dialEasesToTheHeadingTheShortWayRound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CompassView dial = new CompassView(activity, null);
        activity.setContentView(dial);
        dial.rotateTo(350f);
        // One second of main-looper time lets the easing animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Starting from 0, the target 350 is reached by turning -10 rather than +350.
        assertEquals(-10f, dial.getRotation(), 0.01f);
        assertFalse(dial.getAnimationOn());
    }
}
