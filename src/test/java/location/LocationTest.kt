/*
 * Checks location handling under Robolectric. A GPS fix from the shadow LocationManager must reach
 * the LocationViewModel's location and address LiveData and be saved to settings. Denied
 * permissions must reach PermissionRequest.onDenied. Changing location_provider to Fused must swap
 * the running services. CoordinateFormatter must render coordinates in each of three formats.
 * Robolectric only records service starts, so the fix test runs NativeLocationService itself after
 * the view model asks for it.
 */
package location

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import app.permission.PermissionHelper
import app.prayer.AppSettings
import com.fenvaro.compass2.viewmodel.LocationViewModel
import com.fenvaro.location.service.GoogleLocationService
import com.fenvaro.location.service.NativeLocationService
import format.CoordinateFormatter
import geo.AddressResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permission.PermissionInfo
import permission.PermissionRequest
import testsupport.FreshApp

@RunWith(RobolectricTestRunner::class)
class LocationTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        FreshApp.reset()
        app = RuntimeEnvironment.getApplication()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun fixFromLocationManagerReachesObserversAndSettings() {
        // Fine location is granted and GPS is enabled, so the native service can listen for fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val viewModel = LocationViewModel(app)
        val seen = mutableListOf<Any>()
        // Both observers append to one list, so its order shows the location arriving first and
        // the address second.
        viewModel.locationLiveData.observeForever { seen += it }
        viewModel.addressLiveData.observeForever { seen += it }

        viewModel.startLocationService()
        assertEquals(NativeLocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Robolectric records startService but does not run the service. Building it and calling
        // startCommand starts it listening.
        Robolectric.buildService(NativeLocationService::class.java).create().startCommand(0, 1)
        idle()
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 21.4225
            longitude = 39.8262
        })
        // Polls for up to 300 rounds of 10 ms, since the address lookup may finish off the main
        // thread.
        for (i in 0 until 300) {
            idle()
            if (seen.size >= 2) break
            Thread.sleep(10)
        }

        assertEquals(21.4225, (seen[0] as Location).latitude, 0.0)
        assertEquals(39.8262, (seen[1] as AddressResult).location.longitude, 0.0)
        val prefs = AppSettings.lock.getInstance(app).prefs
        // The coordinates are saved as strings.
        assertEquals("21.4225", prefs.getString("location_latitude", null))
        assertEquals("39.8262", prefs.getString("location_longitude", null))
    }

    @Test
    fun deniedPermissionsAreReportedToTheCaller() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var granted = false
        var denied: List<PermissionInfo>? = null
        val request = PermissionRequest()
        request.onGranted = { granted = true }
        request.onDenied = { _, list -> denied = list }

        PermissionHelper.request(
            activity, request, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        idle()
        val asked = shadowOf(activity).lastRequestedPermission
        // Answers the recorded request with both permissions denied.
        activity.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)
        )
        idle()

        assertFalse(granted)
        // onGranted never ran, and onDenied received both permissions in the order they were
        // requested.
        assertEquals(
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            denied!!.map { it.name }
        )
    }

    @Test
    fun switchingToFusedStopsTheNativeServiceAndStartsTheFusedOne() {
        val viewModel = LocationViewModel(app)
        // With no provider stored, the native service is the one started.
        viewModel.startLocationService()
        assertEquals(NativeLocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        AppSettings.lock.getInstance(app).prefs.edit().putString("location_provider", "Fused").commit()
        viewModel.restartLocationServices()

        // generateSequence drains the stopped-service queue until it returns null.
        val stopped = generateSequence { shadowOf(app).nextStoppedService?.component?.className }.toList()
        assertTrue(NativeLocationService::class.java.name in stopped)
        assertEquals(GoogleLocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun coordinatesInTheThreeFormats() {
        val expected = listOf(
            "21.422500° N" to "39.826200° W",
            "21° 25.3500' N" to "39° 49.5720' W",
            "21° 25' 21.00\" N" to "39° 49' 34.32\" W"
        )
        // The index is the stored coordinates_format: 0 is decimal degrees, 1 is degrees with
        // decimal minutes, and 2 is degrees, minutes and seconds. For example, 0.4225 degrees × 60
        // = 25.35', and 0.35' × 60 = 21.00". A negative longitude prints as W.
        expected.forEachIndexed { format, (latitude, longitude) ->
            AppSettings.lock.getInstance(app).prefs.edit().putInt("coordinates_format", format).commit()
            assertEquals(latitude, CoordinateFormatter.formatLatitude(app, 21.4225))
            assertEquals(longitude, CoordinateFormatter.formatLongitude(app, -39.8262))
        }
    }
}
