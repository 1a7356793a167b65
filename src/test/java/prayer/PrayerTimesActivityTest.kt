/*
 * Tests PrayerTimesActivity under Robolectric by comparing the six prayer rows it renders against
 * PrayerTimeCalculator output for the same place, date and settings. setUp pins the default time
 * zone and enables GPS. Each test then supplies the place in one of two ways: stored coordinates
 * in the default preferences, or fixes pushed through NativeLocationService and the shadow
 * LocationManager. The serviceRunning field makes the service get built only once per test, so
 * later fixes only simulate locations. tearDown puts back the time zone captured when the test
 * instance was created.
 */
package prayer

import android.Manifest
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.compass.dialog.TextTipDialog
import app.prayer.AppSettings
import app.praytimes.PrayerTimeCalculator
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.service.PrayerTimeService
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity
import com.fenvaro.location.service.NativeLocationService
import com.google.android.material.materialswitch.MaterialSwitch
import geo.AddressResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import permission.PermissionDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import testsupport.FreshApp

/**
 * The prayer times screen as the home card starts it. Expected times come from the calculator
 * (tested on its own against independently worked-out values) for the same place, date and settings.
 */
@RunWith(RobolectricTestRunner::class)
class PrayerTimesActivityTest {
    private lateinit var app: Application
    private lateinit var locationManager: LocationManager
    /**
     * JUnit creates a new instance for each test, so this holds the zone that was in force before
     * that test changed it.
     */
    private val savedZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        FreshApp.reset()
        // Calendar.getInstance and SimpleDateFormat both use the default zone, so "today" and the
        // date text do not depend on the machine running the tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"))
        app = RuntimeEnvironment.getApplication()
        locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun tearDown() = TimeZone.setDefault(savedZone)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls about 3 s in all, 300 rounds of 10 ms. Unlike a silent return, it throws on timeout,
     * so a missing result fails at the wait itself.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 300) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Both location permissions are granted, as the screen requests two.
     */
    private fun grantLocation() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    private fun start(): ActivityController<PrayerTimesActivity> =
        Robolectric.buildActivity(PrayerTimesActivity::class.java).setup().also { idle() }

    /**
     * Keeps the service from being created twice when one test sends two fixes.
     */
    private var serviceRunning = false

    /** The native location service as the location flow runs it, fed one fix. */
    private fun fix(lat: Double, lon: Double) {
        if (!serviceRunning) {
            Robolectric.buildService(NativeLocationService::class.java).create().startCommand(0, 1)
            idle()
            serviceRunning = true
        }
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lon
            // Each fix is stamped with the current elapsed-realtime clock. The refresh test moves
            // the clock 5 s between its two fixes, so the second one is the later.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /**
     * Coordinates are stored as strings in the default preferences, and commit writes them before
     * the activity starts and reads them.
     */
    private fun storeCoordinates(lat: Double, lon: Double) =
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("prayer_latitude", lat.toString()).putString("prayer_longitude", lon.toString()).commit()

    /**
     * Reads each row's title and time in on-screen order, so the list compares directly with
     * expected.
     */
    private fun rows(activity: PrayerTimesActivity): List<Pair<String, String>> {
        val container = activity.binding.prayerTimesContainerLayout
        return (0 until container.childCount).map {
            val row = container.getChildAt(it)
            row.findViewById<TextView>(R.id.title_tv).text.toString() to row.findViewById<TextView>(R.id.pray_time_tv).text.toString()
        }
    }

    /**
     * The six names, in this order, have to match the row titles. The isya field of the result
     * supplies Isha.
     */
    private fun expected(lat: Double, lon: Double, date: Calendar): List<Pair<String, String>> {
        val t = PrayerTimeCalculator.calculate(app, lat, lon, date)
        return listOf(
            "Fajr" to t.fajr, "Sunrise" to t.sunrise, "Dhuhr" to t.dhuhr,
            "Asr" to t.asr, "Maghrib" to t.maghrib, "Isha" to t.isya
        )
    }

    /**
     * Uses the default locale and zone. For example, 21 December 2024 formats as "Sat, Dec 21,
     * 2024", as checked at 540.
     */
    private fun dateText(date: Calendar) = SimpleDateFormat("EEE, MMM d, yyyy").format(date.time)

    private fun text(view: TextView) = view.text.toString()

    @Test
    fun todaysTimesFromAFixWithDatePlaceAndTickingNextPrayer() {
        grantLocation()
        val activity = start().get()
        assertEquals(app.getString(R.string.compass_get_location_loading2_tips), text(activity.binding.currentLocationTv))
        fix(21.4225, 39.8262)
        // Two waits: first for all six rows, then for the place text to move past the loading
        // tips.
        waitFor { activity.binding.prayerTimesContainerLayout.childCount == 6 }
        waitFor { text(activity.binding.currentLocationTv) != app.getString(R.string.compass_get_location_loading2_tips) }

        val today = Calendar.getInstance()
        assertEquals(expected(21.4225, 39.8262, today), rows(activity))
        assertEquals(dateText(today), text(activity.binding.todayDateTv))
        assertEquals(View.GONE, activity.binding.loadingView.visibility)
        // No address under Robolectric's geocoder: the coordinates name the place.
        assertEquals("21° 25' 21.00\" N, 39° 49' 34.32\" E", text(activity.binding.currentLocationTv))
        // The next prayer line comes back every second.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue(text(activity.binding.tipsTimeTv).startsWith("Next: "))
        // Clearing the text first proves the next one-second tick writes it again.
        activity.binding.tipsTimeTv.text = ""
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue(text(activity.binding.tipsTimeTv).startsWith("Next: "))
    }

    @Test
    fun arrowsAndDatePickerShowOtherDaysAtTheStoredPlace() {
        grantLocation()
        // No fix is sent here, so every row comes from the stored place.
        storeCoordinates(24.8607, 67.0011)
        val activity = start().get()
        val day = Calendar.getInstance()

        activity.binding.dateAfterIv.performClick()
        // day follows each click, so the expected times use the same date the screen shows: one
        // day after today, then two days back.
        day.add(Calendar.DAY_OF_MONTH, 1)
        assertEquals(expected(24.8607, 67.0011, day), rows(activity))
        assertEquals(dateText(day), text(activity.binding.todayDateTv))

        activity.binding.dateBeforeIv.performClick()
        activity.binding.dateBeforeIv.performClick()
        day.add(Calendar.DAY_OF_MONTH, -2)
        assertEquals(expected(24.8607, 67.0011, day), rows(activity))

        activity.binding.todayDateTv.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker's date is set and confirmed with its positive button. idle lets the screen
        // redraw the rows.
        picker.updateDate(2024, Calendar.DECEMBER, 21)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        day.set(2024, Calendar.DECEMBER, 21)
        assertEquals(expected(24.8607, 67.0011, day), rows(activity))
        assertEquals("Sat, Dec 21, 2024", text(activity.binding.todayDateTv))
    }

    @Test
    fun refreshLocatesAgainAndShowsTodayAtTheNewPlace() {
        grantLocation()
        val activity = start().get()
        fix(21.4225, 39.8262)
        waitFor { activity.binding.prayerTimesContainerLayout.childCount == 6 }
        // The first tick replaces "Loading…", which holds refreshes back.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // Moving off today makes refresh's return to today visible.
        activity.binding.dateAfterIv.performClick()
        // Drains the queue of started services so the next read sees only the service that refresh
        // starts.
        generateSequence { shadowOf(app).nextStartedService }.count()

        activity.binding.refreshIv.performClick()
        idle()
        assertEquals(NativeLocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Refresh shows the loading text and empties the rows until a new fix arrives.
        assertEquals(app.getString(R.string.compass_loading_3point), text(activity.binding.tipsTimeTv))
        assertEquals(0, activity.binding.prayerTimesContainerLayout.childCount)
        // The service takes a fix at most every 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        fix(24.8607, 67.0011)
        waitFor { activity.binding.prayerTimesContainerLayout.childCount == 6 }

        val today = Calendar.getInstance()
        assertEquals(dateText(today), text(activity.binding.todayDateTv))
        assertEquals(expected(24.8607, 67.0011, today), rows(activity))
    }

    @Test
    fun storedMethodAndOffsetChangeTheTimesShown() {
        storeCoordinates(51.5074, -0.1278)
        // London overrides the zone set in setUp. Without a permission grant, the times come from
        // the stored place.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"))
        val controller = start()
        val activity = controller.get()
        activity.binding.dateAfterIv.performClick()
        val before = rows(activity)

        // As the settings screen stores them: ISNA, Hanafi, Dhuhr 5 minutes later.
        app.getSharedPreferences("sp_qibla_pray_times", 0).edit()
            .putInt("pref_key_calculation_method", 2).putInt("pref_key_asr_juristic", 1)
            .putInt("pref_key_dhuhr_offset", 5).commit()
        // Pausing and resuming makes the screen read the new settings. idle lets it rebuild the
        // rows.
        controller.pause().resume()
        idle()

        val after = rows(activity)
        // The expected times use activity.calendar, the date the screen shows, which is one day
        // after today because of 575.
        assertEquals(expected(51.5074, -0.1278, activity.calendar), after)
        // Row indexes 0, 2 and 3 are Fajr, Dhuhr and Asr. The method, the offset and the juristic
        // setting each have to move one of them.
        assertNotEquals(before[0], after[0])
        assertNotEquals(before[2], after[2])
        assertNotEquals(before[3], after[3])
    }

    @Test
    fun switchesShowWhichAlarmsAreOn() {
        grantLocation()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Exact alarms are allowed, so the stored switches stay on.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        storeCoordinates(21.4225, 39.8262)
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("fajr_enable", true).putBoolean("asr_enable", true).commit()
        val activity = start().get()
        // With a prayer on and notifications allowed, the prayer-times service runs.
        val started = generateSequence { shadowOf(app).nextStartedService?.component?.className }.toList()
        assertTrue(PrayerTimeService::class.java.name in started)

        activity.binding.dateAfterIv.performClick()
        val container = activity.binding.prayerTimesContainerLayout
        val checked = (0 until container.childCount).map {
            container.getChildAt(it).findViewById<MaterialSwitch>(R.id.pray_time_switch).isChecked
        }
        // Only the rows for the stored Fajr and Asr flags, indexes 0 and 3, are checked.
        assertEquals(listOf(true, false, false, true, false, false), checked)
    }

    @Test
    fun switchesGoOffWithoutTheAlarmPermission() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Exact alarms are not allowed, so starting the screen has to write fajr_enable back to
        // false. The default of true makes a missing key fail.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("fajr_enable", true).commit()
        start()
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("fajr_enable", true))
    }

    @Test
    fun deniedLocationSaysSoAndOffersTheAppSettings() {
        // No permission is granted, so the screen asks for it, and both answers are denials.
        val activity = start().get()
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)
        )
        idle()

        assertEquals(app.getString(R.string.compass_click_get_location), text(activity.binding.currentLocationTv))
        assertEquals(app.getString(R.string.compass_failed_to_get), text(activity.binding.tipsTimeTv))
        assertEquals(View.GONE, activity.binding.loadingView.visibility)
        // single() also checks that the permission dialog is the only fragment.
        val dialog = activity.supportFragmentManager.fragments.single() as PermissionDialog
        val view = dialog.requireView()
        assertEquals(app.getString(R.string.compass_request_location_permission), text(view.findViewById(R.id.permission_message_tv)))
        view.findViewById<View>(R.id.permission_action_bt).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun gpsOffSaysSoAndOffersTheLocationSettingsOnce() {
        grantLocation()
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val activity = start().get()

        assertEquals(app.getString(R.string.compass_click_get_location), text(activity.binding.currentLocationTv))
        assertEquals(app.getString(R.string.compass_failed_to_get), text(activity.binding.tipsTimeTv))
        // A second refresh while the dialog is up adds none.
        PrayerTimesActivity.refreshPrayerTimes(activity)
        idle()
        val dialog = activity.supportFragmentManager.fragments.single() as PermissionDialog
        val view = dialog.requireView()
        assertEquals(app.getString(R.string.compass_need_location_permission), text(view.findViewById(R.id.permission_message_tv)))
        view.findViewById<View>(R.id.permission_action_bt).performClick()
        idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // After its button is pressed, the activity no longer holds the dialog.
        assertNull(activity.locationDialog)
    }

    @Test
    fun locationOffInTheAppAsksToTurnItOnOrLeave() {
        grantLocation()
        // The app's own location switch is off, so a tip dialog asks first while the loading view
        // stays visible.
        AppSettings.lock.getInstance(app).isMobileLocationServicesEnabled = false
        val activity = start().get()
        val tip = activity.supportFragmentManager.fragments.single() as TextTipDialog
        assertEquals(app.getString(R.string.compass_prayer_location_off), text(tip.binding!!.content as TextView))
        assertEquals(View.VISIBLE, activity.binding.loadingView.visibility)

        // The positive card turns the setting back on and starts locating, which is why the
        // loading tips appear.
        tip.positiveCard!!.performClick()
        idle()
        assertTrue(AppSettings.lock.getInstance(app).isMobileLocationServicesEnabled)
        assertEquals(app.getString(R.string.compass_get_location_loading2_tips), text(activity.binding.currentLocationTv))

        AppSettings.lock.getInstance(app).isMobileLocationServicesEnabled = false
        // A second screen with the setting off again. There, the neutral card finishes the
        // activity instead.
        val second = start().get()
        (second.supportFragmentManager.fragments.single() as TextTipDialog).neutralCard!!.performClick()
        idle()
        assertTrue(second.isFinishing)
    }

    @Test
    fun noFixWithinFifteenSecondsEndsTheLoading() {
        grantLocation()
        val activity = start().get()
        // 16 s is past the 15 s limit in the test name, with no fix sent, so the screen gives up
        // and shows the failure toast.
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.SECONDS)

        assertEquals(app.getString(R.string.compass_click_get_location), text(activity.binding.currentLocationTv))
        assertEquals(app.getString(R.string.compass_failed_to_get), text(activity.binding.tipsTimeTv))
        assertEquals(View.GONE, activity.binding.loadingView.visibility)
        assertEquals(app.getString(R.string.compass_get_location_loading_failure), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun placeReadsFromStreetToRegion() {
        val activity = start().get()
        val address = Address(Locale.US).apply {
            thoroughfare = "King Abdul Aziz Rd"
            locality = "Mecca"
            adminArea = "Makkah Province"
            latitude = 21.4225
            longitude = 39.8262
        }
        // The result is put straight into the view model with an empty Location, so only the
        // address decides the text. Street, locality and region are joined with ", ".
        activity.locationViewModel.addressLiveData.value = AddressResult(Location("gps"), address)
        assertEquals("King Abdul Aziz Rd, Mecca, Makkah Province", text(activity.binding.currentLocationTv))
    }
}
