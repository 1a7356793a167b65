/*
 * Reports the app's user to the server at most once per calendar day and records when that
 * happened. doWork takes the first stored user, or creates a new one with a random UUID when none
 * exists, and then requires the app_name input. A known user is skipped until the local midnight
 * after its lastTime, while a new user skips that check and is flagged through aa. On success with
 * head code 200, a known user's lastTime is updated and a new user is inserted, so the row written
 * by the first run is the one later runs read.
 */
package com.fenvaro.promotion.statistics.worker

import android.content.Context
import android.text.TextUtils
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import api.ApiClient
import com.fenvaro.promotion.statistics.db.StatisticsDatabase
import entity.UserEntity
import java.net.HttpURLConnection
import java.util.Calendar
import java.util.UUID
import util.AppUtils

class StatisticsUserWorker(private val appContext: Context, private val workerParameters: WorkerParameters) :
    Worker(appContext, workerParameters) {

    private val databaseLazy = lazy {
        StatisticsDatabase.getInstance(appContext)
    }

    override fun doWork(): Result {
        val appName = workerParameters.inputData.getString("app_name")
        val database = databaseLazy.value
        val users = database.statisticsDao().getUsers()
        var isFirstTime = false
        val userEntity = if (users.isEmpty()) {
            isFirstTime = true
            // lastTime starts at Long.MIN_VALUE and is set to the current time just before the
            // insert; the user is stored only after the server accepts the report.
            UserEntity(UUID.randomUUID().toString(), Long.MIN_VALUE)
        } else {
            users[0]
        }
        if (appName.isNullOrEmpty() || TextUtils.isEmpty(appName)) {
            // A missing app_name returns retry, and a new user is not stored on this path.
            return Result.retry()
        }
        val userId = userEntity.userId
        userEntity.appName = appName
        userEntity.appVersion = AppUtils.getVersionName(appContext)
        if (!isFirstTime) {
            // A known user is reported at most once a day: wait until the midnight after the last report
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = userEntity.lastTime
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MILLISECOND] = 0
            // Example: a lastTime of 15:30 gives a threshold of 00:00 the next day, so a run at
            // 23:59 that same day returns success without sending anything.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val time = calendar.timeInMillis
            val current = System.currentTimeMillis()
            if (current < time) {
                return Result.success()
            }
        }
        try {
            val header = hashMapOf(
                "Content-Type" to "application/x-www-form-urlencoded",
                "Accept" to "application/json"
            )
            val parameter: HashMap<String, String?> = hashMapOf(
                "uu" to userId,
                "aa" to if (isFirstTime) {
                    "1"
                } else {
                    "0"
                },
                "ii" to userEntity.appName,
                "app_ver" to userEntity.appVersion,
                "rr" to System.currentTimeMillis().toString()
            )
            val userResult =
                ApiClient.createService(appContext.applicationContext).statisticsUser(header, parameter)
                    .execute()
            val isSuccessful = userResult.raw().isSuccessful
            if (!isSuccessful) {
                return Result.retry()
            }
            val body = userResult.body()
            if (body == null) {
                return Result.retry()
            }
            if (body.head.code == HttpURLConnection.HTTP_OK) {
                if (!isFirstTime) {
                    // lastTime moves forward only after the server accepts the report, so a failed
                    // report can be retried the same day.
                    database.statisticsDao().updateLastTime(userId, System.currentTimeMillis())
                } else {
                    userEntity.lastTime = System.currentTimeMillis()
                    // Store the new user inside a transaction
                    val dao = database.statisticsDao()
                    val db = dao.db
                    db.assertNotSuspendingTransaction()
                    db.beginTransaction()
                    try {
                        dao.userInsertAdapter.insert(userEntity)
                        // Marking the transaction successful before endTransaction commits the
                        // insert. If insert throws, endTransaction rolls it back and the outer
                        // catch returns retry.
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                }
                return Result.success()
            } else {
                return Result.retry()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // When the report was for a new user, no row has been written, so the next run creates
            // another random UUID and reports it as new again.
            return Result.retry()
        }
    }
}
