/*
 * Shows a bubble level driven by the gravity sensor. The view binding is built by hand from the
 * inflated layout, and the base class hooks then set up listeners, views and the sensor. The
 * listener is registered in onResume and removed in onPause, but only when initSensor found a
 * gravity sensor. Each gravity event is low-pass filtered into readings and shifted by the stored
 * calibration offsets. The result moves the round pan dot and the two side ruler dots and fills
 * the two angle labels, unless the lock toggle has frozen the display.
 */
package com.fenvaro.compass2.ui.activity

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.prayer.AppSettings
import app.prayer.KindSupplier
import com.fenvaro.compass.qiblafinder.R
import dialog.DialogHelper
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.gyf.immersionbar.ImmersionBar
import app.compass.callback.LayoutRunnable
import app.compass.callback.LevelDialogConfigurator
import androidx.viewbinding.ViewBinding
import ads.AdsManager
import app.compass.dialog.TextTipDialog
import utils.ViewUtils
import util.NumberUtils
import geometry.Quaternion
import app.ui.base.BaseActivity
import androidx.viewbinding.ViewBindings
import app.ui.binding.CardGridBinding
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class LevelActivity : BaseActivity<CardGridBinding>(), View.OnClickListener, SensorEventListener {

    private var sensorManager: SensorManager? = null
    private lateinit var gravity: Sensor
    /**
     * Set to true only after a gravity sensor was found. It guards register and unregister because
     * gravity is lateinit, and reading it while unset would throw.
     */
    private var sensorReady = false
    /**
     * Filtered x, y and z gravity values carried from one event to the next. They start at zero,
     * so the display drifts in from level over the first events.
     */
    @JvmField val readings = FloatArray(3)
    /**
     * Offsets added to the filtered x and y before any use. They are loaded in initSensor from
     * level_calibrate_x and level_calibrate_y and default to 0.
     */
    @JvmField var calibrateX = 0f
    @JvmField var calibrateY = 0f

    /**
     * True while the display is frozen; it is flipped by the lock button.
     */
    private var lockState = false

    /**
     * Builds the binding by looking up each required child. Any lookup that returns null jumps out
     * of run while id still holds the ID that failed, so the exception names the missing view.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_level, null, false)
        var id = R.id.ad_bottom_empty_layout
        run {
            val adBottomEmptyLayout =
                ViewBindings.findChildViewById<FrameLayout>(view, R.id.ad_bottom_empty_layout) ?: return@run
            id = R.id.ad_bottom_layout
            val adBottomLayout =
                ViewBindings.findChildViewById<FrameLayout>(view, R.id.ad_bottom_layout) ?: return@run
            id = R.id.back_layout
            val backLayout =
                ViewBindings.findChildViewById<MaterialCardView>(view, R.id.back_layout) ?: return@run
            id = R.id.calibrate_layout
            val calibrateLayout =
                ViewBindings.findChildViewById<MaterialCardView>(view, R.id.calibrate_layout) ?: return@run
            id = R.id.level_angle_x_tv
            val levelAngleXTv =
                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.level_angle_x_tv) ?: return@run
            id = R.id.level_angle_y_tv
            val levelAngleYTv =
                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.level_angle_y_tv) ?: return@run
            id = R.id.level_line_start_layout
            val levelLineStartLayout =
                ViewBindings.findChildViewById<CardView>(view, R.id.level_line_start_layout) ?: return@run
            id = R.id.level_line_top_layout
            val levelLineTopLayout =
                ViewBindings.findChildViewById<CardView>(view, R.id.level_line_top_layout) ?: return@run
            id = R.id.level_pan_dot_iv
            val levelPanDotIv =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.level_pan_dot_iv) ?: return@run
            id = R.id.level_pan_layout
            val levelPanLayout =
                ViewBindings.findChildViewById<CardView>(view, R.id.level_pan_layout) ?: return@run
            id = R.id.level_start_point_iv
            val levelStartPointIv =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.level_start_point_iv) ?: return@run
            id = R.id.level_top_point_iv
            val levelTopPointIv =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.level_top_point_iv) ?: return@run
            // This view and the last three looked up are checked for presence only and are not
            // passed into the binding.
            id = R.id.linearLayoutCompat3
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.linearLayoutCompat3) ?: return@run
            id = R.id.lock_iv
            val lockIv =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.lock_iv) ?: return@run
            id = R.id.lock_layout
            val lockLayout =
                ViewBindings.findChildViewById<MaterialCardView>(view, R.id.lock_layout) ?: return@run
            id = R.id.lock_value_tv
            val lockValueTv =
                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.lock_value_tv) ?: return@run
            id = R.id.materialTextView
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.materialTextView) ?: return@run
            id = R.id.title_tv
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.title_tv) ?: return@run
            id = R.id.toolbar_layout
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.toolbar_layout) ?: return@run
            // Reached only when every lookup succeeded; the root view is cast to ConstraintLayout.
            return CardGridBinding(
                view as ConstraintLayout, adBottomEmptyLayout, adBottomLayout, backLayout, calibrateLayout,
                levelAngleXTv, levelAngleYTv, levelLineStartLayout, levelLineTopLayout, levelPanDotIv,
                levelPanLayout, levelStartPointIv, levelTopPointIv, lockIv, lockLayout, lockValueTv
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initImmersionBar() {
        val bar = ImmersionBar.with(this)
        bar.c()
        bar.statusBarColor(R.color.level_bg)
        bar.navigationBarColor(R.color.level_bg)
        bar.l()
        bar.h()
        bar.init()
    }

    override fun bindListeners() {
        binding.backLayout.setOnClickListener(this)
        binding.calibrateLayout.setOnClickListener(this)
        binding.lockLayout.setOnClickListener(this)
    }

    override fun initViews() {
        // Keeps the screen awake only when the stored setting asks for it, and otherwise clears
        // the flag so no earlier state carries over.
        if (AppSettings.lock.getInstance(application).isKeepScreenOn) {
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // Queued with post, so these runnables run later on the UI thread rather than inside
        // initViews.
        binding.levelLineTopLayout.post(LayoutRunnable(this, 0))
        binding.levelPanLayout.post(LayoutRunnable(this, 1))
        AdsManager.showBanner(this, binding.adBottomLayout, KindSupplier(4, this))
    }

    /**
     * Weight given to each new sample. With 0.01, an old reading of 0 and a sample of 9.8 give
     * 0.098, so each event moves a reading 1% of the way toward the sample.
     */
    private val filterFactor = 0.01f
    /**
     * Reused buffer for the quaternion built from the tilt angles; index 3 receives the cosX cosY
     * cosZ term.
     */
    private val rotationOut = Quaternion.IDENTITY.toArray()
    /**
     * Pads to two integer digits and two fraction digits, so 5.3 becomes 05.30.
     */
    private val angleFormat = DecimalFormat("00.00")

    override fun initSensor() {
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager?
        runCatching {
            // getDefaultSensor returns null on devices with no gravity sensor, and the !! then
            // throws inside runCatching.
            gravity = sensorManager?.getDefaultSensor(Sensor.TYPE_GRAVITY)!!
            sensorReady = true

            calibrateX = AppSettings.lock.getInstance(application).prefs.getFloat("level_calibrate_x", 0f)
            calibrateY = AppSettings.lock.getInstance(application).prefs.getFloat("level_calibrate_y", 0f)
        }.onFailure {
            // Any failure, including a failed read of the calibration prefs, keeps the sensor
            // unregistered for the whole activity and shows a tip dialog.
            sensorReady = false
            DialogHelper.showDialog(TextTipDialog(), this, LevelDialogConfigurator(this, 0))
        }
    }

    override fun onResume() {
        super.onResume()

        if (sensorReady)
            sensorManager?.registerListener(this, gravity, SensorManager.SENSOR_DELAY_FASTEST)
    }

    override fun onPause() {
        super.onPause()

        if (sensorReady)
            sensorManager?.unregisterListener(this, gravity)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the banner that initViews placed in adBottomLayout.
        AdsManager.releaseBanner(binding.adBottomLayout)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_layout -> onBackPressedDispatcher.onBackPressed()
            R.id.calibrate_layout -> DialogHelper.showDialog(TextTipDialog(), this, LevelDialogConfigurator(this, 1))
            R.id.lock_layout -> {
                // The label and icon show the state after the toggle: while locked, the text
                // offers unlock.
                lockState = !lockState
                binding.lockValueTv.text = if (lockState) getString(R.string.compass_unlock) else getString(
                    R.string.compass_lock
                )
                binding.lockIv.setImageResource(if (lockState) R.drawable.ic_level_lock else R.drawable.ic_level_unlock)
            }

            else -> {}
        }
    }

    /**
     * Accuracy changes are ignored; only sensor values drive the display.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        // Drops null events and events from any other sensor type before touching the shared
        // readings.
        if (event == null || event.sensor?.type != Sensor.TYPE_GRAVITY) return
        if (lockState) return // 锁定后不再更新 UI
        // 1. 滤波算法
        val values = event.values
        // Exponential low-pass filter applied to each axis: new = old * 0.99 + sample * 0.01.
        val rest = 1f - filterFactor
        readings[0] = readings[0] * rest + values[0] * filterFactor
        readings[1] = readings[1] * rest + values[1] * filterFactor
        readings[2] = rest * readings[2] + filterFactor * values[2]
        // 2. 倾角算法
        val offsetX = readings[0] + calibrateX
        val offsetY = readings[1] + calibrateY
        val offsetZ = readings[2]
        // 3. 绑定水平仪气泡位置
        val translationH =
            (binding.levelPanLayout.width / 2f - binding.levelPanDotIv.width / 2f) * offsetX / 9.6f
        // Negated because screen y grows downward.
        val translationV =
            (binding.levelPanLayout.height / 2f - binding.levelPanDotIv.height / 2f) * offsetY * -1 / 9.6f
        binding.levelPanDotIv.translationX = translationH
        binding.levelPanDotIv.translationY = translationV
        // 绑定侧面气泡尺位置
        val translationHS =
            ((binding.levelLineTopLayout.width - ViewUtils.dp(5f)) / 2f - binding.levelTopPointIv.width / 2f) * offsetX / 9.6f
        val translationVS =
            ((binding.levelLineStartLayout.height - ViewUtils.dp(5f)) / 2f - binding.levelStartPointIv.height / 2f) * offsetY * -1 / 9.6f
        binding.levelTopPointIv.translationX = translationHS
        binding.levelStartPointIv.translationY = translationVS
        // 倾角转四元数
        val tiltX = Math.toDegrees(atan2(offsetX, sqrt(offsetZ * offsetZ + offsetY * offsetY)).toDouble()).toFloat()
        val tiltY = -Math.toDegrees(atan2(offsetY, sqrt(offsetZ * offsetZ + offsetX * offsetX)).toDouble()).toFloat()
        val euler = floatArrayOf(tiltX, tiltY, 0f)
        // With the third angle fixed at 0, sinZ is 0 and cosZ is 1, so the quaternion reduces to
        // (sinX cosY, cosX sinY, -sinX sinY, cosX cosY).
        val cosZ = cos(Math.toRadians(euler[2] / 2.0))
        val sinZ = sin(Math.toRadians(euler[2] / 2.0))
        val cosY = cos(Math.toRadians(euler[1] / 2.0))
        val sinY = sin(Math.toRadians(euler[1] / 2.0))
        val cosX = cos(Math.toRadians(euler[0] / 2.0))
        val sinX = sin(Math.toRadians(euler[0] / 2.0))
        val cosXcosY = cosX * cosY
        val sinXsinY = sinX * sinY
        val sinXcosY = sinX * cosY
        val cosXsinY = cosX * sinY
        rotationOut[0] = (sinXcosY * cosZ - cosXsinY * sinZ).toFloat()
        rotationOut[1] = (sinXcosY * sinZ + cosXsinY * cosZ).toFloat()
        rotationOut[2] = (cosXcosY * sinZ - sinXsinY * cosZ).toFloat()
        rotationOut[3] = (sinXsinY * sinZ + cosXcosY * cosZ).toFloat()
        // 四元数转欧拉角
        val quaternion = rotationOut.clone()
        val q = Quaternion(quaternion[0], quaternion[1], quaternion[2], quaternion[3]).components
        val yawRad = atan2((q[0] * q[1] + q[3] * q[2]) * 2f, 1f - (q[2] * q[2] + q[1] * q[1]) * 2f)
        val sinPitch = (q[3] * q[1] - q[2] * q[0]) * 2f
        val pitchRad = (if (abs(sinPitch) >= 1f) Math.copySign(Math.PI / 2, sinPitch.toDouble())
        else asin(sinPitch.toDouble())).toFloat()
        val rollRad = atan2((q[2] * q[1] + q[3] * q[0]) * 2f, 1f - (q[1] * q[1] + q[0] * q[0]) * 2f)
        val angles = floatArrayOf(
            Math.toDegrees(rollRad.toDouble()).toFloat(),
            Math.toDegrees(pitchRad.toDouble()).toFloat(),
            Math.toDegrees(yawRad.toDouble()).toFloat()
        )
        // The X label uses angles[0] and the Y label uses angles[1].
        val pitch = angles[0]
        val roll = angles[1]
        var normalizedPitch = pitch
        // Values outside -90..90 are folded back toward level: 120 becomes 60 and -120 becomes
        // -60.
        val isSideways = if (pitch in -90f..90f) false else true
        val isUp = pitch > 90f
        if (isSideways) {
            if (isUp) {
                normalizedPitch = (180f - pitch)
            } else {
                normalizedPitch = -(180f + pitch)

            }
        }

        // 5. 绑定到文本
        binding.levelAngleXTv.text = "X: ${angleFormat.format(abs(NumberUtils.round(normalizedPitch, 2)))}°"
        binding.levelAngleYTv.text = "Y: ${angleFormat.format(abs(NumberUtils.round(roll, 2)))}°"
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
