/*
 * Drives the Qibla compass screen through Robolectric. Events from face() turn the dial and the
 * needle, a fix from the shadow LocationManager or a call to updateQiblaAngle sets the bearing,
 * and facing that bearing highlights the heading text and vibrates. It also covers the barometer's
 * altitude row, the field-strength dialog, the permission and location-services dialogs, the
 * 15-second no-fix timeout with its provider dialog, the live-stream list and the keep-screen-on
 * setting. Unlike the digital screen, this one starts location and shows its dialogs as it opens,
 * with no tap.
 */
package compass

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.compass.dialog.LocationProviderDialog
import app.compass.dialog.LowAccuracyDialog
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.ui.activity.compass.QiblaCompassActivity
import com.fenvaro.location.service.GoogleLocationService
import com.fenvaro.location.service.NativeLocationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVibrator
import permission.PermissionDialog

/** The Qibla compass screen as the home screen opens it. */
@RunWith(RobolectricTestRunner::class)
class QiblaCompassTest : CompassScreens() {

    @Before
    fun setUp() = reset(barometer = true)

    private fun open() = open(QiblaCompassActivity::class.java)

    /** How long the last vibration asked for was, in ms (0 when none since the last reset). */
    private fun vibration() = shadowOf(app.getSystemService(android.os.VibratorManager::class.java).defaultVibrator).milliseconds

    @Test
    fun headingTurnsTheDialAndFillsTheDegreeText() {
        location(gps = true, granted = true)
        val activity = open()
        // 90.5 reads as 90°, and the dial turns by -90.5 so its north stays on magnetic north.
        face(90.5)
        idle(2000)

        assertEquals("90°", text(activity, R.id.compass_value_tv))
        assertEquals(-90.5f, activity.binding.compassView.rotation, 0.1f)
    }

    @Test
    fun fixFromTheLocationManagerGivesTheQiblaBearing() {
        location(gps = true, granted = true)
        val activity = open()
        // Started by hand so the service is listening before the fix is simulated; the loop then
        // waits until qiblaDegree leaves 0.
        Robolectric.buildService(NativeLocationService::class.java).create().startCommand(0, 1)
        idle()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5074; longitude = -0.1278 }
        )
        for (i in 0 until 300) {
            idle()
            if (activity.qiblaDegree != 0) break
            Thread.sleep(10)
        }

        assertEquals("Qibla: 118° SE", text(activity, R.id.qibla_value_tv))
        assertTrue(shown(activity, R.id.qibla_iv))
        // The default format is degrees, minutes and seconds: 0.5074° is 30.444 minutes, and 0.444
        // minutes is 26.64 seconds.
        assertEquals("51° 30' 26.64\" N", text(activity, R.id.latitude_tv))
    }

    @Test
    fun facingTheQiblaHighlightsTheHeadingAndVibratesOnce() {
        location(gps = true, granted = true)
        val activity = open()
        // Jakarta's bearing is 295, as in CompassRulesTest; facing 295.5 is inside the window, so
        // the heading takes the main colour and one 180 ms vibration is asked for.
        activity.updateQiblaAngle(-6.2088, 106.8456)
        idle()
        face(295.5)
        idle()
        val heading = activity.findViewById<TextView>(R.id.compass_value_tv)
        assertEquals(activity.getColor(R.color.main), heading.currentTextColor)
        assertEquals(180L, vibration())
        // The needle keeps the bearing on the turned dial: 295 - 295.5.
        assertEquals(-0.5f, activity.binding.needleView.rotation, 0.01f)

        // After ShadowVibrator.reset() clears the last duration, turning on to 297.5 asks for
        // none, so the vibration comes once per alignment, not once per event.
        ShadowVibrator.reset()
        face(297.5)
        idle()
        assertEquals(0L, vibration())
        // 200.5 is far outside the window, so the heading goes back to white.
        face(200.5)
        idle()
        assertEquals(Color.WHITE, heading.currentTextColor)
    }

    @Test
    fun fieldStrengthAboveNinetyTurnsRedAndOpensTheLowAccuracyDialog() {
        location(gps = true, granted = true)
        val activity = open()
        val viewModel = activity.compassViewModel
        // 1 is SENSOR_STATUS_ACCURACY_LOW, which the dialog shows as Low in red.
        viewModel.onAccuracyChanged(accelerometer, 1)
        // 45 µT gives about 100.6 µT: the row shows 101μT in red and, being above 90, opens the
        // dialog, whose whole-number field reads 100μT.
        face(10.5, strength = 45f)
        idle(450)

        val strength = activity.findViewById<TextView>(R.id.strength_value_tv)
        assertEquals("101μT", strength.text.toString())
        assertEquals(Color.RED, strength.currentTextColor)
        val dialog = activity.supportFragmentManager.findFragmentByTag("LowAccuracyDialog") as LowAccuracyDialog
        val view = dialog.requireView()
        assertEquals("100μT", view.findViewById<TextView>(R.id.magnetic_field_value_tv).text.toString())
        assertEquals("Low", view.findViewById<TextView>(R.id.accelerometer_value_tv).text.toString())
        assertEquals(Color.RED, view.findViewById<TextView>(R.id.accelerometer_value_tv).currentTextColor)
    }

    @Test
    fun altitudeFromTheBarometerElseNotAvailable() {
        location(gps = true, granted = true)
        val activity = open()
        // With no pressure event yet, the row reads N/A after a poll; a 900 hPa reading then gives
        // 988.1 m once the looper has run another 250 ms.
        idle(250)
        assertEquals("N/A", text(activity, R.id.altitude_value_tv))

        send(activity.compassViewModel.pressureSensor, 900f)
        idle(250)
        assertEquals("988.1 m", text(activity, R.id.altitude_value_tv))
    }

    @Test
    fun gpsOffShowsTheLocationServicesDialogWhichOpensTheirSettings() {
        location(gps = false, granted = true)
        val activity = open()

        // The dialog is already up straight after opening, with no tap, and the coordinates stay
        // at a dash.
        assertEquals("-", text(activity, R.id.latitude_tv))
        val dialog = activity.supportFragmentManager.findFragmentByTag("PermissionDialog") as PermissionDialog
        val view = dialog.requireView()
        assertEquals(activity.getString(R.string.compass_need_location_permission), view.findViewById<TextView>(R.id.permission_message_tv).text.toString())
        view.findViewById<TextView>(R.id.permission_action_bt).performClick()
        idle()

        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertNull(activity.locationDialog)
    }

    @Test
    fun deniedPermissionShowsTheWayToTheAppSettings() {
        location(gps = true, granted = false)
        val activity = open()
        // The screen asks for the permission as it opens; after -1 for both (PERMISSION_DENIED)
        // the label invites a tap to get the Qibla angle.
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1, -1))
        idle()

        assertEquals(activity.getString(R.string.compass_click_get_qibla_angle), text(activity, R.id.current_location_tv))
        val dialog = activity.supportFragmentManager.findFragmentByTag("PermissionDialog") as PermissionDialog
        val view = dialog.requireView()
        assertEquals(activity.getString(R.string.compass_request_location_permission), view.findViewById<TextView>(R.id.permission_message_tv).text.toString())
        view.findViewById<TextView>(R.id.permission_action_bt).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun noFixInFifteenSecondsOffersAnotherProviderWhichRestartsLocation() {
        location(gps = true, granted = true)
        val activity = open()
        assertEquals(activity.getString(R.string.compass_get_location_loading2_tips), text(activity, R.id.current_location_tv))

        // Past the 15 s timeout the label asks to change the provider, and a tap on the
        // information area then opens the provider dialog.
        idle(15_500)
        assertEquals(activity.getString(R.string.compass_change_location_provider), text(activity, R.id.current_location_tv))
        assertEquals(activity.getString(R.string.compass_get_location_loading_failure), ShadowToast.getTextOfLatestToast())

        activity.findViewById<android.view.View>(R.id.compass_information_layout).performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("LocationProviderDialog") as LocationProviderDialog
        // Drained so that only the service started by the choice below is seen.
        while (shadowOf(app).nextStartedService != null) Unit
        // Choosing Fused stores it and starts the location service class for that provider.
        dialog.requireView().findViewById<android.view.View>(R.id.fused_location_provider_layout).performClick()
        idle()

        assertEquals("Fused", prefs().getString("location_provider", null))
        assertEquals(GoogleLocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    @Config(qualifiers = "w400dp-h900dp")
    fun qiblaLiveListsTwoStreamsAndATapOpensOne() {
        location(gps = true, granted = true)
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.qibla_live_list_view)
        idle()

        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Makkah Live", first.findViewById<TextView>(R.id.qibla_live_name_tv).text.toString())
        // A row's click opens its stream link with ACTION_VIEW.
        first.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.youtube.com/watch?v=2Gub8-cSH9c", intent.dataString)
    }

    @Test
    fun keepScreenOnFollowsTheSetting() {
        // The flag is read when each screen is created, so each setting gets its own newly opened
        // activity.
        prefs().edit().putBoolean("keep_screen_on", true).commit()
        val on = open()
        assertTrue(on.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        prefs().edit().putBoolean("keep_screen_on", false).commit()
        val off = open()
        assertFalse(off.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }
}
