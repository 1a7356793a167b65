package com.fenvaro.compass2.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.alarm.ringer.PrayerNotificationUpdater
import com.fenvaro.compass.qiblafinder.R

/** Keeps today's prayer times in a foreground notification, rebuilt on every start. */
class PrayerTimeService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel("foreground_service_channel", getString(R.string.compass_prayer_time), NotificationManager.IMPORTANCE_LOW)
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PrayerNotificationUpdater(this, null).invokeSuspend(Unit)
        return START_STICKY
    }
}
