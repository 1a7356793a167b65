/*
 * Keeps the ringing alarm notification alive by rebuilding and re-posting it in a loop that ends
 * only when the calling coroutine is cancelled. Each post carries a dismiss action, which sends
 * the alarm id back to AlarmRingerService, and a full-screen intent that opens
 * PrayerAlarmRingerActivity.
 */
package app.alarm.ringer

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.service.AlarmRingerService
import com.fenvaro.compass2.ui.activity.praytime.PrayerAlarmRingerActivity
import kotlinx.coroutines.delay

// Re-posts the ringing notification every two seconds until cancelled.
internal suspend fun repeatAlarmNotification(
    service: AlarmRingerService,
    message: String,
    alarmId: Int,
) {
    // The loop has no exit condition, and delay is its only suspension point, so cancellation
    // takes effect there.
    while (true) {
        // Sound and vibration are set to null below, so each two-second re-post stays silent.
        val notification = NotificationCompat.Builder(service, "com.fenvaro.compass2.alarms")
            .setSmallIcon(R.drawable.round_alarm_24)
            .setContentTitle(service.getString(R.string.compass_prayer_time))
            .setContentText(message)
            .addAction(
                R.drawable.baseline_close_24, "dismiss", PendingIntent.getService(
                    service, 98, Intent(
                        service, AlarmRingerService::class.java
                    ).setAction("dismiss").putExtra("alarmId", alarmId),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setFullScreenIntent(
                PendingIntent.getActivity(
                    service, 99, Intent(
                        service, PrayerAlarmRingerActivity::class.java
                    ), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                ), true
            )
            .apply {
                // Public visibility shows the full alarm text on a secure lock screen.
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setShowWhen(false)
            }
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setSound(null)
            .setVibrate(null)
            .build()
        // Because every round uses the same id, the user sees one notification that is refreshed
        // in place.
        service.notificationManager.value.notify(4318, notification)
        delay(2000L)
    }
}
