/*
 * Starts an alarm by putting the service in the foreground with a notification showing the current
 * weekday and time. It then starts a vibration that repeats without end and launches two
 * coroutines in the service's lifecycle scope. One coroutine re-posts the ringing notification
 * under the same id. The other waits a minute, then posts a missed-alarm notice and stops the
 * alarm. Both jobs are stored on the service, so a later call replaces them.
 */
package app.alarm.ringer

import android.media.AudioAttributes
import android.os.Build
import android.os.VibrationAttributes
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.format.DateUtils
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.service.AlarmRingerService
import kotlinx.coroutines.launch

internal fun startForegroundAlarm(service: AlarmRingerService, alarmId: Int) = with(service) {
    val pattern = AlarmRingerService.vibrationPattern
    // This weekday-and-time string is both this notification's text and the message passed to both
    // coroutines.
    val formattedDate = DateUtils.formatDateTime(
        service,
        System.currentTimeMillis(),
        DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY
    )
    val notification = NotificationCompat.Builder(service, "com.fenvaro.compass2.alarmPriming")
        .setSmallIcon(R.drawable.round_alarm_24)
        .setContentTitle(service.getString(R.string.compass_prayer_time))
        .setContentText(formattedDate)
        .setLocalOnly(true)
        .setOngoing(true)
        .setShowWhen(false)
        .build()

    // Id 4318 is also used by repeatAlarmNotification, so its re-posts replace this notification
    // instead of adding another.
    startForeground(4318, notification)
    // On API 33 and up the call takes VibrationAttributes; on 26 to 32 it takes AudioAttributes
    // with a VibrationEffect; older versions use the raw-pattern overload. A repeat index of 0
    // loops the pattern from its start until the vibration is cancelled.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val vibrationAttributes = VibrationAttributes.Builder()
            .setUsage(VibrationAttributes.USAGE_ALARM)
            .build()
        (vibrator.value as Vibrator).vibrate(VibrationEffect.createWaveform(pattern, 0), vibrationAttributes)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build()
        (vibrator.value as Vibrator).vibrate(VibrationEffect.createWaveform(pattern, 0), audioAttributes)
    } else {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build()
        @Suppress("DEPRECATION")
        (vibrator.value as Vibrator).vibrate(pattern, 0, audioAttributes)
    }

    // This loop never returns; it stops only when ringJob is cancelled. An earlier alarm's loop
    // is cancelled first, so the dismiss that cancels ringJob stops every re-post.
    ringJob?.cancel()
    ringJob = lifecycleScope.launch {
        repeatAlarmNotification(
            service = service,
            alarmId = alarmId,
            message = formattedDate,
        )
    }
    // Replacing the previous dismissJob restarts the one-minute missed-alarm timer for the newest
    // alarm.
    dismissJob?.cancel()
    dismissJob = lifecycleScope.launch {
        notifyMissedAlarm(
            service = service,
            message = formattedDate,
            alarmId = alarmId,
        )
    }

}
