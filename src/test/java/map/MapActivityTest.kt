/*
 * Tests MapActivity under Robolectric by driving the real screen and reading back both the
 * MapController held by the map fragment and the text views of the bottom panel. Each test resets
 * the app, stores a saved place and enables GPS in setUp, then grants chosen permissions and
 * builds the activity through open. Location fixes take the full path: the native location service
 * is started, the shadow LocationManager delivers a fix, and waitFor polls until the marker
 * reaches the fix's latitude. The controller and service fields are filled by open and sendFix and
 * read by tearDown, which has to take the activity down to destroyed and destroy the service.
 */
package map

import android.Manifest
import android.app.Application
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.prayer.AppSettings
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.ui.activity.MapActivity
import com.fenvaro.compass2.viewmodel.LocationViewModel
import com.fenvaro.location.service.NativeLocationService
import com.google.android.gms.maps.model.LatLng
import format.CoordinateFormatter
import geo.AddressResult
import java.time.Duration
import java.util.Locale
import mapfragment.MapFragmentDelegate
import mapview.MapController
import org.junit.After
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSensor
import testsupport.FreshApp

@RunWith(RobolectricTestRunner::class)
class MapActivityTest {
    private lateinit var app: Application
    private lateinit var locationManager: LocationManager
    /**
     * Null until open runs, so tearDown skips the lifecycle calls for a test that never opened the
     * screen.
     */
    private var controller: ActivityController<MapActivity>? = null
    /**
     * Set only by sendFix. Tests that send no fix leave it null, and tearDown then destroys
     * nothing.
     */
    private var service: ServiceController<NativeLocationService>? = null
    /**
     * The same place that setUp writes as strings. The opening camera target and marker are
     * compared against it.
     */
    private val stored = LatLng(21.4225, 39.8262)

    @Before
    fun setUp() {
        // Runs before the application and its settings are fetched, so every test starts from the
        // state this call leaves.
        FreshApp.reset()
        app = RuntimeEnvironment.getApplication()
        locationManager = app.getSystemService(LocationManager::class.java)
        // GPS is on by default. The GPS-off tests turn it off before or after opening the screen.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // commit writes synchronously, so the activity's first start already reads these values as
        // its saved place.
        prefs().edit().putString("location_latitude", "21.4225").putString("location_longitude", "39.8262").commit()
    }

    @After
    fun tearDown() {
        // Unregisters the view model's receiver, so no later test's broadcast reaches this screen.
        controller?.pause()?.stop()?.destroy()
        service?.destroy()
    }

    /**
     * The settings store the screen reads. The tests both seed it and check the keys the map-type
     * dialog writes.
     */
    private fun prefs() = AppSettings.lock.getInstance(app).prefs

    /**
     * Runs every task already queued on the main looper. It does not move the looper clock
     * forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Permissions are granted before the activity is built, because it checks them while starting.
     * A call with no arguments grants nothing new.
     */
    private fun open(vararg granted: String): MapActivity {
        shadowOf(app).grantPermissions(*granted)
        // setup drives the activity to resumed and visible. The later idle runs the work it posted
        // during start-up before any assertion reads the screen.
        controller = Robolectric.buildActivity(MapActivity::class.java).setup()
        idle()
        return controller!!.get()
    }

    /**
     * The cast fails if the fragment at R.id.map is not a MapFragmentDelegate, which would make
     * every map assertion throw.
     */
    private fun mapOf(activity: MapActivity): MapController =
        (activity.supportFragmentManager.findFragmentById(R.id.map) as MapFragmentDelegate).map

    private fun text(activity: MapActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * The idle lets any work the click handler posts, such as showing a dialog fragment, finish
     * before the caller inspects the result.
     */
    private fun click(activity: MapActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * With up=false the capabilities carry no INTERNET capability, so the active network reports
     * no internet rather than no network at all.
     */
    private fun network(up: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (up) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * Tries at most 300 rounds, sleeping 10 ms between them, which is about 3 s in all. It returns
     * silently on timeout, so callers follow it with their own assertion, as at 169.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 300) {
            idle()
            if (condition()) return
            // The sleep gives work running off the main thread time to post its result before the
            // next idle.
            Thread.sleep(10)
        }
    }

    /** A fix from the platform LocationManager, through the native location service and the view model. */
    private fun sendFix(activity: MapActivity, fix: Location) {
        // Stored in the field so tearDown destroys the service. The arguments are flags 0 and
        // start id 1.
        service = Robolectric.buildService(NativeLocationService::class.java).create().startCommand(0, 1)
        idle()
        // The fix reaches the listener that the service registered while handling its start
        // command.
        shadowOf(locationManager).simulateLocation(fix)
        // The fix counts as delivered once the first marker's latitude equals the fix's latitude,
        // so callers can assert right away.
        waitFor { mapOf(activity).markers.firstOrNull()?.options?.position?.latitude == fix.latitude }
    }

    /**
     * The values are chosen to exercise the panel's rounding: accuracy 12.345 is shown as 12.35m,
     * altitude 100.5 as "100.50", and speed 2.5 m/s becomes 2.5 × 3.6 = 9.00 km/h.
     */
    private fun fix(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        accuracy = 12.345f
        altitude = 100.5
        speed = 2.5f
    }

    @Test
    fun opensCentredOnTheStoredLocationWithMarkerAndAccuracyCircle() {
        val map = mapOf(open(Manifest.permission.ACCESS_FINE_LOCATION))

        assertEquals(stored, map.getCameraPosition().target)
        assertEquals(stored, map.markers.single().options.position)
        assertNotNull(map.markers.single().options.icon)
        val circle = map.circles.single().options
        assertEquals(stored, circle.center)
        // With fine location granted, the accuracy circle has a 50 m radius.
        assertEquals(50.0, circle.radius, 1e-6)
        assertEquals(app.getColor(R.color.main), circle.strokeColor)
    }

    @Test
    fun accuracyCircleIsWiderWithCoarseLocationOnlyAndNoneWithoutPermission() {
        // With coarse location only, the circle is 500 m.
        assertEquals(500.0, mapOf(open(Manifest.permission.ACCESS_COARSE_LOCATION)).circles.single().options.radius, 1e-6)
        // Closes the first screen mid-test. @After then runs tearDown again on the second
        // controller.
        tearDown()
        // Permissions granted on the application shadow persist, so coarse location has to be
        // denied explicitly before the second open.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // With no location permission the circle still exists, but with radius 0.
        assertEquals(0.0, mapOf(open()).circles.single().options.radius, 1e-6)
    }

    @Test
    fun eachFixMovesMarkerAndCircleAndFillsThePanel() {
        // With the network up, the address line gets a geocoding result instead of the no-network
        // text checked in the next test.
        network(true)
        val activity = open(Manifest.permission.ACCESS_FINE_LOCATION)
        val map = mapOf(activity)

        sendFix(activity, fix(51.5007, -0.1246))

        val here = LatLng(51.5007, -0.1246)
        assertEquals(here, map.markers.single().options.position)
        assertEquals(here, map.circles.single().options.center)
        assertEquals(CoordinateFormatter.formatLatitude(app, 51.5007), text(activity, R.id.latitude_tv))
        assertEquals(CoordinateFormatter.formatLongitude(app, -0.1246), text(activity, R.id.longitude2_tv))
        // The panel shows 12.345 rounded to two decimals, with a ± prefix. The simple panel at 164
        // drops the prefix.
        assertEquals("\u00b1 12.35m", text(activity, R.id.accuracy_tv))
        assertEquals("12.35m", text(activity, R.id.location_accuracy_tv))
        assertEquals(activity.getString(R.string.compass_unit_meters, "100.50"), text(activity, R.id.elevation_tv))
        assertEquals("9.00km/h", text(activity, R.id.speed_tv))
        // The geocoder of the host finds nothing: the failed text.
        waitFor { text(activity, R.id.location_tv) == activity.getString(R.string.compass_failed_get_location) }
        assertEquals(activity.getString(R.string.compass_failed_get_location), text(activity, R.id.location_tv))
    }

    @Test
    fun geocodedAddressFillsTheAddressLineAndNoNetworkShowsItsText() {
        network(true)
        val activity = open(Manifest.permission.ACCESS_FINE_LOCATION)
        // A ViewModelProvider on the same activity returns the instance the screen observes, so
        // values set here reach its observers.
        val viewModel = ViewModelProvider(activity)[LocationViewModel::class.java]
        val address = Address(Locale.UK).apply { setAddressLine(0, "Westminster, London"); latitude = 51.5007; longitude = -0.1246 }

        // setValue on the main thread dispatches to active observers at once, so the assertions
        // follow with no idle.
        viewModel.addressLiveData.value = AddressResult(fix(51.5007, -0.1246), address)
        assertEquals("Westminster, London", text(activity, R.id.location_tv))
        assertEquals(CoordinateFormatter.formatLatitude(app, 51.5007), text(activity, R.id.latitude2_tv))

        // Once the network is down, the same address result shows the no-network text instead of
        // the address.
        network(false)
        viewModel.addressLiveData.value = AddressResult(fix(51.5007, -0.1246), address)
        assertEquals(activity.getString(R.string.compass_no_network_state), text(activity, R.id.location_tv))
        // A plain location update afterwards does not replace that text.
        viewModel.locationLiveData.value = fix(51.5007, -0.1246)
        assertEquals(activity.getString(R.string.compass_no_network_state), text(activity, R.id.location_tv))
    }

    @Test
    fun zoomButtonsChangeTheZoomByOneLevel() {
        val activity = open(Manifest.permission.ACCESS_FINE_LOCATION)
        val map = mapOf(activity)
        // The starting zoom is read back rather than assumed. Each button press must change it by
        // exactly one level, with zero tolerance.
        val zoom = map.getCameraPosition().zoom

        click(activity, R.id.map_scale_add_layout)
        click(activity, R.id.map_scale_add_layout)
        assertEquals(zoom + 2, map.getCameraPosition().zoom, 0f)
        click(activity, R.id.map_scale_remove_layout)
        assertEquals(zoom + 1, map.getCameraPosition().zoom, 0f)
        // Zooming leaves the camera on the saved place.
        assertEquals(stored, map.getCameraPosition().target)
    }

    @Test
    fun theCameraStaysWhereItIsOnANewFixUntilTheLocationButtonRecentresIt() {
        val activity = open(Manifest.permission.ACCESS_FINE_LOCATION)
        val map = mapOf(activity)
        sendFix(activity, fix(51.5007, -0.1246))
        // The fix moved the marker (sendFix waited for that), but the camera was not moved with
        // it.
        assertEquals(stored, map.getCameraPosition().target)

        click(activity, R.id.location_layout)

        assertEquals(LatLng(51.5007, -0.1246), map.getCameraPosition().target)
        // Re-centring moves the existing marker. It does not add a second one.
        assertEquals(1, map.markers.size)
    }

    @Test
    fun theArrowSwitchesBetweenTheSimpleAndTheDetailedPanel() {
        val activity = open(Manifest.permission.ACCESS_FINE_LOCATION)
        val simple = activity.findViewById<View>(R.id.simple_location_info_layout)
        val detailed = activity.findViewById<View>(R.id.location_info_layout)
        assertEquals(View.VISIBLE, simple.visibility)
        // The simple panel is shown first and the detailed one is hidden.
        assertEquals(View.GONE, detailed.visibility)

        click(activity, R.id.bottom_menu_show_layout)
        assertEquals(View.GONE, simple.visibility)
        assertEquals(View.VISIBLE, detailed.visibility)
        // The arrow is turned by 180 degrees while the detailed panel is open, and back to 0 when
        // it closes.
        assertEquals(180f, activity.findViewById<View>(R.id.bottom_menu_show_layout).rotation, 0f)

        click(activity, R.id.bottom_menu_show_layout)
        assertEquals(View.VISIBLE, simple.visibility)
        assertEquals(0f, activity.findViewById<View>(R.id.bottom_menu_show_layout).rotation, 0f)
    }

    @Test
    fun mapTypeDialogSetsTypeAndLayersOnTheMapAndInSettings() {
        val activity = open(Manifest.permission.ACCESS_FINE_LOCATION)
        val map = mapOf(activity)
        click(activity, R.id.google_map_menu_layout)
        // The dialog is found by its tag. requireView works here because click idled the looper
        // after opening it.
        val dialog = activity.supportFragmentManager.findFragmentByTag("MapTypeSettingsDialog")!!.requireView()
        val label = dialog.findViewById<View>(R.id.map_label_switch)
        assertTrue(label.isEnabled)

        // Each switch flips one layer away from its default. Turning labels off leaves a map style
        // set, buildings off, and traffic on.
        dialog.findViewById<View>(R.id.map_label_switch).performClick()
        dialog.findViewById<View>(R.id.map_buildings_switch).performClick()
        dialog.findViewById<View>(R.id.map_traffic_switch).performClick()
        assertNotNull(map.mapStyle)
        assertFalse(map.buildingsEnabled)
        assertTrue(map.trafficEnabled)
        // The defaults passed to getBoolean are the opposite of the expected values, so a key that
        // was never written fails the assertion.
        assertFalse(prefs().getBoolean("google_map_is_label_enabled", true))
        assertFalse(prefs().getBoolean("google_map_is_buildings_enabled", true))
        assertTrue(prefs().getBoolean("google_map_is_traffic_enabled", false))

        dialog.findViewById<View>(R.id.map_satellite_rb).performClick()
        // Choosing satellite stores the same int the map reports. The getInt default of 1 keeps a
        // missing key from passing.
        assertEquals(2, map.getMapType())
        assertEquals(2, prefs().getInt("google_map_type", 1))
        // Labels and buildings are offered on the normal map only.
        assertFalse(label.isEnabled)
        dialog.findViewById<View>(R.id.map_hybrid_rb).performClick()
        assertEquals(4, map.getMapType())
        dialog.findViewById<View>(R.id.map_normal_rb).performClick()
        assertTrue(label.isEnabled)

        dialog.findViewById<View>(R.id.map_label_switch).performClick()
        // Labels were off since 244, so this click turns them back on and clears the style.
        assertNull(map.mapStyle)
    }

    @Test
    fun savedTypeAndLayersAreAppliedWhenTheMapIsReady() {
        // The values are stored before the activity starts, with every flag opposite to its
        // default, so the assertions only pass if the screen applies them when the map becomes
        // ready.
        prefs().edit().putInt("google_map_type", 3).putBoolean("google_map_is_label_enabled", false)
            .putBoolean("google_map_is_buildings_enabled", false).putBoolean("google_map_is_traffic_enabled", true).commit()

        val map = mapOf(open(Manifest.permission.ACCESS_FINE_LOCATION))

        assertEquals(3, map.getMapType())
        assertNotNull(map.mapStyle)
        assertFalse(map.buildingsEnabled)
        assertTrue(map.trafficEnabled)
    }

    @Test
    fun theMarkerTurnsWithTheDeviceHeadingAndTheSensorsStopOnPause() {
        val sensorManager = app.getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        // The sensors must exist before open, because the activity looks them up while starting.
        shadowOf(sensorManager).addSensor(accelerometer)
        shadowOf(sensorManager).addSensor(magnetometer)
        val activity = open(Manifest.permission.ACCESS_FINE_LOCATION)
        // The looper clock is moved 250 ms forward before the listener registration is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertTrue(shadowOf(sensorManager).hasListener(activity, magnetometer))

        // Lying flat with magnetic north to the device's right: the top of the device faces west.
        repeat(40) {
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.81f)).build())
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(30f, 0f, -40f)).build())
        }

        // heading - 180 - camera bearing, with a heading of -90.
        assertEquals(-270f, mapOf(activity).markers.single().rotation, 0.01f)
        // Pausing has to remove every sensor listener the activity registered.
        controller!!.pause()
        assertFalse(shadowOf(sensorManager).hasListener(activity))
        // The screen is resumed again so tearDown's pause, stop and destroy sequence starts from
        // the resumed state.
        controller!!.resume()
    }

    @Test
    fun gpsOffShowsTheLocationServicesDialogWhoseButtonOpensLocationSettings() {
        // GPS is off before start, so the first check shows the dialog with the location-services
        // message, and the latitude field stays "-".
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val activity = open(Manifest.permission.ACCESS_FINE_LOCATION)

        val dialog = activity.supportFragmentManager.findFragmentByTag("PermissionDialog")!!.requireView()
        assertEquals(activity.getString(R.string.compass_need_location_permission),
            dialog.findViewById<TextView>(R.id.permission_message_tv).text.toString())
        assertEquals("-", text(activity, R.id.latitude_tv))
        dialog.findViewById<View>(R.id.permission_action_bt).performClick()
        idle()

        // The dialog button opens the system location settings and dismisses the dialog.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertNull(activity.supportFragmentManager.findFragmentByTag("PermissionDialog"))
    }

    @Test
    fun deniedPermissionShowsThePermissionDialogWhoseButtonOpensAppSettings() {
        // No permission is granted, so the screen asks for it. Its request is taken from the
        // shadow, and a denial is answered for it.
        val activity = open()
        val asked = shadowOf(activity).lastRequestedPermission
        // -1 is PackageManager.PERMISSION_DENIED. The array has two entries because two
        // permissions are assumed to be requested.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1, -1))
        idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("PermissionDialog")!!.requireView()
        assertEquals(activity.getString(R.string.compass_request_location_permission),
            dialog.findViewById<TextView>(R.id.permission_message_tv).text.toString())
        dialog.findViewById<View>(R.id.permission_action_bt).performClick()
        idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun aProviderChangeRunsTheCheckAgain() {
        val activity = open(Manifest.permission.ACCESS_FINE_LOCATION)
        assertNull(activity.supportFragmentManager.findFragmentByTag("PermissionDialog"))

        // GPS goes off after the screen opened without a dialog. Only the broadcast below makes
        // the screen check again.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // A local broadcast with action "provider" and the extra location_provider="gps" is what
        // triggers the new check.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("provider").putExtra("location_provider", "gps"))
        idle()

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("PermissionDialog"))
    }

    @Test
    fun keepScreenOnFollowsTheSettingAndBackFinishes() {
        prefs().edit().putBoolean("keep_screen_on", true).commit()
        val activity = open(Manifest.permission.ACCESS_FINE_LOCATION)
        // With keep_screen_on stored as true, the window carries FLAG_KEEP_SCREEN_ON.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)

        click(activity, R.id.back_layout)

        // The back control finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
