/*
 * Shows every hardware sensor the device reports in a card list, with a back button and a bottom
 * banner. createBinding checks each required view, and setupViews creates the list adapter and
 * shows the banner. updateSensorList fills that adapter from SensorManager and only has an effect
 * once the adapter exists. The banner container is handed to AdsManager in setupViews and released
 * again in onDestroy.
 */
package com.fenvaro.compass2.ui.activity.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.prayer.AppSettings
import com.fenvaro.compass.qiblafinder.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.gyf.immersionbar.ImmersionBar
import app.sensorlist.SensorAdapter
import ads.AdsManager
import app.ui.base.BaseActivity
import app.ui.binding.ListCardBinding

class SensorsActivity : BaseActivity<ListCardBinding>(), View.OnClickListener {

    /**
     * Stays null until setupViews assigns it, so an updateSensorList call before then changes
     * nothing.
     */
    var sensorsAdapter: SensorAdapter? = null

    /**
     * Checks the required children in a fixed order. missingId always holds the ID currently being
     * looked up, so the exception names the first view not found. title_tv and toolbar_layout must
     * exist but are not passed into the binding.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_sensors, null, false)
        var missingId = R.id.ad_bottom_empty_layout
        val adBottomEmptyLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.ad_bottom_empty_layout)
        if (adBottomEmptyLayout != null) {
            missingId = R.id.ad_bottom_layout
            val adBottomLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.ad_bottom_layout)
            if (adBottomLayout != null) {
                missingId = R.id.back_layout
                val backLayout = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.back_layout)
                if (backLayout != null) {
                    // The root must be a ConstraintLayout; any other root type throws
                    // ClassCastException here, before the remaining checks.
                    val root = view as ConstraintLayout
                    missingId = R.id.sensors_list_view
                    val sensorsListView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.sensors_list_view)
                    if (sensorsListView != null) {
                        missingId = R.id.title_tv
                        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.title_tv) != null) {
                            missingId = R.id.toolbar_layout
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.toolbar_layout) != null) {
                                return ListCardBinding(root, adBottomEmptyLayout, adBottomLayout, backLayout, sensorsListView)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Both the status bar and the navigation bar get the main_bg color. init() comes last, so it
     * applies everything set before it.
     */
    override fun configureStatusBar() {
        ImmersionBar.with(this).apply {
            c()
            statusBarColor(R.color.main_bg)
            navigationBarColor(R.color.main_bg)
            l()
            h()
            init()
        }
    }

    /**
     * A missing SensorManager yields an empty list rather than a crash. Clearing before addAll
     * replaces the rows instead of appending, so repeated calls never duplicate sensors.
     * notifyDataSetChanged then redraws every row.
     */
    override fun updateSensorList() {
        val sensors =
            (getSystemService(Context.SENSOR_SERVICE) as SensorManager?)
                ?.getSensorList(Sensor.TYPE_ALL) ?: emptyList()
        sensorsAdapter?.let { sensorAdapter ->
            sensorAdapter.items.clear()
            sensorAdapter.items.addAll(sensors)
            sensorAdapter.notifyDataSetChanged()
        }
    }

    override fun bindClickListeners() {
        binding.backLayout.setOnClickListener(this)
    }

    /**
     * The keep-screen-on flag is added or cleared to match the current setting each time this
     * runs, so turning the setting off takes effect on the next setup.
     */
    override fun setupViews() {
        if (AppSettings.lock.getInstance(application).isKeepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        binding.sensorsListView.apply {
            layoutManager = LinearLayoutManager(this@SensorsActivity)
            // The adapter is created here and stored in the field, which is what lets
            // updateSensorList reach it.
            sensorsAdapter = SensorAdapter()
            adapter = sensorsAdapter
        }
        AdsManager.showBanner(this, binding.adBottomLayout) {
            binding.adBottomEmptyLayout
        }
    }

    /**
     * Only the back card is handled; clicks from any other view, or a null view, fall through the
     * when and do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_layout -> onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * The banner is released from the same container that showBanner received in setupViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdsManager.releaseBanner(binding.adBottomLayout)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
