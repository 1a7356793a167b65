/*
 * Uploads locally stored statistics events and deletes them once the server accepts them. doWork
 * reads the first stored user, loads up to 50 joined event rows grouped by event name, and then
 * makes one of two requests. With several names it sends a JSON map of name to count through
 * statisticsEventList; with one name it sends that name and its count through statisticsEvent.
 * Sent rows are deleted only when the response is HTTP-successful, has a body and carries head
 * code 200. Any other outcome, including an exception, returns retry, so WorkManager runs the
 * worker again.
 */
package com.fenvaro.promotion.statistics.worker

import android.content.Context
import android.text.TextUtils
import androidx.room.AmbiguousColumnResolver
import androidx.room.RoomSQLiteQuery
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import api.ApiClient
import com.fenvaro.promotion.statistics.db.StatisticsDatabase
import util.AppUtils
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import entity.EventEntity
import okio.Buffer
import java.io.IOException
import java.net.HttpURLConnection

class StatisticsEventWorker(private val appContext: Context, private val workerParameters: WorkerParameters) :
    Worker(appContext, workerParameters) {

    /**
     * Lazy, so the database is opened only when doWork first uses it, and the same instance is
     * reused for the rest of the run.
     */
    private val databaseLazy = lazy {
        StatisticsDatabase.getInstance(appContext)
    }

    override fun doWork(): Result {
        val userEntities = databaseLazy.value.statisticsDao().getUsers()
        if (userEntities.isEmpty()) {
            // With no stored user there is no identity to report under, so the work fails and is
            // not retried.
            return Result.failure()
        }
        // Only the first user row is used; its userId is the fallback identity for the requests.
        val userEntity = userEntities[0]
        // Stored events grouped by event name (at most 50 joined rows per run)
        val dao = databaseLazy.value.statisticsDao()
        // The query takes no bind arguments, and it must be released in the finally block after
        // the cursor is closed.
        val query = RoomSQLiteQuery.acquire(
            "SELECT child.event_name, parent.* FROM event AS child JOIN event AS parent ON child.event_id == parent.event_id LIMIT 50",
            0
        )
        dao.db.assertNotSuspendingTransaction()
        val cursor = dao.db.query(query, null)
        val eventGroup = LinkedHashMap<String?, MutableList<EventEntity>>()
        try {
            // Both sides of the self-join expose event_name, so the resolver maps the ambiguous
            // names. indices[0][0] is child.event_name, and indices[1] holds the parent's
            // event_name, event_id and user_id in that order.
            val indices = AmbiguousColumnResolver.resolve(
                cursor.columnNames,
                arrayOf(arrayOf("event_name"), arrayOf("event_name", "event_id", "user_id"))
            )
            while (cursor.moveToNext()) {
                val groupKey = if (cursor.isNull(indices[0][0])) null else cursor.getString(indices[0][0])
                // The group is created before the null check below, so a name can end up with an
                // empty list; both send paths skip empty groups.
                val group = eventGroup.getOrPut(groupKey) { ArrayList() }
                if (cursor.isNull(indices[1][0]) && cursor.isNull(indices[1][1]) && cursor.isNull(indices[1][2])) {
                    continue
                }
                val rowName = if (cursor.isNull(indices[1][0])) null else cursor.getString(indices[1][0])
                val rowId = cursor.getLong(indices[1][1])
                val rowUserId = if (cursor.isNull(indices[1][2])) null else cursor.getString(indices[1][2])
                group.add(EventEntity(rowId, rowName, rowUserId))
            }
        } finally {
            cursor.close()
            query.release()
        }
        // Nothing stored means nothing to send, which counts as success.
        if (eventGroup.isEmpty()) {
            return Result.success()
        }
        val appName = workerParameters.inputData.getString("app_name")
        // A missing app_name is treated as permanent, so the work fails instead of retrying.
        if (appName.isNullOrEmpty() || TextUtils.isEmpty(appName)) {
            return Result.failure()
        }
        val appVer = AppUtils.getVersionName(appContext)
        val header = hashMapOf(
            "Content-Type" to "application/x-www-form-urlencoded",
            "Accept" to "application/json"
        )
        // Example: groups open with 3 rows and click with 2 rows produce the data value
        // {"open":3,"click":2}.
        if (eventGroup.size > 1) {
            // Several event names: send the count of each name as one JSON map
            try {
                val map = LinkedHashMap<String?, Int>()
                for (entry in eventGroup) {
                    // Skipping empty groups keeps names with no rows out of the JSON.
                    if (entry.value.isEmpty()) {
                        continue
                    }
                    map[entry.key] = entry.value.size
                }
                val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                val adapter = moshi.adapter<Map<*, *>>(Map::class.java)
                val buffer = Buffer()
                try {
                    adapter.toJson(buffer, map)
                } catch (e: IOException) {
                    throw AssertionError(e)
                }
                val entityString = buffer.readUtf8()
                val parameter: HashMap<String, String?> = hashMapOf(
                    "uu" to userEntity.userId,
                    "ii" to appName,
                    "app_ver" to appVer,
                    "data" to entityString
                )
                val eventResult =
                    ApiClient.createService(appContext)
                        .statisticsEventList(header, parameter).execute()
                // The checks run in order: HTTP status first, then presence of a body, then the
                // server's own head code.
                val isSuccessful = eventResult.raw().isSuccessful
                if (!isSuccessful) {
                    return Result.retry()
                }
                val body = eventResult.body()
                if (body == null) {
                    return Result.retry()
                }
                if (body.head.code == HttpURLConnection.HTTP_OK) {
                    // Every group read in this run is deleted, because all of their counts went
                    // into the one request.
                    for (entityList in eventGroup.values) {
                        databaseLazy.value.statisticsDao().deleteEvents(entityList)
                    }
                    return Result.success()
                } else {
                    return Result.retry()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return Result.retry()
            }
        } else {
            // A single event name: send how many times it occurred
            var eventName: String? = ""
            var events: List<EventEntity> = ArrayList()
            // Only one entry exists on this path, so the loop takes it and stops.
            for (entry in eventGroup) {
                eventName = entry.key
                events = entry.value
                break
            }
            // The group held no usable rows, so nothing is sent and the run still succeeds.
            if (events.isEmpty()) {
                return Result.success()
            }
            try {
                // The event's own userId is preferred; the stored user's id is used when it is
                // null or empty.
                val userId = if (TextUtils.isEmpty(events[0].userId)) {
                    userEntity.userId
                } else {
                    events[0].userId
                }
                val parameter: HashMap<String, String?> = hashMapOf(
                    "uu" to userId,
                    "evn" to eventName,
                    "ii" to appName,
                    "app_ver" to appVer,
                    "val" to events.size.toString()
                )
                val eventResult =
                    ApiClient.createService(appContext)
                        .statisticsEvent(header, parameter).execute()
                val isSuccessful = eventResult.raw().isSuccessful
                if (!isSuccessful) {
                    return Result.retry()
                }
                val body = eventResult.body()
                if (body == null) {
                    return Result.retry()
                }
                if (body.head.code == HttpURLConnection.HTTP_OK) {
                    // Only this group's rows are deleted, after the server confirms them.
                    databaseLazy.value.statisticsDao().deleteEvents(events)
                    return Result.success()
                } else {
                    return Result.retry()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return Result.retry()
            }
        }
    }
}
