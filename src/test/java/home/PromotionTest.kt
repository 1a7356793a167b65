/*
 * Exercises the promotion screens under Robolectric: the privacy web page, the feedback email, the
 * gift grid filled from a local MockWebServer, the home badge that counts unseen gifts, the update
 * check and the exit screen. Before each test, AdsUtils.baseUrl points at a server started on the
 * loopback address and the cached gift lists are cleared. The server is shut down after each test.
 * Fetches finish off the main thread, so waitFor alternates real sleeps with main-looper time
 * until the views show the result. A gift counts as seen once the default preferences hold its
 * package name.
 */
package home

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.util.AdsUtils
import app.gift.ExitGiftHolder
import app.gift.GiftGameHolder
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.ui.activity.MainActivity
import com.fenvaro.promotion.ads.widget.view.MarqueeTextView
import giftdata.GiftItem
import net.fenvaro.android.xmlparser.PrivacyActivity
import net.fenvaro.android.xmlparser.activity.ExitRateActivity
import net.fenvaro.android.xmlparser.feedback.FeedbackActivity
import net.fenvaro.android.xmlparser.gift.GiftWithGameActivity
import net.fenvaro.android.xmlparser.update.UpdateManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.time.Duration
import testsupport.FreshApp

/** The promotion features: rate, privacy, feedback, more apps with the home badge, update, exit screen. */
@RunWith(RobolectricTestRunner::class)
class PromotionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val server = MockWebServer()

    @Before
    fun start() {
        FreshApp.reset()
        AdsUtils.pendingItems = null
        AdsUtils.queuedTasks = null
        // Port 0 lets the system pick any free port, which server.url then reports.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        AdsUtils.baseUrl = server.url("/").toString()
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Marks the active network as having internet capability. Tests that skip this run offline,
     * and the grid then makes no request.
     */
    private fun online() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * Polls for up to 5 seconds of wall time. Each round sleeps 10 ms so the fetch thread can
     * progress, then runs 20 ms of main-looper time to deliver its posted result. The final assert
     * fails the test if the condition never held.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue(condition())
    }

    /**
     * Builds count items named by index. For example, gifts(2) holds p0 titled "App 0" and p1
     * titled "App 1".
     */
    private fun gifts(count: Int) = ArrayList((0 until count).map {
        GiftItem().apply { packageName = "p$it"; title = "App $it" }
    })

    @Test
    fun privacyLoadsItsPageAndItsErrorViewRetries() {
        val url = "https://policy.example/privacy"
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java,
            Intent(app, PrivacyActivity::class.java).putExtra("privacy_url", url)).setup().get()
        val web = shadowOf(activity.webView)
        // The page URL comes from the privacy_url extra, and the loading view shows until the page
        // is done.
        assertEquals(url, web.lastLoadedUrl)
        assertEquals(View.VISIBLE, activity.loadingView.visibility)

        // A simulated load failure swaps the loading view for the error view.
        web.webViewClient.onReceivedError(activity.webView, -2, "offline", url)
        assertEquals(View.GONE, activity.loadingView.visibility)
        assertEquals(View.VISIBLE, activity.errorView.visibility)

        web.performSuccessfulPageLoadClientCallbacks()
        // Tapping the error view reloads the same URL and shows loading again. Loading hides only
        // once the main looper runs its queued work.
        activity.errorView.performClick()
        assertEquals(url, web.lastLoadedUrl)
        assertEquals(View.VISIBLE, activity.loadingView.visibility)
        assertEquals(View.GONE, activity.errorView.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.loadingView.visibility)
    }

    @Test
    fun feedbackGoesOutAsAnEmailToTheAppsContact() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java,
            Intent(app, FeedbackActivity::class.java).putExtra("ui_mode", 2)).setup().get()
        val send = activity.findViewById<View>(R.id.feedback_send_btn)
        // With an empty message, send neither starts anything nor finishes the screen.
        send.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)

        activity.findViewById<EditText>(R.id.feedback_content_et).setText("The needle sticks")
        send.performClick()
        // Once text is entered, send starts a SENDTO intent whose mailto data holds the app's
        // contact and whose EXTRA_TEXT is the message, then finishes.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@mail.example", mail.dataString)
        assertEquals("The needle sticks", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun moreAppsShowsTheServersGiftsATapOpensTheStoreAndHomeCountsTheUnseen() {
        // The server answers once, with a JSON array of four gifts, p0 to p3.
        server.enqueue(MockResponse().setBody(
            "[" + (0 until 4).joinToString(",") { """{"packageName":"p$it","title":"App $it"}""" } + "]"))
        online()
        val activity = Robolectric.buildActivity(GiftWithGameActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.rv_gift_game)
        // Once position 3 is bound, the response has been parsed and the grid has laid out all
        // four cells.
        waitFor { grid.findViewHolderForAdapterPosition(3) != null }
        assertEquals("/null", server.takeRequest().path)
        // The grid shows three columns per row.
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        val first = grid.findViewHolderForAdapterPosition(0) as GiftGameHolder
        assertEquals("App 0", first.title.text.toString())
        // Of the four cells, the first carries the new mark and the fourth does not.
        assertEquals(View.VISIBLE, first.newIcon.visibility)
        assertEquals(View.GONE, (grid.findViewHolderForAdapterPosition(3) as GiftGameHolder).newIcon.visibility)

        // A tap opens the store details page for that package with a URL-encoded referrer. It also
        // marks the gift seen, which hides its new mark asynchronously, hence the wait below.
        first.itemView.performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=p0&referrer=utm_source%3Dacmesoft_Promotion_photos%26utm_medium%3Dclick_download",
            store.dataString)
        assertEquals("com.android.vending", store.`package`)
        waitFor { (grid.findViewHolderForAdapterPosition(0) as GiftGameHolder).newIcon.visibility == View.GONE }

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.promotion_icon).visibility)
        // Home built afterward shows the promotion badge, with a count of 2 once p0 has been
        // opened.
        assertEquals("2", home.findViewById<TextView>(R.id.newcount_tv).text.toString())
    }

    @Test
    fun anUnreachableServerGivesTheLastListThatParsed() {
        // Three queued answers, in order: a valid one-gift list, an HTML page and a 500 error.
        server.enqueue(MockResponse().setBody("""[{"packageName":"p0","title":"App 0"}]"""))
        server.enqueue(MockResponse().setBody("<html>Down for maintenance</html>"))
        server.enqueue(MockResponse().setResponseCode(500))
        online()
        // The index is the load number and the value is the expected cell count. Load 0 parses 1
        // gift, load 1 gets HTML and shows 0, and load 2 gets the 500 and shows 1 again.
        // requestCount == load + 1 proves each load reached the server once.
        for ((load, shown) in listOf(1, 0, 1).withIndex()) {
            // Cleared on each pass so the new activity fetches instead of reusing the list held in
            // AdsUtils.
            AdsUtils.pendingItems = null
            val activity = Robolectric.buildActivity(GiftWithGameActivity::class.java).setup().get()
            val grid = activity.findViewById<RecyclerView>(R.id.rv_gift_game)
            waitFor { server.requestCount == load + 1 && grid.adapter!!.itemCount == shown }
        }
    }

    @Test
    fun offlineTheGridStaysEmpty() {
        // There is no online() call here, so the grid stays empty and the server sees no request.
        val activity = Robolectric.buildActivity(GiftWithGameActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_gift_game).adapter!!.itemCount)
        assertEquals(0, server.requestCount)
    }

    @Test
    fun homeBadgeAndItsCountHideWhenEveryCachedGiftWasSeen() {
        // Two cached gifts, also set as queuedTasks, so home opens with an unseen count showing.
        AdsUtils.pendingItems = gifts(2)
        AdsUtils.queuedTasks = AdsUtils.pendingItems
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(home.get().findViewById<View>(R.id.newcount_tv).isShown)
        // Storing each package name under its own key marks both gifts as seen.
        prefs.edit().putString("p0", "p0").putString("p1", "p1").apply()
        // Pausing and resuming makes home recount, after which both the badge and the count are
        // hidden.
        home.pause().resume()
        assertEquals(View.GONE, home.get().findViewById<View>(R.id.promotion_icon).visibility)
        assertFalse(home.get().findViewById<View>(R.id.newcount_tv).isShown)
    }

    @Test
    fun checkForUpdateSaysTheAppIsUpToDate() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Under Robolectric, the in-app update check reports the app as current with a toast and
        // opens nothing.
        UpdateManager().checkInAppUpdate(activity)
        assertEquals(app.getString(R.string.promotion_update_latest), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * Opens the exit screen over ten cached gifts, then idles so the posted list binding has run.
     */
    private fun exitScreen(): ExitRateActivity {
        AdsUtils.pendingItems = gifts(10)
        val exit = Robolectric.buildActivity(ExitRateActivity::class.java,
            Intent(app, ExitRateActivity::class.java).putExtra("gift_name", "")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return exit
    }

    @Test
    fun ratedExitScreenListsEightGiftsWithScrollingTitles() {
        prefs.edit().putBoolean("APP_RATE", true).apply()
        val exit = exitScreen()
        val list = exit.findViewById<RecyclerView>(R.id.rv_exit_gift)
        // With APP_RATE set, eight of the ten gifts are listed and the rate button is hidden.
        assertEquals(8, list.adapter!!.itemCount)
        assertEquals(View.GONE, exit.findViewById<View>(R.id.btn_rate).visibility)

        val cell = list.findViewHolderForAdapterPosition(0) as ExitGiftHolder
        val title = cell.title as MarqueeTextView
        assertEquals("App 0", title.text.toString())
        // Being focused and selected, with MARQUEE ellipsis, is what lets a TextView scroll a
        // title too long to fit.
        assertTrue(title.isFocused && title.isSelected)
        assertEquals(TextUtils.TruncateAt.MARQUEE, title.ellipsize)

        // The cell and the is_exit_ad view both open p0's store page, each with its own referrer.
        cell.itemView.performClick()
        assertEquals("market://details?id=p0&referrer=utm_source%3Dacmesoft_exit_activity_ad_photos%26utm_medium%3Dclick_download",
            shadowOf(exit).nextStartedActivity.dataString)
        exit.findViewById<View>(R.id.is_exit_ad).performClick()
        assertEquals("market://details?id=p0&referrer=utm_source%3Dexamplevendor_exit_rate_ad_photos%26utm_medium%3Dclick_download",
            shadowOf(exit).nextStartedActivity.dataString)
    }

    @Test
    fun unratedExitScreenOffersRateInsteadOfGifts() {
        // Without APP_RATE, the list stays empty. The rate button opens this app's own store page
        // and saves APP_RATE as true.
        val exit = exitScreen()
        assertEquals(0, exit.findViewById<RecyclerView>(R.id.rv_exit_gift).adapter!!.itemCount)
        val rate = exit.findViewById<View>(R.id.btn_rate)
        assertEquals(View.VISIBLE, rate.visibility)
        rate.performClick()
        assertEquals("market://details?id=${app.packageName}", shadowOf(exit).nextStartedActivity.dataString)
        assertTrue(prefs.getBoolean("APP_RATE", false))
    }
}
