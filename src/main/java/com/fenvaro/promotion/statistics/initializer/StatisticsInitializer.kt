/*
 * Schedules statistics reporting at app start: a one-time user report a few seconds after launch
 * and a periodic event upload every 20 minutes. Both need a network connection and both carry the
 * app name as input. The application must implement StatisticsConfig, and this initializer runs
 * only after WorkManager's own initializer.
 */
package com.fenvaro.promotion.statistics.initializer

import android.content.Context
import android.text.TextUtils

import androidx.startup.Initializer
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer

import com.fenvaro.promotion.statistics.exception.StatisticsConfigException
import com.fenvaro.promotion.statistics.worker.StatisticsEventWorker
import com.fenvaro.promotion.statistics.worker.StatisticsUserWorker

import config.StatisticsConfig

import java.util.concurrent.TimeUnit

import util.AppUtils

class StatisticsInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        var appName: String? = null
        val application = AppUtils.getApplication(context)
        // If the application can't be resolved, appName stays null and is still put into both
        // inputs. If it resolves but doesn't implement StatisticsConfig, startup fails with
        // StatisticsConfigException.
        if (application != null) {
            if (application is StatisticsConfig) {
                appName = "Compass2"
                if (TextUtils.isEmpty(appName)) throw StatisticsConfigException(0)
            } else throw StatisticsConfigException(0)
        }
        // user worker
        val userWorkRequestBuilder = OneTimeWorkRequest.Builder(StatisticsUserWorker::class.java)
        val userInputData: Data = Data.Builder().putString("app_name", appName).build()
        // initial access
        userWorkRequestBuilder.setInitialDelay(5, TimeUnit.SECONDS)
        userWorkRequestBuilder.setInputData(userInputData)
        userWorkRequestBuilder.setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        // Linear backoff adds 10 s per attempt, so a worker that asks to retry waits about 10 s,
        // then 20 s, then 30 s.
        userWorkRequestBuilder.setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
        val userWorkRequest = userWorkRequestBuilder.build()

        // KEEP drops this request only while a StatisticsUserWorker request is still pending or
        // running, so a finished report is queued again on the next start.
        WorkManager.getInstance(context).beginUniqueWork("StatisticsUserWorker", ExistingWorkPolicy.KEEP, userWorkRequest).enqueue()

        // event worker
        val eventInputData: Data = Data.Builder().putString("app_name", appName).build()
        // The 20-minute period is above WorkManager's 15-minute minimum, so it is used as given.
        val eventWorkRequestBuilder = PeriodicWorkRequest.Builder(StatisticsEventWorker::class.java, 20, TimeUnit.MINUTES)
        eventWorkRequestBuilder.setInputData(eventInputData)
        // initial access
        eventWorkRequestBuilder.setInitialDelay(10, TimeUnit.SECONDS)
        eventWorkRequestBuilder.setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())

        val eventWorkRequest = eventWorkRequestBuilder.build()
        // KEEP leaves the periodic event request in place, so repeated app starts do not queue
        // another one.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("StatisticsEventWorker", ExistingPeriodicWorkPolicy.KEEP, eventWorkRequest)

        return Unit
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(WorkManagerInitializer::class.java)
    }
}
