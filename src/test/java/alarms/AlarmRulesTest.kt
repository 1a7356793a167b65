/*
 * Checks the rules the alarm jobs rest on: an Alarm's next trigger across midnight, cancellation
 * matched by prayer id, and the switch refusing to arm while a permission is missing. It also
 * checks that turning off still cancels, and that rescheduling turns every prayer off without
 * exact alarms or notifications. The last tests cover what the notification-permission result and
 * the tip dialog's buttons do. The default time zone is restored after each test.
 */
package alarms

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.Switch
import app.compass.dialog.TextTipDialog
import app.prayer.PrayerAlarmManager
import app.prayer.PrayTimeToggleListener
import app.prayer.PrayerPermissionCallback
import com.fenvaro.compass2.model.Alarm
import com.fenvaro.compass2.model.PrayTime
import com.fenvaro.compass2.service.PrayerTimeService
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity
import dialog.DialogHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.util.Calendar
import java.util.TimeZone

/** The rules the alarm jobs rest on: next occurrence, cancel matching, permission-missing branches. */
@RunWith(RobolectricTestRunner::class)
class AlarmRulesTest {
    private val savedZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(savedZone)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Days after today, hour and minute of a time in the default zone. */
    private fun local(millis: Long): List<Int> {
        // days is 0 on today's day of year and 1 for any other day, which is enough here because
        // alarms fall at most a day ahead.
        val at = Calendar.getInstance().apply { timeInMillis = millis }
        val today = Calendar.getInstance()
        val days = if (at.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) 0 else 1
        return listOf(days, at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE))
    }

    /**
     * Only the minute of day varies; triggerTimeMillis is that minute's next occurrence.
     */
    private fun alarmAt(minuteOfDay: Int) = Alarm(1, null, true, minuteOfDay, 0, true).triggerTimeMillis

    @Test
    fun alarmRingsAtTheNextOccurrenceOfItsMinuteAcrossMidnight() {
        zoneWithLocalTime(23, 30)

        // At 23:30, 23:45 is still ahead, so it falls today.
        assertEquals(listOf(0, 23, 45), local(alarmAt(23 * 60 + 45)))
        // 00:15 falls after midnight, so it falls tomorrow.
        assertEquals(listOf(1, 0, 15), local(alarmAt(15)))
        // 23:00 has already passed, so it rolls to tomorrow rather than firing now.
        assertEquals(listOf(1, 23, 0), local(alarmAt(23 * 60)))
    }

    @Test
    fun cancelRemovesTheAlarmOfThatPrayerWhateverItsTime() {
        val app = alarmApp()
        val manager = PrayerAlarmManager.lock.getInstance(app)
        manager.scheduleAlarmClock(PrayTime(2, "sunrise", 6 * 60, true))
        manager.scheduleAlarmClock(PrayTime(5, "maghrib", 18 * 60, true))

        // Sunrise at 7:00 with another flag still removes the 6:00 sunrise alarm, so matching
        // ignores time and flag.
        manager.cancelAlarm(PrayTime(2, "sunrise", 7 * 60, false))

        val left = scheduledAlarms(app).single()
        assertEquals(5, shadowOf(left.operation).savedIntent.getIntExtra("alarmId", 0))
    }

    @Test
    fun switchOnWithAPermissionMissingAsksForItAndSchedulesNothing() {
        val app = alarmApp(granted = false)
        // Exact alarms are allowed, so only the missing permissions stop the switch.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val activity = Robolectric.buildActivity(PrayerTimesActivity::class.java).setup().get()
        val switch = Switch(activity)
        switch.setOnCheckedChangeListener(PrayTimeToggleListener(activity, PrayTime(1, "fajr", 300, false)))

        switch.isChecked = true
        idle()
        // First try, without location permission: a tip dialog opens.
        assertTrue(activity.supportFragmentManager.fragments.single() is TextTipDialog)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        switch.isChecked = true
        // With location granted, the next try asks only for notification permission.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        // The switch is turned back off, and nothing is armed or stored.
        assertFalse(switch.isChecked)
        assertTrue(scheduledAlarms(app).isEmpty())
        assertFalse(prefs(app).getBoolean("fajr_enable", false))
    }

    @Test
    fun switchOffWhileAPermissionIsMissingStillCancels() {
        val app = alarmApp()
        val activity = Robolectric.buildActivity(PrayerTimesActivity::class.java).setup().get()
        val switch = Switch(activity)
        switch.setOnCheckedChangeListener(PrayTimeToggleListener(activity, PrayTime(6, "isya", 20 * 60, false)))
        switch.isChecked = true
        // Permissions are withdrawn after arming.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)

        // Turning off does not depend on the permissions.
        switch.isChecked = false

        assertTrue(scheduledAlarms(app).isEmpty())
        assertFalse(prefs(app).getBoolean("isya_enable", true))
    }

    @Test
    fun reschedulingWithoutExactAlarmsOrNotificationsTurnsEveryPrayerOff() {
        val app = alarmApp()
        val manager = PrayerAlarmManager.lock.getInstance(app)
        prefs(app).edit().putString("prayer_latitude", "21.4").putString("prayer_longitude", "39.8")
            .putBoolean("fajr_enable", true).putBoolean("maghrib_enable", true).apply()
        // An armed fajr alarm makes the cancellation visible.
        manager.scheduleAlarmClock(PrayTime(1, "fajr", 5 * 60, true))

        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        // Without exact alarms, rescheduling turns every prayer off, cancels the alarm and stops
        // the times service.
        manager.rescheduleAlarms()
        assertFalse(manager.hasAnyPrayerEnabled())
        assertTrue(scheduledAlarms(app).isEmpty())
        assertEquals(PrayerTimeService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)

        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        prefs(app).edit().putBoolean("asr_enable", true).apply()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // With exact alarms back but notifications off, a newly enabled asr is turned off as well.
        manager.rescheduleAlarms()
        assertFalse(manager.hasAnyPrayerEnabled())
    }

    @Test
    fun notificationPermissionResultStartsTheTimesServiceOrExplains() {
        val app = alarmApp()
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(PrayerTimesActivity::class.java).setup().get()
        // Set after the screen opened: without the permission, opening turns every prayer off.
        prefs(app).edit().putBoolean("asr_enable", true).apply()

        activity.requestNotificationPermission()
        var request = shadowOf(activity).lastRequestedPermission
        // A granted result starts the times service.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(PrayerTimeService::class.java.name in startedServices(app))

        activity.requestNotificationPermission()
        request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // A denied result shows the tip dialog once the main looper runs.
        idle()
        assertTrue(activity.supportFragmentManager.fragments.single() is TextTipDialog)
    }

    @Test
    fun tipButtonsRequestNotificationsOrOpenTheAppSettings() {
        alarmApp(granted = false)
        val activity = Robolectric.buildActivity(PrayerTimesActivity::class.java).setup().get()
        val dialog = TextTipDialog()
        DialogHelper.showDialog(dialog, activity, null)
        idle()

        // With third argument 0 the callback asks for notification permission and dismisses the
        // dialog.
        PrayerPermissionCallback(activity, dialog, 0).invoke(dialog)
        idle()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertFalse(dialog.isAdded)

        val settings = TextTipDialog()
        DialogHelper.showDialog(settings, activity, null)
        idle()
        // With 4 it opens this app's details settings instead.
        PrayerPermissionCallback(activity, settings, 4).invoke(settings)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
