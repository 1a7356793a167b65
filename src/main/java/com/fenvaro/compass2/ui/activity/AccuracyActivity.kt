/*
 * Shows the live magnetic field strength and the accuracy of the accelerometer and magnetometer,
 * taken from CompassViewModel LiveData. Each new field target is written into the public target,
 * start and time fields, and then AccuracyProgressTask is posted on mainHandler. Accuracy text
 * equal to the low string reveals the calibration tips. Sensor listeners and the view model's
 * orientation polling run only between onResume and onPause. The bottom banner is shown in
 * setupViews and released in onDestroy.
 */
package com.fenvaro.compass2.ui.activity

import ads.AdsManager
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.fenvaro.compass.qiblafinder.R
import dialog.DialogHelper
import com.gyf.immersionbar.ImmersionBar
import app.prayer.AppSettings
import app.prayer.KindSupplier
import app.ui.binding.ProgressCardBinding
import app.compass.dialog.MagneticFieldTipsDialog
import app.compass.dialog.SensorTipsDialog
import app.sensor.CompassViewModel
import app.set.AccuracyProgressTask
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity
import java.text.DecimalFormat

/**
 * 显示传感器的精度状态
 */
class AccuracyActivity : BaseActivity<ProgressCardBinding>(), View.OnClickListener {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    private val viewModel by viewModels<CompassViewModel>()
    
    /**
     * Bound to the main looper, so updateTask runs on the UI thread that owns the progress bar.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The pattern "0" shows whole numbers only and rounds, so 47.9 is shown as 48.
     */
    private val valueFormat = DecimalFormat("0")
    /**
     * This and moveDurationMs are public timing values in milliseconds that this class never
     * reads; they sit beside the target fields as JvmFields.
     */
    @JvmField
    val minUpdateIntervalMs = 25L
    @JvmField
    val moveDurationMs = 500L
    // The bar's target value, its progress when that target was set, and the time it was set.
    @JvmField
    var targetValue = 0L
    @JvmField
    var startProgress = 0L
    @JvmField
    var targetTimeMs = 0L
    
    /**
     * Built with this activity, so it can reach the public fields above; it is posted only after a
     * new target is set.
     */
    private val updateTask = AccuracyProgressTask(this)

    override fun createBinding(): ViewBinding {
        return ProgressCardBinding.inflate(layoutInflater)
    }

    override fun setupStatusBar() {
        ImmersionBar.with(this).run {
            c()
            statusBarColor(R.color.main_bg)
            navigationBarColor(R.color.main_bg)
            l()
            h()
            init()
        }
    }

    override fun setupObservers() {
        getBinding().run {
            backLayout.setOnClickListener(this@AccuracyActivity)
            magneticFieldAskIv.setOnClickListener(this@AccuracyActivity)
            sensorAskIv.setOnClickListener(this@AccuracyActivity)
        }
            // Each field-strength sample (µT) is shown; a value other than the bar's target
            // becomes the new target, and updateTask moves the bar there from where it stands.
            viewModel.fieldStrengthLiveData.observe(this) {
                getBinding().magneticFieldValueTv.text =
                    getString(R.string.compass_unit_magnetic_field, valueFormat.format(it))
                // The cast assumes the LiveData carries a Float. toLong truncates, so 47.9 gives a
                // target of 47 while the text reads 48, and a following 47.2 keeps that target and
                // does not restart the move.
                if ((it as Float).toLong() != targetValue) {
                    // Starting from the bar's current progress lets a retarget in mid-move
                    // continue from where the bar is, instead of jumping.
                    startProgress = getBinding().magneticFieldPb.progress.toLong()
                    targetValue = it.toLong()
                    targetTimeMs = System.currentTimeMillis()
                    // Removing first leaves at most one pending updateTask, so a burst of samples
                    // does not queue several copies.
                    mainHandler.removeCallbacks(updateTask)
                    mainHandler.post(updateTask)
                }
            }

            viewModel.accelerometerAccuracy.observe(this) {
                getBinding().accelerometerAccuracyTv.text = it as String
                // Only the exact compass_low string shows the tip and the sensor line; any other
                // text hides both.
                if (it == getString(R.string.compass_low)) {
                    getBinding().run {
                        accuracyCalibrateTipsTv.isVisible = true
                        sensorLine.isVisible = true
                    }
                } else {
                    getBinding().run {
                        accuracyCalibrateTipsTv.isVisible = false
                        sensorLine.isVisible = false
                    }
                }

            }

            viewModel.magnetometerAccuracy.observe(this) {
                getBinding().magneticFieldAccuracyTv.text = it as String
                // Follows the same rule with magneticFieldLine. Both observers write the same tip
                // view, so whichever updates last decides its visibility.
                if (it == getString(R.string.compass_low)) {
                    getBinding().run {
                        accuracyCalibrateTipsTv.isVisible = true
                        magneticFieldLine.isVisible = true
                    }
                } else {
                    getBinding().run {
                        accuracyCalibrateTipsTv.isVisible = false
                        magneticFieldLine.isVisible = false
                    }
                }
        }
    }

    override fun setupViews() {
        // Reapplied each time the views are set up, so the window follows the saved keep-screen-on
        // setting.
        if (AppSettings.lock.getInstance(application).isKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        getBinding().run {
            // Progress is measured against 120, in the same units as the truncated field target.
            magneticFieldPb.max = 120
           AdsManager.showBanner(this@AccuracyActivity, adBottomLayout, KindSupplier(2, this@AccuracyActivity))
        }
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch and does nothing.
        when (v?.id) {
            R.id.back_layout -> onBackPressedDispatcher.onBackPressed()

            R.id.magnetic_field_ask_iv -> DialogHelper.showDialog(MagneticFieldTipsDialog(), this, null)

            R.id.sensor_ask_iv -> DialogHelper.showDialog(SensorTipsDialog(), this, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner that setupViews placed into adBottomLayout.
        AdsManager.releaseBanner(getBinding().adBottomLayout)
    }

    override fun onPause() {
        super.onPause()

        // Listeners and polling are stopped together, so no readings or orientation ticks arrive
        // while paused. The null-safe call skips unregistering when the view model has no
        // SensorManager.
        viewModel.sensorManager?.run {
            unregisterListener(viewModel, viewModel.magnetometer)
            unregisterListener(viewModel, viewModel.accelerometer)
        }
        viewModel.orientationPolling = false
        viewModel.handler.removeCallbacks(viewModel.orientationTask)
    }

    override fun onResume() {
        super.onResume()
        viewModel.sensorManager?.run {
            registerListener(
                viewModel,
                viewModel.accelerometer,
                SensorManager.SENSOR_DELAY_GAME
            )
            registerListener(viewModel, viewModel.magnetometer, SensorManager.SENSOR_DELAY_GAME)
        }
        // The interval and flag are set before the post, mirroring onPause, so polling is on at 50
        // ms when the first orientationTask is handled.
        viewModel.orientationInterval = 50L
        viewModel.orientationPolling = true
        viewModel.handler.post(viewModel.orientationTask)
    }

}
