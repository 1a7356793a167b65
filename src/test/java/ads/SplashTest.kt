/*
 * Launches LauncherActivity under Robolectric and follows what it does. With no stored splash flag
 * it shows the terms, whose text holds one privacy-policy link and a numbered permission list, and
 * exit only finishes. Start stores the flag and, after the countdown, routes to the guide; a later
 * launch with the guide done goes to the main screen instead. The splash flag lives in the
 * music_share_date preferences and the guide's flag in AppContextHolder's preferences.
 */
package ads

import android.content.Context
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.ui.activity.AppGuideActivity
import com.fenvaro.compass2.ui.activity.LauncherActivity
import com.fenvaro.compass2.ui.activity.MainActivity
import core.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import spans.LinkClickSpan
import java.time.Duration

/** The app's start from LauncherActivity: the terms screen on a first launch, then the splash routing. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val app = RuntimeEnvironment.getApplication()
    private val splashPrefs = app.getSharedPreferences("music_share_date", Context.MODE_PRIVATE)

    /**
     * setup runs create, start and resume, so the layout exists when get returns.
     */
    private fun launch() = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    /** The guide's flag, written where the app keeps it (the guide writes false when it ends). */
    private fun firstStart(value: Boolean) =
        AppContextHolder.preferencesLazy.value.edit().putBoolean("is_app_first_start", value).apply()

    /**
     * A false splash flag skips the terms, so the countdown runs from launch.
     */
    private fun laterLaunch(firstStart: Boolean): LauncherActivity {
        splashPrefs.edit().putBoolean("is_splash_show_again", false).apply()
        firstStart(firstStart)
        return launch()
    }

    /**
     * Moves the paused main looper's clock ahead, running the delayed tasks that fall due.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun firstLaunchShowsTermsWithPrivacyLinkAndNumberedPermissions() {
        // Fresh preferences hold no splash flag, so the terms are shown.
        val activity = launch()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.container_layout).visibility)
        val textView = activity.findViewById<TextView>(R.id.term_of_service_content_text_view)
        val text = textView.text as Spanned
        // single fails unless exactly one link span is present.
        val link = text.getSpans(0, text.length, LinkClickSpan::class.java).single()
        assertEquals(app.getString(R.string.fenvaro_setting_privacypolicy_title),
            text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        val permissions = app.resources.getTextArray(R.array.promotion_terms_of_service_permissions)
        // Entries are numbered from 1 and separated by a blank line; the text ends with the second
        // entry.
        assertTrue(text.toString().endsWith("1. ${permissions[0]}\n\n2. ${permissions[1]}"))

        // The span passes the click on with the text view, which starts the privacy screen with
        // the policy URL in privacy_url.
        link.onClick(textView)
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals("net.fenvaro.android.xmlparser.PrivacyActivity", privacy.component!!.className)
        assertEquals("https://policy.example/privacy", privacy.getStringExtra("privacy_url"))
    }

    @Test
    fun exitFinishes() {
        val activity = launch()
        activity.findViewById<View>(R.id.exit_button).performClick()
        assertTrue(activity.isFinishing)
        // Null shows that exit started no other screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun startStoresFlagAsksConsentAndRoutesToGuide() {
        firstStart(true)
        val activity = launch()
        activity.findViewById<View>(R.id.start_button).performClick()
        // Reading with a default of true makes the check fail if nothing was written.
        assertFalse(splashPrefs.getBoolean("is_splash_show_again", true))
        // The consent stand-in answers at once; its continuation starts the countdown.
        assertTrue(activity.timerEnabled)
        // Seven seconds lets the countdown run out and route.
        idle(7)
        assertEquals(AppGuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun laterLaunchCountdownOpensMainOnceGuideIsDone() {
        val activity = laterLaunch(firstStart = false)
        idle(7)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
