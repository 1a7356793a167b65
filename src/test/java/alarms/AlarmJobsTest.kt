/*
 * Runs each prayer-alarm job under Robolectric: a prayer switch arming and cancelling an alarm
 * clock, and the ringer service's notifications, vibration, wake lock and timeout. It also covers
 * the dismiss action, the ringer screen, the foreground prayer-times service and the init
 * broadcast. Tests set the default time zone to pin the local clock, and restoreZone puts the
 * saved zone back after each test. Armed alarms are told apart by the alarmId extra in their
 * pending intent, which carries the prayer's id.
 */
package alarms

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import app.praytimes.PrayerTimeCalculator
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.model.PrayTime
import com.fenvaro.compass2.receiver.PrayerAlarmInitReceiver
import com.fenvaro.compass2.service.AlarmRingerService
import com.fenvaro.compass2.service.PrayerTimeService
import com.fenvaro.compass2.ui.activity.praytime.PrayerAlarmRingerActivity
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity
import app.prayer.PrayerAlarmManager
import app.prayer.PrayTimeToggleListener
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone

/** One test per job of the prayer alarms. */
@RunWith(RobolectricTestRunner::class)
class AlarmJobsTest {
    private val savedZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(savedZone)

    @Test
    fun switchOnSchedulesTheAlarmClockAndOffCancelsIt() {
        val app = alarmApp()
        // Local noon, so 13:30 is still ahead today.
        zoneWithLocalTime(12, 0)
        val activity = Robolectric.buildActivity(PrayerTimesActivity::class.java).setup().get()
        val switch = Switch(activity)
        // Prayer id 3, dhuhr, at minute of day 13 * 60 + 30 = 810, that is 13:30.
        switch.setOnCheckedChangeListener(PrayTimeToggleListener(activity, PrayTime(3, "dhuhr", 13 * 60 + 30, false)))

        // Checking the switch fires the listener, which arms the alarm, stores dhuhr_enable and
        // starts the times service.
        switch.isChecked = true

        val alarm = scheduledAlarms(app).single()
        assertEquals(todayAt("13:30"), alarm.triggerAtTime)
        // The alarm is an alarm clock, so the same time shows in its alarm-clock info.
        assertEquals(todayAt("13:30"), alarm.alarmClockInfo!!.triggerTime)
        // The alarm fires a foreground-service start of the ringer with action ring and the prayer
        // id.
        val ring = shadowOf(alarm.operation)
        assertTrue(ring.isForegroundService)
        assertEquals(AlarmRingerService::class.java.name, ring.savedIntent.component!!.className)
        assertEquals("ring", ring.savedIntent.action)
        assertEquals(3, ring.savedIntent.getIntExtra("alarmId", 0))
        assertTrue(prefs(app).getBoolean("dhuhr_enable", false))
        assertTrue(PrayerTimeService::class.java.name in startedServices(app))

        // Unchecking cancels the alarm, stores false and stops the times service.
        switch.isChecked = false

        assertTrue(scheduledAlarms(app).isEmpty())
        assertFalse(prefs(app).getBoolean("dhuhr_enable", true))
        // Drains all stop records, since this stop need not be the latest one.
        assertTrue(PrayerTimeService::class.java.name in generateSequence { shadowOf(app).nextStoppedService }.map { it.component!!.className }.toList())
    }

    @Test
    fun ringingPostsTheFullScreenAlarmVibratesRepostsAndTurnsIntoTheMissedNotice() {
        val app = alarmApp()
        // A ring start for alarm id 4, delivered as the service's first command.
        val controller = Robolectric.buildService(
            AlarmRingerService::class.java,
            Intent(app, AlarmRingerService::class.java).setAction("ring").putExtra("alarmId", 4)
        ).create().startCommand(0, 1)
        val service = controller.get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val vibrator = shadowOf(app.getSystemService(VibratorManager::class.java).defaultVibrator)

        // All three channels exist once the first ring is handled.
        assertEquals(
            listOf("com.fenvaro.compass2.alarmPriming", "com.fenvaro.compass2.alarms", "com.fenvaro.compass2.missedAlarms"),
            notifications.notificationChannels.map { it.id }.sorted()
        )
        // The service goes foreground on the priming channel under id 4318. The notification then
        // kept under that id is the ringing one on the alarms channel, whose full-screen intent
        // opens the ringer screen.
        assertEquals(4318, shadowOf(service).lastForegroundNotificationId)
        assertEquals("com.fenvaro.compass2.alarmPriming", shadowOf(service).lastForegroundNotification.channelId)
        assertTrue(vibrator.isVibrating)
        assertArrayEquals(AlarmRingerService.vibrationPattern, vibrator.pattern)
        // Repeat index 0 loops the whole pattern until it is cancelled.
        assertEquals(0, vibrator.repeat)
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
        val ringing = notifications.getNotification(4318)
        assertEquals("com.fenvaro.compass2.alarms", ringing.channelId)
        assertEquals(
            PrayerAlarmRingerActivity::class.java.name,
            shadowOf(ringing.fullScreenIntent).savedIntent.component!!.className
        )

        // Removing the ringing notification from outside: within two seconds it is posted again.
        app.getSystemService(NotificationManager::class.java).cancel(4318)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotNull(notifications.getNotification(4318))

        // A minute later the ringing times out. The missed notice appears under id 5, the ringing
        // notification is gone, vibration and the wake lock end, and the service stops itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertEquals("com.fenvaro.compass2.missedAlarms", notifications.getNotification(5).channelId)
        assertNull(notifications.getNotification(4318))
        assertTrue(vibrator.isCancelled)
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun dismissActionStopsTheRinging() {
        val app = alarmApp()
        val ring = Intent(app, AlarmRingerService::class.java).setAction("ring").putExtra("alarmId", 1)
        val controller = Robolectric.buildService(AlarmRingerService::class.java, ring).create().startCommand(0, 1)
        // A second alarm while the first still rings: one dismiss stops both.
        controller.withIntent(Intent(ring).putExtra("alarmId", 2)).startCommand(0, 2)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The ringing notification has exactly one action, dismiss; its saved intent goes back to
        // the service as a start.
        val dismiss = shadowOf(notifications.getNotification(4318).actions.single().actionIntent).savedIntent

        controller.withIntent(dismiss).startCommand(0, 3)
        // Idling past the timeout shows that, after dismiss, no missed notice or repost appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))

        assertEquals(0, notifications.size())
        assertTrue(shadowOf(app.getSystemService(VibratorManager::class.java).defaultVibrator).isCancelled)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    @Test
    fun ringerScreenOpensAndCloses() {
        // Started without any alarm intent, the screen lays out its dismiss button and is already
        // finishing.
        val activity = Robolectric.buildActivity(PrayerAlarmRingerActivity::class.java).setup().get()

        assertNotNull(activity.findViewById<Button>(R.id.dismiss))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun timesServiceRunsInTheForegroundWithTodaysTimes() {
        val app = alarmApp()
        // Coordinates are stored as strings.
        prefs(app).edit().putString("prayer_latitude", "21.4225").putString("prayer_longitude", "39.8262").apply()

        // The service goes foreground under id 1 on foreground_service_channel, creating that
        // channel.
        val service = Robolectric.buildService(PrayerTimeService::class.java).create().startCommand(0, 1).get()

        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(1, shadowOf(service).lastForegroundNotificationId)
        assertEquals("foreground_service_channel", notification.channelId)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("foreground_service_channel"))
        assertEquals(PrayerTimesActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        // Same inputs and today's calendar, so these are the times the notification should show
        // unless midnight passes in between.
        val times = PrayerTimeCalculator.calculate(app, 21.4225, 39.8262, Calendar.getInstance())
        // The content view is a RemoteViews; applying it inflates a real view so the five time
        // fields can be read.
        val view: View = notification.contentView.apply(app, null)
        assertEquals(times.getTime(times.fajr), view.findViewById<TextView>(R.id.notification_fajr_value_tv).text.toString())
        assertEquals(times.getTime(times.dhuhr), view.findViewById<TextView>(R.id.notification_dhuhr_value_tv).text.toString())
        assertEquals(times.getTime(times.asr), view.findViewById<TextView>(R.id.notification_asr_value_tv).text.toString())
        assertEquals(times.getTime(times.maghrib), view.findViewById<TextView>(R.id.notification_maghrib_value_tv).text.toString())
        assertEquals(times.getTime(times.isya), view.findViewById<TextView>(R.id.notification_isya_value_tv).text.toString())
    }

    @Test
    fun initBroadcastReArmsEnabledPrayersAndDisablingAllCancelsThem() {
        val app = alarmApp()
        // Shortly after local midnight, at a place whose solar time matches the zone, so every
        // prayer of the day is still ahead.
        val offset = zoneWithLocalTime(1, 0)
        val latitude = 10.0
        val longitude = offset / 4.0 + 0.5
        // Only fajr, asr and isya are enabled.
        prefs(app).edit().putString("prayer_latitude", "$latitude").putString("prayer_longitude", "$longitude")
            .putBoolean("fajr_enable", true).putBoolean("asr_enable", true).putBoolean("isya_enable", true).apply()

        // The init action re-arms each enabled prayer and starts the times service.
        PrayerAlarmInitReceiver().onReceive(app, Intent(app, PrayerAlarmInitReceiver::class.java).setAction("init"))

        val times = PrayerTimeCalculator.calculate(app, latitude, longitude, Calendar.getInstance())
        val armed = scheduledAlarms(app).associate {
            shadowOf(it.operation).savedIntent.getIntExtra("alarmId", 0) to it.triggerAtTime
        }
        // Ids 1, 4 and 6 are armed at today's computed fajr, asr and isya times; no other prayer
        // gets an alarm.
        assertEquals(mapOf(1 to todayAt(times.fajr), 4 to todayAt(times.asr), 6 to todayAt(times.isya)), armed)
        assertTrue(PrayerTimeService::class.java.name in startedServices(app))

        // Turning all prayers off cancels every armed alarm and clears the enable flags.
        PrayerAlarmManager.lock.getInstance(app).disableAllPrayers()

        assertTrue(scheduledAlarms(app).isEmpty())
        assertFalse(PrayerAlarmManager.lock.getInstance(app).hasAnyPrayerEnabled())
    }
}
