/*
 * Drives the digital compass screen through Robolectric. Events from face() and the pressure
 * sensor turn the dial and fill the heading, field-strength and altitude rows. A simulated GPS
 * fix, and then an address, fill the coordinate rows and the location label, and taps on that
 * label lead to the permission, location-services and provider dialogs. Settings go into prefs()
 * before the screen opens or resumes, since the rows and the provider come from them. setUp adds a
 * barometer so the altitude row has a sensor.
 */
package compass

import android.graphics.Color
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.compass.dialog.LocationProviderDialog
import app.compass.dialog.LowAccuracyDialog
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.ui.activity.AccuracyActivity
import com.fenvaro.compass2.ui.activity.MapActivity
import com.fenvaro.compass2.ui.activity.compass.DigitalCompassActivity
import com.fenvaro.location.service.NativeLocationService
import geo.AddressResult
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
import org.robolectric.shadows.ShadowToast
import permission.PermissionDialog
import java.util.Locale

/** The digital compass as the home screen opens it. */
@RunWith(RobolectricTestRunner::class)
class DigitalCompassTest : CompassScreens() {

    @Before
    fun setUp() = reset(barometer = true)

    private fun open() = open(DigitalCompassActivity::class.java)

    private fun tap(activity: DigitalCompassActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        // idle() runs the work the click posted, such as the fragment transactions for the dialogs
        // that are later looked up by tag.
        idle()
    }

    @Test
    fun headingTurnsTheNeedleDialAndNamesTheDirection() {
        location(gps = true, granted = true)
        val activity = open()
        // The dial turns by minus the heading, keeping its north on magnetic north; 90.5 reads 90°
        // E, so the degree text does not round .5 upward.
        face(90.5)
        idle(2000)
        face(90.5)

        assertEquals(-90.5f, activity.binding.compassImage.rotation, 0.1f)
        assertEquals("90° E", text(activity, R.id.compass_value_tv))
    }

    @Test
    fun fieldStrengthAltitudeAndTheLowAccuracyDialog() {
        location(gps = true, granted = true)
        val activity = open()
        // 2 is SENSOR_STATUS_ACCURACY_MEDIUM, which the dialog shows as Medium in yellow.
        activity.compassViewModel.onAccuracyChanged(magnetometer, 2)
        send(activity.compassViewModel.pressureSensor, 850f)
        // 45 µT gives 45 × √5 ≈ 100.6 µT, shown as 101μT; being above 90, it turns the row red and
        // opens the low-accuracy dialog.
        face(10.5, strength = 45f)
        // The values reach the rows through handler-posted polling, so looper time has to pass;
        // the 850 hPa reading then shows as 1456.7 m.
        idle(450)

        val strength = activity.findViewById<TextView>(R.id.strength_value_tv)
        assertEquals("101μT", strength.text.toString())
        assertEquals(Color.RED, strength.currentTextColor)
        assertEquals("1456.7 m", text(activity, R.id.altitude_value_tv))
        val dialog = activity.supportFragmentManager.findFragmentByTag("LowAccuracyDialog") as LowAccuracyDialog
        val accuracy = dialog.requireView().findViewById<TextView>(R.id.magnetic_field_accuracy_value_tv)
        assertEquals("Medium", accuracy.text.toString())
        assertEquals(Color.YELLOW, accuracy.currentTextColor)
    }

    @Test
    fun fixFillsTheCoordinatesInTheChosenFormatAndItsAddressTheRow() {
        // Format 0 is decimal degrees with six places and a hemisphere letter, e.g. -6.2088
        // becomes 6.208800° S.
        prefs().edit().putInt("coordinates_format", 0).commit()
        location(gps = true, granted = true)
        val activity = open()
        // The service is started by hand so it is listening on the shadow LocationManager before
        // the fix is simulated.
        Robolectric.buildService(NativeLocationService::class.java).create().startCommand(0, 1)
        idle()
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = -6.2088; longitude = 106.8456 }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        // A latitude of 0 means no fix has arrived yet; the loop idles and sleeps 10 ms up to 300
        // times, about 3 s, waiting for it.
        for (i in 0 until 300) {
            idle()
            if (activity.latitude != 0.0) break
            Thread.sleep(10)
        }
        assertEquals("6.208800° S", text(activity, R.id.latitude_tv))
        assertEquals("106.845600° E", text(activity, R.id.longitude_tv))

        val address = Address(Locale.US).apply {
            thoroughfare = "Jalan Thamrin"; locality = "Jakarta"; adminArea = "DKI Jakarta"; latitude = -6.1862; longitude = 106.823
        }
        // An address replaces the label with its street, locality and area joined by commas, and
        // the coordinate rows switch to the address's own latitude, -6.1862, not the fix's.
        activity.locationViewModel.addressLiveData.value = AddressResult(fix, address)
        assertEquals("Jalan Thamrin, Jakarta, DKI Jakarta", text(activity, R.id.current_location_tv))
        assertEquals("6.186200° S", text(activity, R.id.latitude_tv))
    }

    @Test
    fun gpsOffShowsTheLocationServicesDialogWhichOpensTheirSettings() {
        location(gps = false, granted = true)
        val activity = open()
        // With GPS off, tapping the label asks for location services instead of starting a fix;
        // the dialog's button opens the system location settings and leaves locationDialog
        // cleared.
        tap(activity, R.id.current_location_tv)

        val view = (activity.supportFragmentManager.findFragmentByTag("PermissionDialog") as PermissionDialog).requireView()
        assertEquals(activity.getString(R.string.compass_need_location_permission), view.findViewById<TextView>(R.id.permission_message_tv).text.toString())
        view.findViewById<View>(R.id.permission_action_bt).performClick()
        idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertNull(activity.locationDialog)
    }

    @Test
    fun deniedPermissionShowsTheWayToTheAppSettings() {
        location(gps = true, granted = false)
        val activity = open()
        // Tapping the info row requests the permissions; -1 for both is PERMISSION_DENIED, which
        // leaves the latitude row at its dash and offers the app's details settings.
        tap(activity, R.id.location_info_layout)
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1, -1))
        idle()

        assertEquals("-", text(activity, R.id.latitude_tv))
        val view = (activity.supportFragmentManager.findFragmentByTag("PermissionDialog") as PermissionDialog).requireView()
        assertEquals(activity.getString(R.string.compass_request_location_permission), view.findViewById<TextView>(R.id.permission_message_tv).text.toString())
        view.findViewById<View>(R.id.permission_action_bt).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun noFixInFifteenSecondsOffersAnotherProviderWhichRestartsLocation() {
        // Because the stored provider is Fused, choosing Android in the dialog is a real switch
        // that has to restart location with NativeLocationService.
        prefs().edit().putString("location_provider", "Fused").commit()
        location(gps = true, granted = true)
        val activity = open()
        tap(activity, R.id.current_location_tv)
        assertEquals(activity.getString(R.string.compass_get_location_loading2_tips), text(activity, R.id.current_location_tv))
        assertEquals(activity.getString(R.string.compass_get_location_loading_tips), ShadowToast.getTextOfLatestToast())

        // 15.5 s passes the 15 s timeout and shows the failure toast; the next tap on the label
        // opens the provider dialog rather than retrying.
        idle(15_500)
        assertEquals(activity.getString(R.string.compass_get_location_loading_failure), ShadowToast.getTextOfLatestToast())
        tap(activity, R.id.current_location_tv)
        val dialog = activity.supportFragmentManager.findFragmentByTag("LocationProviderDialog") as LocationProviderDialog
        // Drained so that only a service started by the choice below is seen.
        while (shadowOf(app).nextStartedService != null) Unit
        dialog.requireView().findViewById<View>(R.id.android_location_provider_layout).performClick()
        idle()

        assertEquals("Android", prefs().getString("location_provider", null))
        assertEquals(NativeLocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun rowsFollowTheVisibilitySettingsOnResume() {
        // The visibility settings are applied when the screen is set up and again on each resume;
        // rows not switched off, such as latitude, stay shown.
        prefs().edit().putBoolean("show_magnetic_field", false).putBoolean("show_elevation", false).commit()
        val controller = Robolectric.buildActivity(DigitalCompassActivity::class.java).setup()
        val activity = controller.get()
        assertFalse(shown(activity, R.id.strength_layout))
        assertFalse(shown(activity, R.id.altitude_layout))
        assertTrue(shown(activity, R.id.latitude_tv))

        // On the next resume, show_magnetic_field brings the strength row back, and
        // mobile_location_services off hides the location label and the longitude row.
        prefs().edit().putBoolean("show_magnetic_field", true).putBoolean("mobile_location_services", false).commit()
        controller.pause().resume()
        assertTrue(shown(activity, R.id.strength_layout))
        assertFalse(shown(activity, R.id.current_location_tv))
        assertFalse(shown(activity, R.id.longitude_tv))
    }

    @Test
    fun mapAndAccuracyButtonsOpenTheirScreens() {
        // The two navigation buttons need no location setup.
        val activity = open()
        tap(activity, R.id.map_layout)
        assertEquals(MapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tap(activity, R.id.accuracy_layout)
        assertEquals(AccuracyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
