/*
 * Feeds gravity samples to the level screen through Robolectric's shadow SensorManager. It checks
 * the tilt text, the bubble and ruler offsets, the lock toggle, calibration offsets and their
 * storage, and the keep-screen-on flag. Samples go through shadowOf(sensorManager) to the
 * registered listeners, so a gravity sensor must be added before the activity opens for it to
 * receive them. Calibration offsets and keep_screen_on live in the AppSettings preferences, which
 * the activity reads when it opens and the calibrate dialog writes.
 */
package level

import android.app.Application
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.WindowManager
import app.compass.dialog.TextTipDialog
import app.prayer.AppSettings
import app.ui.binding.CardGridBinding
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.ui.activity.LevelActivity
import com.google.android.material.textview.MaterialTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.math.sqrt
import testsupport.FreshApp

@RunWith(RobolectricTestRunner::class)
class LevelTest {
    private lateinit var app: Application
    private lateinit var sensorManager: SensorManager

    @Before
    fun setUp() {
        FreshApp.reset()
        app = RuntimeEnvironment.getApplication()
        sensorManager = app.getSystemService(SensorManager::class.java)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun prefs() = AppSettings.lock.getInstance(app).prefs

    /**
     * Registers a gravity sensor with the shadow manager. A test that skips this opens the screen
     * without one and gets the error tip.
     */
    private fun addGravity(): Sensor = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY).also { shadowOf(sensorManager).addSensor(it) }

    /**
     * Idling after setup lets posted work, such as showing the tip dialog, finish before the
     * asserts.
     */
    private fun open(): LevelActivity = Robolectric.buildActivity(LevelActivity::class.java).setup().get().also { idle() }

    /**
     * Sends the same x, y, z sample the given number of times in a row.
     */
    private fun send(sensor: Sensor, x: Float, y: Float, z: Float, times: Int = 1) = repeat(times) {
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(x, y, z)).build()
        )
    }

    private val LevelActivity.views get() = binding as CardGridBinding

    private fun LevelActivity.angles() = views.levelAngleXTv.text.toString() to views.levelAngleYTv.text.toString()

    private fun LevelActivity.tipDialog() = supportFragmentManager.findFragmentByTag("TextTipDialog") as TextTipDialog?

    private fun TextTipDialog.texts() =
        (binding!!.title as MaterialTextView).text.toString() to (binding!!.content as MaterialTextView).text.toString()

    /**
     * Returns the resource id the drawable was created from, so icons can be compared.
     */
    private fun Drawable.resId() = shadowOf(this).createdFromResId

    @Test
    fun gravitySampleMovesBubbleAndShowsTilt() {
        val gravity = addGravity()
        val activity = open()
        // Tilted 30 degrees on both axes; the first smoothed reading is 1% of the sample.
        send(gravity, 1f, 1f, sqrt(2f))

        // The vector (1, 1, √2) has length 2, so each tilted axis component is half of it, and
        // asin(0.5) gives 30 degrees on both axes.
        assertEquals("X: 30.00°" to "Y: 30.00°", activity.angles())
        val v = activity.views
        // Half the pan width minus half the dot width is how far the bubble can travel from the
        // centre.
        val free = v.levelPanLayout.width / 2f - v.levelPanDotIv.width / 2f
        assertTrue(free > 0)
        // The smoothed x is 1 × 0.01 = 0.01, so the shift is free × 0.01 / 9.6. Y moves up the
        // screen, hence the minus.
        assertEquals(free * 0.01f / 9.6f, v.levelPanDotIv.translationX, 1e-4f)
        assertEquals(-free * 0.01f / 9.6f, v.levelPanDotIv.translationY, 1e-4f)
        assertTrue(v.levelTopPointIv.translationX > 0)
        assertTrue(v.levelStartPointIv.translationY < 0)
    }

    @Test
    fun withoutGravitySensorTheTipSaysSo() {
        val activity = open()
        val dialog = activity.tipDialog()!!

        assertEquals(app.getString(R.string.compass_tip) to app.getString(R.string.compass_level_error_tips), dialog.texts())
        assertEquals(View.GONE, dialog.neutralCard!!.visibility)
        assertEquals(View.GONE, dialog.cancelCard!!.visibility)
        dialog.positiveCard!!.performClick()
        idle()
        assertNull(activity.tipDialog())
    }

    @Test
    fun lockFreezesReadingsAndSecondTapReleases() {
        val gravity = addGravity()
        val activity = open()
        val v = activity.views
        // The vector (1, 0, √3) has length 2, so X reads 30 degrees and Y reads 0.
        send(gravity, 1f, 0f, sqrt(3f))

        v.lockLayout.performClick()
        assertEquals(app.getString(R.string.compass_unlock), v.lockValueTv.text.toString())
        assertEquals(R.drawable.ic_level_lock, v.lockIv.drawable.resId())
        // While locked, fifty level samples leave the text at the locked readings.
        send(gravity, 0f, 0f, 9.8f, times = 50)
        assertEquals("X: 30.00°" to "Y: 00.00°", activity.angles())

        v.lockLayout.performClick()
        assertEquals(app.getString(R.string.compass_lock), v.lockValueTv.text.toString())
        assertEquals(R.drawable.ic_level_unlock, v.lockIv.drawable.resId())
        send(gravity, 0f, 0f, 9.8f)
        // After unlocking, a single level sample already moves X off 30 degrees.
        assertNotEquals("X: 30.00°", activity.angles().first)
    }

    @Test
    fun calibrateStoresNegatedReadingsAndResetStoresZero() {
        val gravity = addGravity()
        val activity = open()
        // 1500 samples let the smoothed reading settle on the sample. With 1% taken each step, the
        // remainder is 0.99^1500, about 3e-7.
        send(gravity, 1f, 1f, sqrt(2f), times = 1500)
        assertEquals("X: 30.00°" to "Y: 30.00°", activity.angles())

        activity.views.calibrateLayout.performClick()
        idle()
        val dialog = activity.tipDialog()!!
        assertEquals(app.getString(R.string.compass_calibrate_title), dialog.texts().first)
        assertEquals(app.getString(R.string.compass_reset), dialog.neutralText!!.text.toString())
        assertEquals(View.VISIBLE, dialog.cancelCard!!.visibility)
        dialog.positiveCard!!.performClick()
        idle()
        // Confirming stores the negated settled readings, about -1 on each axis. The next sample
        // then reads 0 degrees on both axes.
        assertEquals(-1f, prefs().getFloat("level_calibrate_x", 0f), 1e-3f)
        assertEquals(-1f, prefs().getFloat("level_calibrate_y", 0f), 1e-3f)
        send(gravity, 1f, 1f, sqrt(2f))
        assertEquals("X: 00.00°" to "Y: 00.00°", activity.angles())

        activity.views.calibrateLayout.performClick()
        idle()
        // The neutral button resets. Both offsets become 0, and the same sample reads 30 degrees
        // again.
        activity.tipDialog()!!.neutralCard!!.performClick()
        idle()
        assertEquals(0f, prefs().getFloat("level_calibrate_x", 1f))
        assertEquals(0f, prefs().getFloat("level_calibrate_y", 1f))
        send(gravity, 1f, 1f, sqrt(2f))
        assertEquals("X: 30.00°" to "Y: 30.00°", activity.angles())
    }

    @Test
    fun keepScreenOnFollowsTheSetting() {
        for (on in listOf(true, false)) {
            // commit writes synchronously, so the screen opened next reads the value just set.
            prefs().edit().putBoolean("keep_screen_on", on).commit()
            val flags = open().window.attributes.flags
            assertEquals(on, flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        }
    }

    @Test
    fun storedOffsetsApplyFromTheStart() {
        val gravity = addGravity()
        // Offsets read from preferences act on the first sample. The x offset of -0.01 cancels the
        // first smoothed x of 0.01, giving 0 degrees. Y gets +0.01 and reads 30, as a smoothed
        // 0.01 does in the first test.
        prefs().edit().putFloat("level_calibrate_x", -0.01f).putFloat("level_calibrate_y", 0.01f).commit()
        val activity = open()
        send(gravity, 1f, 0f, sqrt(3f))

        assertEquals("X: 00.00°" to "Y: 30.00°", activity.angles())
    }

    @Test
    fun cancelLeavesTheOffsets() {
        val gravity = addGravity()
        prefs().edit().putFloat("level_calibrate_x", 0.5f).commit()
        val activity = open()
        send(gravity, 1f, 0f, sqrt(3f))
        activity.views.calibrateLayout.performClick()
        idle()
        // Cancel closes the dialog without changing the stored offset or the activity's
        // calibrateX.
        activity.tipDialog()!!.cancelCard!!.performClick()
        idle()

        assertNull(activity.tipDialog())
        assertEquals(0.5f, prefs().getFloat("level_calibrate_x", 0f))
        assertEquals(0.5f, activity.calibrateX)
    }

    @Test
    fun layoutPassMakesPanRoundAndSideRulerAsLongAsTopRuler() {
        addGravity()
        val v = open().views

        // After layout, the pan's corner radius is half its width, making it round. The side ruler
        // is given the top ruler's width as its height.
        assertEquals(v.levelPanLayout.width / 2f, v.levelPanLayout.radius)
        assertEquals(v.levelLineTopLayout.width, v.levelLineStartLayout.layoutParams.height)
    }
}
