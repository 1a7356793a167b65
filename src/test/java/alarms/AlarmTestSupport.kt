package alarms

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.preference.PreferenceManager
import app.prayer.PrayerAlarmManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs
import testsupport.FreshApp

/** The application with a fresh PrayerAlarmManager and, unless told otherwise, every grant. */
fun alarmApp(granted: Boolean = true): Application {
    FreshApp.reset()
    val app = RuntimeEnvironment.getApplication()
    if (granted) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }
    return app
}

fun prefs(app: Application) = PreferenceManager.getDefaultSharedPreferences(app)

fun scheduledAlarms(app: Application) = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms

/** Sets the default zone so that the local clock shows hour:minute now; returns its offset in minutes. */
fun zoneWithLocalTime(hour: Int, minute: Int): Int {
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    val now = utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE)
    var offset = ((hour * 60 + minute - now) % 1440 + 1440) % 1440
    if (offset > 720) offset -= 1440
    val a = abs(offset)
    TimeZone.setDefault(TimeZone.getTimeZone("GMT%c%02d:%02d".format(if (offset < 0) '-' else '+', a / 60, a % 60)))
    return offset
}

/** Today at "HH:mm" in the default zone. */
fun todayAt(time: String): Long = Calendar.getInstance().apply {
    set(Calendar.HOUR_OF_DAY, time.substring(0, 2).toInt())
    set(Calendar.MINUTE, time.substring(3, 5).toInt())
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

/** The services started so far, in order (the prayer screen also starts its location service). */
fun startedServices(app: Application): List<String> =
    generateSequence { shadowOf(app).nextStartedService }.map { it.component!!.className }.toList()
