/*
 * Drives the home activity through Robolectric. Each card must start its own screen. Opening home
 * re-arms prayer alarms only when an alarm is enabled and exact alarms are allowed. Back either
 * finishes home or routes through the exit screen and a one-time rate dialog. Each test starts
 * from FreshApp.reset and cleared AdsUtils fields, then writes the app's default shared
 * preferences, which decide what the next launched home does. Started activities, services and
 * broadcasts are read back from the Robolectric shadows.
 */
package home

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import app.ads.util.AdsUtils
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.receiver.PrayerAlarmInitReceiver
import com.fenvaro.compass2.service.PrayerTimeService
import com.fenvaro.compass2.ui.activity.LevelActivity
import com.fenvaro.compass2.ui.activity.MainActivity
import com.fenvaro.compass2.ui.activity.MapActivity
import com.fenvaro.compass2.ui.activity.SettingsActivity
import com.fenvaro.compass2.ui.activity.compass.DigitalCompassActivity
import com.fenvaro.compass2.ui.activity.compass.QiblaCompassActivity
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity
import net.fenvaro.android.xmlparser.activity.ExitRateActivity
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
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import testsupport.FreshApp

/** The home screen: its cards, the alarm re-arm on opening, and Back with the exit flow. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun reset() {
        // Runs before every test along with the AdsUtils resets below, so gift lists and the
        // consent flag set in one test do not carry into the next.
        FreshApp.reset()
        AdsUtils.pendingItems = null
        AdsUtils.queuedTasks = null
        AdsUtils.consentGiven = false
    }

    /**
     * setup() takes the activity through create, start and resume, so its opening work has already
     * run when this returns.
     */
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Back is sent through the dispatcher, as the system would send it. The idle then runs
     * whatever the handler posted, such as finishing or starting the exit screen, before the
     * caller asserts.
     */
    private fun back(activity: MainActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun cardsOpenTheirScreens() {
        val activity = home()
        val cards = mapOf(
            R.id.settings_layout to SettingsActivity::class.java,
            R.id.digital_compass_layout to DigitalCompassActivity::class.java,
            R.id.qibla_compass_layout to QiblaCompassActivity::class.java,
            R.id.canonical_hour_layout to PrayerTimesActivity::class.java,
            R.id.bubble_level_layout to LevelActivity::class.java,
            R.id.my_location_layout to MapActivity::class.java,
        )
        for ((card, screen) in cards) {
            activity.findViewById<View>(card).performClick()
            // nextStartedActivity removes the entry it returns, so each pass sees only the start
            // caused by its own click.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    private fun allowAlarms() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Notification permission and exact-alarm scheduling are the two grants the re-arm path
        // checks.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    @Test
    fun openingHomeRearmsAnEnabledPrayerAlarm() {
        allowAlarms()
        prefs.edit().putBoolean("asr_enable", true).apply()
        home()
        // Re-arming means the prayer time service is started and exactly one "init" broadcast goes
        // to the alarm receiver. single() fails if there are zero broadcasts or several.
        assertEquals(PrayerTimeService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val init = shadowOf(app).broadcastIntents.single()
        assertEquals("init", init.action)
        assertEquals(PrayerAlarmInitReceiver::class.java.name, init.component!!.className)
    }

    @Test
    fun nothingIsRearmedWithoutAnEnabledAlarmOrTheAlarmPermission() {
        allowAlarms()
        home()
        // The first launch has no alarm enabled. For the second, an alarm is enabled but exact
        // alarms are refused. Because neither queue is drained in between, the asserts cover both
        // launches.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        prefs.edit().putBoolean("fajr_enable", true).apply()
        home()
        assertNull(shadowOf(app).nextStartedService)
        assertTrue(shadowOf(app).broadcastIntents.isEmpty())
    }

    @Test
    fun backInLandscapeFinishes() {
        // The +land qualifier switches the configuration to landscape before home is built.
        RuntimeEnvironment.setQualifiers("+land")
        val activity = home()
        back(activity)
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun backOpensTheExitScreenWhoseExitFinishesHome() {
        // The rate dialog was offered already in this run, so Back goes to the exit screen.
        AdsUtils.consentGiven = true
        val activity = home()
        back(activity)
        assertFalse(activity.isFinishing)
        val exitIntent = shadowOf(activity).nextStartedActivity
        assertEquals(ExitRateActivity::class.java.name, exitIntent.component!!.className)

        // The exit screen is built from the very intent home sent, so it sees the same extras.
        val exit = Robolectric.buildActivity(ExitRateActivity::class.java, exitIntent).setup().get()
        exit.findViewById<View>(R.id.btn_exit).performClick()
        assertTrue(exit.isFinishing)
        // Tapping exit on that screen finishes both the exit screen and the home activity beneath
        // it.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exitScreenCancelKeepsHome() {
        AdsUtils.consentGiven = true
        val activity = home()
        back(activity)
        val exit = Robolectric.buildActivity(ExitRateActivity::class.java, shadowOf(activity).nextStartedActivity)
            .setup().get()
        exit.findViewById<View>(R.id.btn_cancel).performClick()
        assertTrue(exit.isFinishing)
        // Cancel closes only the exit screen and leaves home running.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun purchasedUsersLeaveAtOnceRatedOrNot() {
        prefs.edit().putBoolean("is_purchased", true).apply()
        // Each pass builds a fresh home. With is_purchased set, Back finishes straight away
        // whether APP_RATE is false or true.
        for (rated in listOf(false, true)) {
            prefs.edit().putBoolean("APP_RATE", rated).apply()
            val activity = home()
            back(activity)
            assertTrue(activity.isFinishing)
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun ratedUnpaidUsersAlwaysGetTheExitScreen() {
        prefs.edit().putBoolean("APP_RATE", true).apply()
        val activity = home()
        repeat(20) {
            back(activity)
            assertEquals(ExitRateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            // Sleeping moves the clock forward, so each Back draws from a different seed.
            Thread.sleep(2)
        }
        // After 20 presses, the rate dialog was never added and the consent flag is still false.
        assertNull(activity.supportFragmentManager.findFragmentByTag(RATE_TAG))
        assertFalse(AdsUtils.consentGiven)
    }

    @Test
    fun unratedUnpaidUsersAreOfferedTheRateDialogOnceAndItsRateOpensTheStore() {
        val activity = home()
        var tries = 0
        // Allows up to 300 presses. At 2 in 10 per press, the chance of never drawing the dialog
        // is 0.8^300, far too small to matter. The && stops before tries++ once the fragment
        // exists.
        while (activity.supportFragmentManager.findFragmentByTag(RATE_TAG) == null && tries++ < 300) {
            back(activity)
            // Each press that draws no dialog starts the exit screen, and clearing those starts
            // keeps them from being read later.
            shadowOf(activity).clearNextStartedActivities()
            // The dialog is drawn with a chance of 2 in 10, seeded by the clock.
            Thread.sleep(2)
        }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(RATE_TAG))
        // The dialog is an AppCompat AlertDialog. The framework constant used below for its button
        // works because both classes take the button index from DialogInterface.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)

        // Once offered, Back goes to the exit screen.
        back(activity)
        assertEquals(ExitRateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(activity).nextStartedActivity
        // Rate opens the market: details page for this app's own package with the store's package
        // set on the intent, and it saves APP_RATE as true.
        assertEquals("market://details?id=${app.packageName}", store.dataString)
        assertEquals("com.android.vending", store.`package`)
        assertTrue(prefs.getBoolean("APP_RATE", false))
    }

    companion object {
        /**
         * Fragment tag the rate dialog is added under. The tests only compare against it.
         */
        const val RATE_TAG = "net.fenvaro.android.xmlparser.widget.dialog.e_"
    }
}
