/*
 * Checks on a launched LauncherActivity that showing a banner adds no view and never calls the
 * shown callback, and that releasing keeps the container empty. It also checks that initializing
 * ads twice reports ready once and leaves ads allowed.
 */
package ads

import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import app.ads.util.AdsUtils
import com.fenvaro.compass2.ui.activity.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.AppUtils

/** The screens' banner and consent calls against the ad and consent stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AdStandInTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun screen(): LauncherActivity {
        // A false is_splash_show_again makes the launch skip the first-run terms screen.
        app.getSharedPreferences("music_share_date", Context.MODE_PRIVATE).edit()
            .putBoolean("is_splash_show_again", false).apply()
        return Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    }

    @Test
    fun bannerContainerStaysEmptyAndIsReleased() {
        val activity = screen()
        val container = FrameLayout(activity)
        var shown = false
        AdsManager.showBanner(activity, container, { shown = true })
        // Runs queued main-looper work, so any deferred banner load would already have happened
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, container.childCount)
        assertFalse(shown)
        AdsManager.releaseBanner(container)
        assertEquals(0, container.childCount)
    }

    @Test
    fun consentAnswersAndTheScreenListenerHearsItOnce() {
        val activity = screen()
        // As the home screen resets them when it closes.
        AdsUtils.initStarted = false
        // Reset together with initStarted, so the first call below starts initialization afresh.
        AppUtils.getAdsHelper(app).resetAdState()
        var ready = 0
        val listener = object : AdsCallback {
            override fun onReady() { ready++ }
            override fun onMessage(message: String?) {}
        }
        AdsUtils.initializeAds(activity, listener)
        // The repeated call must not report ready a second time.
        AdsUtils.initializeAds(activity, listener)
        assertEquals(1, ready)
        assertTrue(AppUtils.getAdsHelper(app).canShowAds())
    }
}
