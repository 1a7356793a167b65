/*
 * After a one-minute wait, posts an auto-cancelling missed-alarm notification showing the message
 * on its own channel under id 5, then stops the alarm through the service.
 */
package app.alarm.ringer

import androidx.core.app.NotificationCompat
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.service.AlarmRingerService
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.minutes

internal suspend fun notifyMissedAlarm(
    service: AlarmRingerService,
    message: String,
    alarmId: Int,
) {
    // If the calling coroutine is cancelled during this wait, neither the notification nor
    // stopAlarm runs.
    delay(1.minutes)
    val notification = NotificationCompat.Builder(service, "com.fenvaro.compass2.missedAlarms")
        .setSmallIcon(R.drawable.round_alarm_24)
        .setContentTitle(service.getString(R.string.compass_prayer_time))
        .setContentText(message)
        .setShowWhen(true)
        .setAutoCancel(true)
        .build()
    service.notificationManager.value.notify(5, notification)
    service.stopAlarm()
}
