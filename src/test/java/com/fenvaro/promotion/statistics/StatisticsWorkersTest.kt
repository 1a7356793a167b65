/*
 * Tests the statistics module's two uploads against a MockWebServer on loopback. The first is the
 * user ping, run through a test WorkManager. The second is the event upload worker, run directly.
 * The server's root URL reaches the module through the "statistics.url" system property. The tests
 * read the user and event tables of StatisticsDatabase to check what is kept, written or deleted
 * after each kind of reply. After each test, the server is shut down, the property is cleared and
 * the database singleton is closed and set to null, so later tests do not share the open instance.
 */
package com.fenvaro.promotion.statistics

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.fenvaro.promotion.statistics.db.StatisticsDatabase
import com.fenvaro.promotion.statistics.initializer.StatisticsInitializer
import com.fenvaro.promotion.statistics.worker.StatisticsEventWorker
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Both uploads against a MockWebServer on 127.0.0.1, with the workers on a background thread. */
@RunWith(RobolectricTestRunner::class)
class StatisticsWorkersTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * It is single-threaded, so ping can wait for all earlier worker runs by submitting an empty
     * task and blocking on it.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val server = MockWebServer()
    /**
     * A reply counts as acknowledged only when head.code is 200. A 500 in the head with HTTP
     * status 200 is treated like a failure by the tests below.
     */
    private val ok = """{"head":{"code":200,"msg":"ok"}}"""
    /**
     * A getter, not a stored value, so each access goes through getInstance again rather than
     * keeping a handle that stop() has closed.
     */
    private val db get() = StatisticsDatabase.getInstance(app).openHelper.writableDatabase

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        System.setProperty("statistics.url", server.url("/").toString())
    }

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty("statistics.url")
        StatisticsDatabase.instance?.close()
        StatisticsDatabase.instance = null
        executor.shutdown()
    }

    /**
     * Waits up to five seconds for the next request; if none came, the !! fails the test.
     */
    private fun next(): RecordedRequest = server.takeRequest(5, TimeUnit.SECONDS)!!

    /**
     * Splits the form body at "&" and each pair at its first "=", URL-decoding only the value. For
     * example, "aa=1&ii=Compass2" gives {aa=1, ii=Compass2}. If a key repeats, associate keeps its
     * last value.
     */
    private fun fields(request: RecordedRequest): Map<String, String> {
        assertEquals("POST", request.method)
        assertTrue(request.getHeader("Content-Type")!!.startsWith("application/x-www-form-urlencoded"))
        return request.body.readUtf8().split("&").associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
    }

    /**
     * Reads the first column of the first row, so it serves both COUNT(*) queries and single-value
     * reads such as last_time.
     */
    private fun count(sql: String): Long = db.query(sql).use { it.moveToFirst(); it.getLong(0) }

    /** Starts the module as the app does and runs the user work once, answering with [reply]. */
    private fun ping(reply: MockResponse?): WorkInfo.State {
        // A null reply enqueues nothing; it is used when no request is expected.
        reply?.let(server::enqueue)
        StatisticsInitializer().create(app)
        val workManager = WorkManager.getInstance(app)
        // last() picks the most recently added entry for the unique work name.
        val id = workManager.getWorkInfosForUniqueWork("StatisticsUserWorker").get().last().id
        // The test driver marks the initial delay and constraints as met, so the work runs now
        // instead of waiting.
        WorkManagerTestInitHelper.getTestDriver(app)!!.run { setInitialDelayMet(id); setAllConstraintsMet(id) }
        // The order matters. The first idle dispatches the work. The empty task returns only after
        // the single-thread executor has finished the worker queued before it. The second idle
        // delivers the result. The returned state is ENQUEUED after a retry and SUCCEEDED after
        // success.
        shadowOf(Looper.getMainLooper()).idle()
        executor.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
        return workManager.getWorkInfoById(id).get().state
    }

    /**
     * Workers run on the background executor and WorkManager's internal tasks run synchronously;
     * PRESERVE_EXECUTORS keeps both as given. This must run before ping calls
     * WorkManager.getInstance.
     */
    private fun startWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(app,
        Configuration.Builder().setExecutor(executor).setTaskExecutor(SynchronousExecutor()).build(),
        WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS)

    @Test
    fun firstPingStoresTheUserOnlyWhenAcknowledgedThenOncePerDay() {
        startWorkManager()
        // An HTTP 500 leaves the work ENQUEUED for a retry, yet the request was still sent, with
        // aa=1, and no user row is written.
        assertEquals(WorkInfo.State.ENQUEUED, ping(MockResponse().setResponseCode(500)))
        assertEquals("1", fields(next()).getValue("aa"))
        assertEquals(0L, count("SELECT COUNT(*) FROM user"))

        // This is the lower bound for both the sent rr timestamp and the stored last_time.
        val before = System.currentTimeMillis()
        assertEquals(WorkInfo.State.SUCCEEDED, ping(MockResponse().setBody(ok)))
        val request = next()
        assertEquals("/rc2/ver", request.path)
        val sent = fields(request)
        assertEquals(listOf("1", "Compass2", "1.0"), listOf(sent["aa"], sent["ii"], sent["app_ver"]))
        assertTrue(sent.getValue("rr").toLong() >= before)
        db.query("SELECT user_id, last_time FROM user").use {
            assertTrue(it.moveToFirst())
            // The stored user_id must equal the uu that the server acknowledged.
            assertEquals(sent["uu"], it.getString(0))
            assertTrue(it.getLong(1) >= before)
        }
        // The stored last_time is under a day old, so this ping sends nothing and the request
        // count stays at 2.
        assertEquals(WorkInfo.State.SUCCEEDED, ping(null))
        assertEquals(2, server.requestCount)
        // Three starts queue one periodic event upload.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(StatisticsEventWorker::class.java.name).get().size)
    }

    @Test
    fun knownUserIsSentNextDayAndKeepsItsTimeUntilAcknowledged() {
        startWorkManager()
        // This makes last_time exactly 24 hours old, so the known user is due to be sent again.
        val yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L
        db.execSQL("INSERT INTO user (user_id, last_time) VALUES (?, ?)", arrayOf<Any>("u1", yesterday))
        // HTTP 200 with a 500 head still leaves the work ENQUEUED, and last_time stays unchanged.
        assertEquals(WorkInfo.State.ENQUEUED, ping(MockResponse().setBody("""{"head":{"code":500,"msg":"busy"}}""")))
        assertEquals(yesterday, count("SELECT last_time FROM user"))
        assertEquals(WorkInfo.State.SUCCEEDED, ping(MockResponse().setBody(ok)))
        for (sent in List(2) { fields(next()) }) {
            // Both attempts send the stored user u1 with aa=0, unlike the aa=1 of a first ping.
            assertEquals(listOf("u1", "0"), listOf(sent["uu"], sent["aa"]))
        }
        assertTrue(count("SELECT last_time FROM user") > yesterday)
    }

    /**
     * Runs the worker directly on the executor, without WorkManager scheduling; get() blocks until
     * it returns a Result.
     */
    private fun upload(): Result = TestWorkerBuilder.from(app, StatisticsEventWorker::class.java, executor)
        .setInputData(Data.Builder().putString("app_name", "Compass2").build()).build().startWork().get()

    /**
     * Each name becomes one row with a NULL user_id, so repeating a name adds to its count.
     */
    private fun addEvents(vararg names: String) = names.forEach {
        db.execSQL("INSERT INTO event (event_name, user_id) VALUES (?, NULL)", arrayOf<Any>(it))
    }

    @Test
    fun eventUploadNeedsAUserAndSendsNothingWithoutRows() {
        addEvents("open")
        // With event rows but no user row, the worker fails.
        assertEquals(Result.failure(), upload())
        db.execSQL("DELETE FROM event")
        db.execSQL("INSERT INTO user (user_id, last_time) VALUES ('u1', 0)")
        // With a user row but no events, it succeeds without any request.
        assertEquals(Result.success(), upload())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun eventCountsAreDeletedOnlyAfterTheServerAcknowledges() {
        db.execSQL("INSERT INTO user (user_id, last_time) VALUES ('u1', 0)")
        addEvents("open", "open")
        server.enqueue(MockResponse().setResponseCode(500))
        // An HTTP 500 gives a retry and leaves both rows in place.
        assertEquals(Result.retry(), upload())
        assertEquals(2L, count("SELECT COUNT(*) FROM event"))
        server.enqueue(MockResponse().setBody(ok))
        assertEquals(Result.success(), upload())
        assertEquals(0L, count("SELECT COUNT(*) FROM event"))
        // Both attempts carry the same payload. Since the rows hold only one event name, they are
        // sent to /rc2/evn as that name with val=2.
        for (request in List(2) { next() }) {
            assertEquals("/rc2/evn", request.path)
            val sent = fields(request)
            assertEquals(listOf("u1", "open", "2", "Compass2", "1.0"), listOf(sent["uu"], sent["evn"], sent["val"], sent["ii"], sent["app_ver"]))
        }

        // With several names, they go to /rc2/evnlist as one JSON object of counts, three open and
        // one share, and all rows are deleted on success.
        addEvents("open", "share", "open", "open")
        server.enqueue(MockResponse().setBody(ok))
        assertEquals(Result.success(), upload())
        val request = next()
        assertEquals("/rc2/evnlist", request.path)
        assertEquals("""{"open":3,"share":1}""", fields(request)["data"])
        assertEquals(0L, count("SELECT COUNT(*) FROM event"))
    }
}
