/*
 * Keeps prayer alarms in step with settings stored in the default SharedPreferences.
 * rescheduleAlarms first requires alarm permission, notification permission and enabled
 * notifications, and any failure clears every prayer flag, cancels all six alarms and stops
 * PrayerTimeService. With stored coordinates it computes today's times, sets an alarm clock for
 * each enabled prayer still ahead, and starts PrayerTimeService when any flag is on.
 * scheduleAlarmClock and cancelAlarm build the same ring PendingIntent from the prayer id, which
 * lets a cancel find the alarm that a schedule set.
 */
package app.prayer

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import androidx.core.app.NotificationManagerCompat
import com.fenvaro.compass2.model.Alarm
import com.fenvaro.compass2.model.PrayTime
import com.fenvaro.compass2.service.AlarmRingerService
import com.fenvaro.compass2.service.PrayerTimeService
import com.fenvaro.compass2.ui.activity.MainActivity
import compat.ServiceCompatHelper
import app.praytimes.PrayerTimeCalculator
import app.util.PermissionChecker
import java.util.Calendar
import java.util.Date

class PrayerAlarmManager(
    @JvmField val application: Application,
) {
    /**
     * Bound on first access, so constructing the manager does not read storage; every read and
     * write in this class goes through this one preferences file.
     */
    val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(application)
    }

    companion object {
        @Volatile
        @JvmField
        var instance: PrayerAlarmManager? = null

        @JvmField
        val lock = PrayerAlarmManagerHolder(2)

        var callback: () -> Unit = {}

        /**
         * Expects colon-separated hour and minute text and keeps today's date from
         * Calendar.getInstance(), replacing hour and minute and zeroing seconds and milliseconds,
         * so "05:12" gives today at 05:12:00.000. Text without a colon throws
         * IndexOutOfBoundsException and non-digits throw NumberFormatException.
         */
        fun parseTimeToCalendar(time: String): Calendar {
            return Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, time.split(":")[0].toInt())
                set(Calendar.MINUTE, time.split(":")[1].toInt())
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
        }
    }

    /**
     * Coordinates are stored as strings: a missing key yields "0.0", which rescheduleAlarms treats
     * as no location, while unparsable text throws NumberFormatException.
     */
    fun getLatitude(): Double {
        return preferences.getString("prayer_latitude", "0.0")?.toDouble() ?: 0.0
    }

    fun getLongitude(): Double {
        return preferences.getString("prayer_longitude", "0.0")?.toDouble() ?: 0.0
    }

    fun hasAnyPrayerEnabled(): Boolean {
        return preferences.getBoolean("fajr_enable", false) ||
                preferences.getBoolean("sunrise_enable", false) ||
                preferences.getBoolean("dhuhr_enable", false) ||
                preferences.getBoolean("asr_enable", false) ||
                preferences.getBoolean("maghrib_enable", false) ||
                preferences.getBoolean("isya_enable", false)
    }
    
    /**
     * Each flag is written with its own apply(), each prayer's alarm is cancelled, then
     * PrayerTimeService is stopped.
     */
    fun disableAllPrayers() {
        preferences.edit().putBoolean("fajr_enable", false).apply()
        preferences.edit().putBoolean("sunrise_enable", false).apply()
        preferences.edit().putBoolean("dhuhr_enable", false).apply()
        preferences.edit().putBoolean("asr_enable", false).apply()
        preferences.edit().putBoolean("maghrib_enable", false).apply()
        preferences.edit().putBoolean("isya_enable", false).apply()
        // cancelAlarm derives its PendingIntent from the id alone, so the empty name and zero
        // minute don't change which alarm is cancelled; ids 1 to 6 are the ones rescheduleAlarms
        // gives fajr through isya.
        for (id in 1..6) cancelAlarm(PrayTime(id, "", 0, false))

        application.stopService(
            Intent(application, PrayerTimeService::class.java)
                .setAction("dismiss")
        )
    }

    /**
     * The three checks run in this order, and each failure disables everything and returns, so no
     * alarm survives without the rights to fire and show it.
     */
    fun rescheduleAlarms() {
        if (!PermissionChecker.hasAlarmPermission(application)) {
            disableAllPrayers()
            return
        }
        if (!PermissionChecker.hasNotificationPermission(application)) {
            disableAllPrayers()
            return
        }
        val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationsEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.areNotificationsEnabled()
        } else {
           NotificationManagerCompat.from(application).areNotificationsEnabled()
        }
        if (!notificationsEnabled) {
            disableAllPrayers()
            return
        }
        // Both values must be non-zero, so without stored coordinates nothing is scheduled or
        // started and the flags stay as they are; a location exactly on the equator or prime
        // meridian is skipped the same way.
        if (getLatitude() != 0.0 && getLongitude() != 0.0) {
            val times = PrayerTimeCalculator.calculate(
                application,
                getLatitude(),
                getLongitude(),
                Calendar.getInstance().apply { time = Date() }
            )
            // Each prayer is set only when it is enabled and its time today is still ahead: at
            // 13:00 a dhuhr of "12:05" is skipped, while an asr of "15:30" is scheduled. Passed
            // times are not moved to tomorrow here.
            if (preferences.getBoolean("fajr_enable", false) && Calendar.getInstance()
                    .before(parseTimeToCalendar(times.fajr))
            ) {
                PrayTime(
                    1,
                    "fajr",
                    times.getMinuteOfDay(times.fajr),
                    preferences.getBoolean("fajr_enable", false)
                ).run {
                    cancelAlarm(this)
                    scheduleAlarmClock(this)
                }
            }
            if (preferences.getBoolean("sunrise_enable", false) && Calendar.getInstance()
                    .before(parseTimeToCalendar(times.sunrise))
            ) {
                PrayTime(
                    2,
                    "sunrise",
                    times.getMinuteOfDay(times.sunrise),
                    preferences.getBoolean("sunrise_enable", false)
                ).run {
                    cancelAlarm(this)
                    scheduleAlarmClock(this)
                }
            }
            if (preferences.getBoolean("dhuhr_enable", false) && Calendar.getInstance()
                    .before(parseTimeToCalendar(times.dhuhr))
            ) {
                PrayTime(
                    3,
                    "dhuhr",
                    times.getMinuteOfDay(times.dhuhr),
                    preferences.getBoolean("dhuhr_enable", false)
                ).run {
                    cancelAlarm(this)
                    scheduleAlarmClock(this)
                }
            }
            if (preferences.getBoolean("asr_enable", false) && Calendar.getInstance()
                    .before(parseTimeToCalendar(times.asr))
            ) {
                PrayTime(
                    4,
                    "asr",
                    times.getMinuteOfDay(times.asr),
                    preferences.getBoolean("asr_enable", false)
                ).run {
                    cancelAlarm(this)
                    scheduleAlarmClock(this)
                }
            }
            if (preferences.getBoolean("maghrib_enable", false) && Calendar.getInstance()
                    .before(parseTimeToCalendar(times.maghrib))
            ) {
                PrayTime(
                    5,
                    "maghrib",
                    times.getMinuteOfDay(times.maghrib),
                    preferences.getBoolean("maghrib_enable", false)
                ).run {
                    cancelAlarm(this)
                    scheduleAlarmClock(this)
                }
            }
            if (preferences.getBoolean("isya_enable", false) && Calendar.getInstance()
                    .before(parseTimeToCalendar(times.isya))
            ) {
                PrayTime(
                    6,
                    "isya",
                    times.getMinuteOfDay(times.isya),
                    preferences.getBoolean("isya_enable", false)
                ).run {
                    cancelAlarm(this)
                    scheduleAlarmClock(this)
                }
            }
            // The service starts whenever any flag is on, even if every enabled time has already
            // passed today; on O and later the start goes through ServiceCompatHelper as a
            // foreground start.
            if (hasAnyPrayerEnabled()) {
                Intent(application, PrayerTimeService::class.java).also {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ServiceCompatHelper.startForegroundService(application, it)
                    } else {
                        application.startService(it)
                    }
                }
            }
        }
    }
    

    /**
     * Wraps the prayer in an Alarm with the same id and minute, adhan on and volume 0, and
     * registers it with setAlarmClock at triggerTimeMillis.
     */
    fun scheduleAlarmClock(prayTime: PrayTime) {
        Alarm(
            id = prayTime.id,
            label = null,
            isEnable = true,
            minuteOfDay = prayTime.minuteOfDay,
            volume = 0,
            isAdhan = true
        ).run {
            val alarmManager = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Tapping the system's alarm-clock info opens MainActivity; the request code is the
            // prayer id, so each prayer keeps its own show intent.
            val showIntent = Intent(application, MainActivity::class.java).let { intent ->
                PendingIntent.getActivity(
                    application,
                    id,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            // Action, component and request code must match cancelAlarm exactly; the alarmId extra
            // carries the id to AlarmRingerService but plays no part in PendingIntent matching.
            val ringIntent = Intent(application, AlarmRingerService::class.java)
                .setAction("ring")
                .putExtra("alarmId", id)
            // From O on, ServiceCompatHelper builds the PendingIntent for a foreground service
            // start; older releases use a plain service PendingIntent.
            val ringPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ServiceCompatHelper.getForegroundService(
                    application,
                    id,
                    ringIntent
                )
            } else {
                PendingIntent.getService(
                    application,
                    id,
                    ringIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            AlarmManager.AlarmClockInfo(triggerTimeMillis, showIntent).run {
                alarmManager.setAlarmClock(this, ringPendingIntent)
            }
        }
    }

    /**
     * Rebuilds the ring PendingIntent exactly as scheduleAlarmClock does, so AlarmManager.cancel
     * finds the matching alarm; only the id feeds the intent, so the minute passed in has no
     * effect.
     */
    fun cancelAlarm(prayTime: PrayTime) {
        Alarm(
            id = prayTime.id,
            label = null,
            isEnable = true,
            minuteOfDay = prayTime.minuteOfDay,
            volume = 0,
            isAdhan = true
        ).run {
            val ringIntent = Intent(application, AlarmRingerService::class.java)
                .setAction("ring")
                .putExtra("alarmId", id)
            // This branch must mirror scheduleAlarmClock's: a PendingIntent built another way,
            // such as a plain service intent where a foreground one was registered, would not
            // match, and the alarm would stay set.
            val ringPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ServiceCompatHelper.getForegroundService(
                    application,
                    id,
                    ringIntent
                )
            } else {
                PendingIntent.getService(
                    application,
                    id,
                    ringIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            (application.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                .cancel(ringPendingIntent)
        }
    }
}
