package com.fenvaro.compass2.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.PowerManager
import android.os.Vibrator
import androidx.lifecycle.LifecycleService
import app.alarm.ringer.startForegroundAlarm
import app.alarm.ringer.stopRingerAlarm
import app.alarm.ringer.SystemServiceProvider
import com.fenvaro.compass.qiblafinder.R
import kotlinx.coroutines.Job

/**
 * Rings a prayer's alarm: "ring" (with alarmId) starts the alarm notification and the vibration,
 * "dismiss" stops them.
 */
class AlarmRingerService : LifecycleService() {

    val notificationManager: Lazy<NotificationManager> =
        lazy { SystemServiceProvider(this, 0).invoke() as NotificationManager }

    val vibrator = lazy(SystemServiceProvider(this, 2))

    private val wakeLock = lazy(SystemServiceProvider(this, 1))

    var ringJob: Job? = null

    var dismissJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        val name = getString(R.string.compass_prayer_time)
        notificationManager.value.createNotificationChannels(
            listOf(
                NotificationChannel("com.fenvaro.compass2.alarmPriming", name, NotificationManager.IMPORTANCE_LOW),
                NotificationChannel("com.fenvaro.compass2.alarms", name, NotificationManager.IMPORTANCE_HIGH),
                NotificationChannel("com.fenvaro.compass2.missedAlarms", name, NotificationManager.IMPORTANCE_DEFAULT),
            )
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        when (intent?.action) {
            "ring" -> {
                (wakeLock.value as PowerManager.WakeLock).acquire(60_000L)
                startForegroundAlarm(this, intent.getIntExtra("alarmId", 0))
            }
            "dismiss" -> stopRingerAlarm(this)
        }
        return START_NOT_STICKY
    }

    fun stopAlarm() {
        ringJob?.cancel()
        dismissJob?.cancel()
        (vibrator.value as Vibrator).cancel()
        if (wakeLock.isInitialized()) (wakeLock.value as PowerManager.WakeLock).release()
        notificationManager.value.cancel(4318)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    companion object {
        @JvmField
        val vibrationPattern = longArrayOf(0L, 1000L, 1000L)
    }
}
