/*
 * Pins down the Qibla screen's fixed rules on a live QiblaCompassActivity. These are the bearing
 * and direction name worked out from a latitude and longitude, the colour bands of the
 * field-strength row and of the low-accuracy dialog, the alignment window, and the latch that
 * opens that dialog once per rise above 90. They also cover how the location timeout and the
 * network callbacks change the location label. Each test gets its screen from qibla(), which turns
 * GPS on and grants location before open() runs the whole start-up at once.
 */
package compass

import android.graphics.Color
import android.net.ConnectivityManager
import android.widget.TextView
import app.compass.dialog.LowAccuracyDialog
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.ui.activity.compass.QiblaCompassActivity
import com.fenvaro.location.service.NativeLocationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowNetwork

/** The rules the compass screens rest on: bearing, direction names, bands, latches, timers. */
@RunWith(RobolectricTestRunner::class)
class CompassRulesTest : CompassScreens() {

    /**
     * Runs before every test so singletons and sensors left by the previous test do not carry
     * over; this file adds no barometer.
     */
    @Before
    fun setUp() = reset()

    private fun qibla(): QiblaCompassActivity {
        location(gps = true, granted = true)
        return open(QiblaCompassActivity::class.java)
    }

    @Test
    fun qiblaBearingOfKnownPlaces() {
        val activity = qibla()
        // Each name follows directionNameBands: 58 lies in 10–79 and reads NE, 118 in 100–169
        // reads SE, 176 in 170–189 reads S, and 295 in 280–349 reads NW.
        val places = listOf(
            Triple(40.7128, -74.006, "58° NE"), Triple(51.5074, -0.1278, "118° SE"),
            Triple(30.0444, 31.2357, "136° SE"), Triple(24.4672, 39.6024, "176° S"),
            Triple(-6.2088, 106.8456, "295° NW")
        )
        for ((latitude, longitude, expected) in places) {
            activity.updateQiblaAngle(latitude, longitude)
            assertEquals("Qibla: $expected", text(activity, R.id.qibla_value_tv))
        }
    }

    @Test
    fun directionNameBands() {
        val activity = qibla()
        // Pairs sit on both edges of each band, fixing N at 0–9 and 350–360, NE 10–79, E 80–99, SE
        // 100–169, S 170–189, SW 190–259, W 260–279 and NW 280–349; 360 is accepted and reads N.
        val bands = mapOf(
            9 to "N", 10 to "NE", 79 to "NE", 80 to "E", 99 to "E", 100 to "SE", 169 to "SE", 170 to "S",
            189 to "S", 190 to "SW", 259 to "SW", 260 to "W", 279 to "W", 280 to "NW", 349 to "NW", 350 to "N", 360 to "N"
        )
        for ((degrees, name) in bands) assertEquals("$degrees", name, activity.getDirectionName(degrees))
    }

    @Test
    fun alignmentWindowReachesAcrossNorth() {
        val activity = qibla()
        // At latitude 0 and this longitude the bearing lies near 0°, so the window must wrap:
        // facing 357.5 still counts as aligned and 6.5 no longer does.
        activity.updateQiblaAngle(0.0, 39.8262)
        val heading = activity.findViewById<TextView>(R.id.compass_value_tv)
        face(357.5)
        assertEquals(activity.getColor(R.color.main), heading.currentTextColor)
        face(6.5)
        assertEquals(Color.WHITE, heading.currentTextColor)
    }

    @Test
    fun fieldStrengthColourBands() {
        val activity = qibla()
        val strength = activity.findViewById<TextView>(R.id.strength_value_tv)
        // The row is yellow at 20 and below, white just above 20 through 70, and yellow again
        // above 70 up to 90; readings above 90 turn red, as the 101 in QiblaCompassTest shows.
        val bands = listOf(20f to Color.YELLOW, 20.5f to Color.WHITE, 70f to Color.WHITE, 70.5f to Color.YELLOW, 90f to Color.YELLOW)
        for ((value, colour) in bands) {
            // Setting the LiveData directly skips the sensors; a set value reaches the observers
            // of the resumed screen at once.
            activity.compassViewModel.fieldStrengthLiveData.setValue(value)
            assertEquals("$value", colour, strength.currentTextColor)
        }
    }

    @Test
    fun lowAccuracyDialogOpensOncePerRiseAboveNinety() {
        val activity = qibla()
        val field = activity.compassViewModel.fieldStrengthLiveData
        // 95 is above 90, so the dialog is shown; idle() lets its fragment transaction run before
        // magneticDialog is read.
        field.setValue(95f)
        idle()
        val first = activity.magneticDialog!!
        // A further reading above 90 keeps the same dialog rather than stacking a second one.
        field.setValue(96f)
        assertSame(first, activity.magneticDialog)

        // After a dismiss the latch stays set: 97 is still above 90 but opens nothing until a
        // reading below the threshold, here 50, re-arms it, and 98 then opens a new dialog.
        first.dismiss()
        idle()
        assertNull(activity.magneticDialog)
        field.setValue(97f)
        assertNull(activity.magneticDialog)
        field.setValue(50f)
        field.setValue(98f)
        assertNotSame(first, activity.magneticDialog)
    }

    @Test
    fun lowAccuracyDialogColours() {
        val activity = qibla()
        activity.compassViewModel.fieldStrengthLiveData.setValue(95f)
        idle()
        val dialog = activity.magneticDialog!!
        val value = dialog.requireView().findViewById<TextView>(R.id.magnetic_field_value_tv)
        // Unlike the row, the dialog has a red band: 91 is red while 90 stays yellow; with
        // whole-number values the edges fall at 20/21 and 70/71.
        val bands = listOf(20 to Color.YELLOW, 21 to Color.WHITE, 70 to Color.WHITE, 71 to Color.YELLOW, 90 to Color.YELLOW, 91 to Color.RED)
        for ((field, colour) in bands) {
            dialog.setMagneticFieldValue(field)
            assertEquals("$field", colour, value.currentTextColor)
        }
        val accuracy = dialog.requireView().findViewById<TextView>(R.id.accelerometer_value_tv)
        val names = listOf("High" to Color.GREEN, "Unreliable" to Color.GRAY)
        for ((name, colour) in names) {
            dialog.setAccelerometerAccuracy(name)
            assertEquals(name, colour, accuracy.currentTextColor)
        }
    }

    @Test
    fun noBearingIsShownBeforeAFix() {
        // The controller is only created by setup(), so the grants made after building it still
        // apply; a pause and resume with no fix keeps the bearing unknown and the Qibla marker
        // hidden.
        val controller = Robolectric.buildActivity(QiblaCompassActivity::class.java)
        location(gps = true, granted = true)
        val activity = controller.setup().get()
        controller.pause().resume()
        assertEquals("Qibla: unknown", text(activity, R.id.qibla_value_tv))
        assertFalse(shown(activity, R.id.qibla_iv))
    }

    @Test
    fun networkChangeRestartsLocationAndAsksAgainOnlyWhileResumed() {
        val controller = Robolectric.buildActivity(QiblaCompassActivity::class.java)
        location(gps = true, granted = true)
        val activity = controller.setup().get()
        // 16 s passes the 15 s location timeout, so the label already asks for another provider
        // before any network callback fires.
        idle(16_000)
        // The callbacks come from the shadow ConnectivityManager, so they are exactly the ones the
        // screen registered.
        val network = ShadowNetwork.newInstance(1)
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks

        // While the screen is paused, a network becoming available leaves the timeout label as it
        // was.
        controller.pause()
        callbacks.forEach { it.onAvailable(network) }
        idle()
        assertEquals(activity.getString(R.string.compass_change_location_provider), text(activity, R.id.current_location_tv))

        controller.resume()
        // nextStartedService pops the shadow's queue of started services; draining it first means
        // the assertion below sees only a service started by onLost.
        while (shadowOf(app).nextStartedService != null) Unit
        callbacks.forEach { it.onLost(network) }
        idle()
        // Once resumed, losing the network starts the location service again and puts the label
        // back to the loading tip.
        assertEquals(NativeLocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(activity.getString(R.string.compass_get_location_loading2_tips), text(activity, R.id.current_location_tv))
    }

    @Test
    fun aFixBeforeTheTimeoutKeepsTheLabel() {
        val activity = qibla()
        // A place name already on the label stands for a fix that came before the timeout; 16 s
        // later neither the label changes nor a failure toast appears.
        activity.binding.currentLocationTv.text = "Mecca"
        idle(16_000)
        assertEquals("Mecca", text(activity, R.id.current_location_tv))
        assertNull(ShadowToast.getLatestToast())
    }
}
