/*
 * Robolectric tests of AccuracyActivity. They drive the accuracy labels and warning lines through
 * CompassViewModel.onAccuracyChanged, check that the magnetic field bar eases toward new readings,
 * open the two help dialogs, and check the keep-screen-on setting. They use helpers inherited from
 * CompassScreens: reset, face, idle, text, shown, prefs and the sensors. Each test starts from
 * reset() and opens the activity fresh through Robolectric's setup(), which takes it through
 * create, start and resume.
 */
package compass

import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.compass.dialog.MagneticFieldTipsDialog
import app.compass.dialog.SensorTipsDialog
import app.sensor.CompassViewModel
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.ui.activity.AccuracyActivity
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

/** The sensor accuracy screen and its two tips dialogs. */
@RunWith(RobolectricTestRunner::class)
class AccuracyTest : CompassScreens() {

    @Before
    fun setUp() = reset()

    private fun open() = Robolectric.buildActivity(AccuracyActivity::class.java).setup().get()

    @Test
    fun accuracyIsShownAndLowAccuracyShowsTheCalibrationTips() {
        val activity = open()
        val viewModel = ViewModelProvider(activity)[CompassViewModel::class.java]
        // Values 1 and 3 are Android's SENSOR_STATUS_ACCURACY_LOW and SENSOR_STATUS_ACCURACY_HIGH,
        // which is why the labels read "Low" and "High".
        viewModel.onAccuracyChanged(accelerometer, 1)
        viewModel.onAccuracyChanged(magnetometer, 3)

        assertEquals("Low", text(activity, R.id.accelerometer_accuracy_tv))
        assertEquals("High", text(activity, R.id.magnetic_field_accuracy_tv))
        // Only the low sensor shows its warning line; the magnetometer's line stays hidden until
        // its own accuracy drops to 1.
        assertTrue(shown(activity, R.id.sensor_line))
        assertFalse(shown(activity, R.id.magnetic_field_line))
        viewModel.onAccuracyChanged(magnetometer, 1)
        assertTrue(shown(activity, R.id.accuracy_calibrate_tips_tv))
        assertTrue(shown(activity, R.id.magnetic_field_line))
    }

    @Test
    fun fieldStrengthBarEasesTowardEachNewValue() {
        val activity = open()
        val bar = activity.findViewById<ProgressBar>(R.id.magnetic_field_pb)
        face(0.0, strength = 20f)
        // Polled every 50 ms: the first sample makes 44 the target.
        idle(60)
        assertEquals("45μT", text(activity, R.id.magnetic_field_value_tv))
        // The 25 ms steps time the 500 ms move by the wall clock.
        Thread.sleep(550)
        idle(50)
        // The bar reaches the target 44 only after the wall-clock wait has outlasted the 500 ms
        // move.
        assertEquals(44, bar.progress)
        // The field rises to 85 µT; the samples that repeat it do not restart the move.
        face(0.0, strength = 38f)
        idle(100)
        Thread.sleep(250)
        idle(30)
        // Midway through the move, the bar lies strictly between the old value and the new target
        // of 84; after another 300 ms it has arrived.
        assertTrue(bar.progress in 45..83)
        Thread.sleep(300)
        idle(50)
        assertEquals(84, bar.progress)
    }

    @Test
    fun helpIconsOpenTheTipsDialogs() {
        val activity = open()
        activity.findViewById<View>(R.id.magnetic_field_ask_iv).performClick()
        idle()
        // Each dialog is found by its fragment tag, and closing one must remove that tag from the
        // fragment manager.
        val magnetic = activity.supportFragmentManager.findFragmentByTag("MagneticFieldTipsDialog") as MagneticFieldTipsDialog
        val ok = magnetic.requireView().findViewById<MaterialCardView>(R.id.positive_button_card)
        assertEquals(activity.getColor(R.color.main), ok.cardBackgroundColor.defaultColor)
        ok.performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("MagneticFieldTipsDialog"))

        activity.findViewById<View>(R.id.sensor_ask_iv).performClick()
        idle()
        val sensor = activity.supportFragmentManager.findFragmentByTag("SensorTipsDialog") as SensorTipsDialog
        // The SensorTipsDialog's root view is itself the card, unlike the magnetic dialog, whose
        // card is a child view.
        assertEquals(activity.getColor(R.color.main), (sensor.requireView() as MaterialCardView).cardBackgroundColor.defaultColor)
    }

    @Test
    fun keepScreenOnFollowsTheSetting() {
        // The setting is committed synchronously before the activity is opened, so the window flag
        // is set at creation and is read from the window's attributes.
        prefs().edit().putBoolean("keep_screen_on", true).commit()
        assertTrue(open().window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }
}
