package com.fenvaro.compass2.receiver

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.prayer.PrayerAlarmManager

/** Re-arms every enabled prayer's alarm when the home screen sends "init". */
class PrayerAlarmInitReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "init") {
            PrayerAlarmManager.lock.getInstance(context.applicationContext as Application).rescheduleAlarms()
        }
    }
}
