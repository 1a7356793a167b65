/*
 * Checks the onboarding guide activity with Robolectric. Each test sets the first-start flag,
 * builds the guide and moves it with the Next button or Back. It then checks the current page, the
 * description text and the selected indicator dot. Ending the guide must start MainActivity,
 * finish the guide and clear the flag.
 */
package shell

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.ui.activity.AppGuideActivity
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
import org.robolectric.Shadows.shadowOf

/** The onboarding guide: four pages, the indicator, Next and Back. */
@RunWith(RobolectricTestRunner::class)
class AppGuideTest {
    /**
     * The first-start flag is set true before build, so a guide that ends can be seen writing
     * false.
     */
    private fun open(): AppGuideActivity {
        AppContextHolder.preferencesLazy.value.edit().putBoolean("is_app_first_start", true).apply()
        return Robolectric.buildActivity(AppGuideActivity::class.java).setup().get()
    }

    private fun selectedDot(activity: AppGuideActivity): Int {
        val dots = activity.binding.indicatorRv
        // Under Robolectric the indicator list has no child views until it is measured and laid
        // out; a 400 by 40 box makes room for all four dots.
        dots.measure(0, 0)
        dots.layout(0, 0, 400, 40)
        // single fails unless exactly one dot is selected.
        return (0 until dots.childCount).single { dots.getChildAt(it).findViewById<View>(R.id.adapter_shooting_indicator_img).isSelected }
    }

    private fun assertEnded(activity: AppGuideActivity) {
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // The read defaults to true, so false proves the guide saved the flag.
        assertFalse(AppContextHolder.preferencesLazy.value.getBoolean("is_app_first_start", true))
    }

    @Test
    fun nextWalksTheFourPagesWithTextAndIndicatorThenEnds() {
        val activity = open()
        val pager = activity.binding.guidePager
        val text = activity.findViewById<TextView>(R.id.guide_description_tv)
        assertEquals(4, pager.adapter!!.itemCount)
        val contents = intArrayOf(
            R.string.fenvaro_compass_start_guide_content1, R.string.fenvaro_compass_start_guide_content2,
            R.string.fenvaro_compass_start_guide_content3, R.string.fenvaro_compass_start_guide_content4
        )
        // Checks pages 0 to 3 in turn and presses Next only on the first three, leaving the last
        // press to end the guide.
        for (page in 0..3) {
            assertEquals(page, pager.currentItem)
            assertEquals(activity.getString(contents[page]), text.text.toString())
            assertEquals(page, selectedDot(activity))
            if (page < 3) activity.binding.actionButton.performClick()
        }
        // Reaching the last page starts nothing yet.
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.binding.actionButton.performClick()
        assertEnded(activity)
    }

    @Test
    fun backStepsBackFromMiddlePagesAndEndsOnFirstPage() {
        val activity = open()
        val pager = activity.binding.guidePager
        // Jumps to page 2 without smooth scrolling, so the page changes at once.
        pager.setCurrentItem(2, false)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, pager.currentItem)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, pager.currentItem)
        assertFalse(activity.isFinishing)
        // Back on the first page ends the guide instead of doing nothing.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEnded(activity)
    }

    @Test
    fun backOnLastPageEndsTheGuide() {
        val activity = open()
        // Back on the last page also ends the guide rather than stepping to page 2.
        activity.binding.guidePager.setCurrentItem(3, false)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEnded(activity)
    }
}
