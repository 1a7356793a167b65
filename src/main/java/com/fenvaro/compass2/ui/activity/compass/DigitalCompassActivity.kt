/*
 * Runs a compass screen that shows heading, magnetic field strength, pressure, sensor accuracy,
 * coordinates, altitude and the current address. createBinding builds the view binding.
 * observeViewModels passes each LiveData value to a numbered CompassCallback and routes clicks to
 * onClick. onResume registers the compass view model's sensor listeners and posts its polling
 * tasks, and onPause reverses both, so sensors run only while the screen is in the foreground.
 * Location work goes through refreshLocation, which checks the location setting, then the GPS
 * provider, then permissions, before it restarts location services and loadingTimer.
 */
package com.fenvaro.compass2.ui.activity.compass

import ads.AdsManager
import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.location.LocationManager
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.compass.callback.PermissionRequestCallback
import app.compass.callbacks.BaseCompassActivity
import app.compass.callbacks.CompassActions
import app.compass.callbacks.CompassCallback
import app.compass.callbacks.LocationTimeoutTimer
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.widget.CompassIndicatorView
import com.fenvaro.compass2.widget.DigitalCompassView
import com.fenvaro.promotion.ads.widget.view.MarqueeTextView
import app.util.PermissionChecker
import app.util.ContextHelper
import dialog.DialogHelper
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.gyf.immersionbar.ImmersionBar
import app.ui.binding.DigitalCompassBinding
import app.compass.dialog.LocationProviderDialog
import format.CoordinateFormatter
import java.text.DecimalFormat
import event.LocationEvent
import permission.PermissionRequest
import permission.PermissionDialog
import app.prayer.AppSettings
import app.permission.PermissionHelper

/**
 * Stores the last known coordinates in latitude and longitude. refreshLocation sets both to 0.0
 * when GPS is off, and onResume treats 0.0 as nothing to draw.
 */
class DigitalCompassActivity : BaseCompassActivity<DigitalCompassBinding>(), View.OnClickListener {

    @JvmField
    var locationDialog: PermissionDialog? = null

    /**
     * A value of 0.0 means no known latitude. onResume then leaves the row text unchanged.
     */
    @JvmField
    var latitude = 0.0
    @JvmField
    var longitude = 0.0
    /**
     * Has no decimal places, so 12.7 is formatted as "13".
     */
    @JvmField
    val integerFormat = DecimalFormat("0")
    /**
     * Keeps one decimal place, so 12.34 is formatted as "12.3".
     */
    @JvmField
    val decimalFormat = DecimalFormat("0.0")
    /**
     * refreshLocation starts this each time it restarts location services.
     */
    private val loadingTimer = LocationTimeoutTimer(this, 0)

    /**
     * Inflates the layout without attaching it, then looks up the required views in a fixed order.
     * When a lookup returns null, the run block is left early and the code after it reports the
     * ID. Titles, the indicator, the information layout and the toolbar are only checked for
     * presence. They are not passed to DigitalCompassBinding.
     */
    override fun createBinding(): DigitalCompassBinding {
        val view = layoutInflater.inflate(R.layout.activity_digital_compass, null, false)
        // id always holds the ID currently being looked up, so when the run block is left it names
        // the view that was missing.
        var id = R.id.accuracy_layout
        // Every required view must be present; the first missing one is reported below.
        run {
            val accuracyLayout = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
            id = R.id.ad_bottom_empty_layout
            val adBottomEmptyLayout = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.ad_bottom_layout
            val adBottomLayout = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.altitude_layout
            val altitudeLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.altitude_title_tv
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.altitude_value_tv
            val altitudeValueTv = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.back_layout
            val backLayout = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
            id = R.id.compass_indicator_view
            ViewBindings.findChildViewById<CompassIndicatorView>(view, id) ?: return@run
            id = R.id.compass_information_layout
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.compass_value_tv
            val compassValueTv = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.compass_view
            val compassView = ViewBindings.findChildViewById<DigitalCompassView>(view, id) ?: return@run
            id = R.id.current_location_tv
            val currentLocationTv = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.latitude_tv
            val latitudeTv = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.location_info_layout
            val locationInfoLayout = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
            id = R.id.longitude_tv
            val longitudeTv = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.map_layout
            val mapLayout = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
            id = R.id.strength_layout
            val strengthLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.strength_title_tv
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.strength_value_tv
            val strengthValueTv = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.title_tv
            ViewBindings.findChildViewById<MarqueeTextView>(view, id) ?: return@run
            id = R.id.toolbar_layout
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            // Reached only when every lookup found its view. This return leaves createBinding
            // itself, so the throw below is skipped. The root is cast to ConstraintLayout, so a
            // layout with a different root type fails here with ClassCastException.
            return DigitalCompassBinding(
                view as ConstraintLayout,
                accuracyLayout, adBottomEmptyLayout, adBottomLayout, altitudeLayout, altitudeValueTv,
                backLayout, compassValueTv, compassView, currentLocationTv, latitudeTv,
                locationInfoLayout, longitudeTv, mapLayout, strengthLayout, strengthValueTv
            )
        }
        // Reached only through return@run. For example, if compass_view is absent, id is still
        // R.id.compass_view and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Gives the status and navigation bars the compass background color. init() is called last so
     * the settings before it are applied.
     */
    override fun setupStatusBar() {
        ImmersionBar.with(this).apply {
            c()
            statusBarColor(R.color.digital_compass_bg)
            navigationBarColor(R.color.digital_compass_bg)
            l()
            h()
            init()
        }
    }

    /**
     * Calls super first, then observes with this activity as the lifecycle owner. Each observer
     * therefore gets values only while the activity is at least started and is removed on destroy.
     * Each value creates a new CompassCallback with a case number and invokes it with that value.
     */
    override fun observeViewModels() {
        super.observeViewModels()
        with(compassViewModel) {
            // The heading turns the dial; field strength, pressure and the accuracy strings fill
            // their rows (CompassCallback cases 0, 6, 7, 8 and 9).
            compassLiveData.observe(this@DigitalCompassActivity) {
                CompassCallback(this@DigitalCompassActivity, 0).invoke(it)
            }
            fieldStrengthLiveData.observe(this@DigitalCompassActivity) {
                CompassCallback(this@DigitalCompassActivity, 6).invoke(it)
            }
            pressureLiveData.observe(this@DigitalCompassActivity) {
                CompassCallback(this@DigitalCompassActivity, 7).invoke(it)
            }

            accelerometerAccuracy.observe(this@DigitalCompassActivity) {
                CompassCallback(this@DigitalCompassActivity, 8).invoke(it)
            }

            magnetometerAccuracy.observe(this@DigitalCompassActivity) {
                CompassCallback(this@DigitalCompassActivity, 9).invoke(it)
            }
        }

        with(locationViewModel) {
            // A provider change asks again; a fix fills the coordinates, its address the row.
            providerLiveData.observe(this@DigitalCompassActivity) {
                CompassCallback(this@DigitalCompassActivity, 10).invoke(it)
            }

            locationLiveData.observe(this@DigitalCompassActivity) {
                CompassCallback(this@DigitalCompassActivity, 11).invoke(it)
            }

            addressLiveData.observe(this@DigitalCompassActivity) {
                CompassCallback(this@DigitalCompassActivity, 12).invoke(it)
            }

            serviceLiveData.observe(this@DigitalCompassActivity) {
            }
        }

        // The location card and the address text share one handler. onClick turns a card click
        // into currentLocationTv.performClick, so both follow the same text-based logic.
        binding.run {
            backLayout.setOnClickListener(this@DigitalCompassActivity)
            mapLayout.setOnClickListener(this@DigitalCompassActivity)
            accuracyLayout.setOnClickListener(this@DigitalCompassActivity)
            locationInfoLayout.setOnClickListener(this@DigitalCompassActivity)
            currentLocationTv.setOnClickListener(this@DigitalCompassActivity)
        }
    }

    /**
     * The banner goes into adBottomLayout, which onDestroy releases.
     */
    override fun setupAds() {
        AdsManager.showBanner(this, binding.adBottomLayout, CompassActions(this, 4))
    }

    /**
     * Ignored while the activity is finishing, destroyed or not resumed, because refreshLocation
     * writes to views and may show a dialog. It passes requestPermissions = false, so a location
     * event never triggers a permission prompt.
     */
    override fun handleLocation(locationEvent: LocationEvent) {
        if (!isFinishing && !isDestroyed && isResumed)
            refreshLocation(this, false)
    }

    /**
     * Dispatches on the view ID, and a null view matches no branch. The address text acts as a
     * button only while it shows one of two prompt strings. Any other text, such as a loaded
     * address, makes the click do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_layout -> onBackPressedDispatcher.onBackPressed()
            R.id.map_layout -> AdsManager.runWithAd(this, CompassActions(this, 0))
            R.id.accuracy_layout -> AdsManager.runWithAd(this, CompassActions(this, 1))
            R.id.location_info_layout -> {
                binding.currentLocationTv.performClick()
            }
            R.id.current_location_tv -> {
                val text = binding.currentLocationTv.text.toString()
                // Both branches refresh and request permissions. When the location setting is off
                // it is switched on first, because refreshLocation does nothing at all while that
                // setting is off.
                if (text == getString(R.string.compass_click_get_location)) {
                    if (AppSettings.lock.getInstance(application).isMobileLocationServicesEnabled) {
                        refreshLocation(this, true, CompassActions(this, 2))
                    } else {
                        AppSettings.lock.getInstance(application).isMobileLocationServicesEnabled = true
                        refreshLocation(this, true, CompassActions(this, 3))
                    }
                } else if (text == getString(R.string.compass_change_location_provider)) {
                    // Location services restart when the provider dialog closes.
                    DialogHelper.showDialog(LocationProviderDialog(), this, CompassCallback(this, 1))
                }
            }
        }
    }


    /**
     * Releases the banner that setupAds placed in adBottomLayout.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdsManager.releaseBanner(binding.adBottomLayout)
    }

    /**
     * Reverses onResume. It unregisters all three sensors, clears both polling flags and removes
     * any pending orientation and pressure callbacks from the shared handler.
     */
    override fun onPause() {
        super.onPause()
        val viewModel = compassViewModel
        viewModel.sensorManager?.unregisterListener(viewModel, viewModel.magnetometer)
        viewModel.sensorManager?.unregisterListener(viewModel, viewModel.accelerometer)
        viewModel.sensorManager?.unregisterListener(viewModel, viewModel.pressureSensor)
        viewModel.orientationPolling = false
        val handler = viewModel.handler
        handler.removeCallbacks(viewModel.orientationTask)
        viewModel.pressurePolling = false
        handler.removeCallbacks(viewModel.pressureTask)
    }

    /**
     * Reapplies settings that may have changed while the screen was paused. Each preference
     * defaults to true when it is unset.
     */
    override fun onResume() {
        super.onResume()

        val showMagneticField =
            AppSettings.lock.getInstance(application).prefs.getBoolean("show_magnetic_field", true)
        binding.strengthLayout.visibility = if (showMagneticField) View.VISIBLE else View.GONE

        val showAdvancedItems = AppSettings.lock.getInstance(application).isMobileLocationServicesEnabled
        binding.currentLocationTv.visibility = if (showAdvancedItems) View.VISIBLE else View.GONE
        // With the location setting off, coordinates and altitude are hidden whatever their own
        // preferences say.
        if (showAdvancedItems) {
            val showAdvancedLocation =
                AppSettings.lock.getInstance(application).prefs
                    .getBoolean("show_latitude_longitude", true)
            binding.latitudeTv.visibility = if (showAdvancedLocation) View.VISIBLE else View.GONE
            binding.longitudeTv.visibility = if (showAdvancedLocation) View.VISIBLE else View.GONE
            val showAltitudeIndication =
                AppSettings.lock.getInstance(application).prefs.getBoolean("show_elevation", true)
            binding.altitudeLayout.visibility =
                if (showAltitudeIndication) View.VISIBLE else View.GONE
        } else {
            binding.latitudeTv.visibility = View.GONE
            binding.longitudeTv.visibility = View.GONE
            binding.altitudeLayout.visibility = View.GONE
        }

        // Redraws the stored coordinates. A value of 0.0 leaves the current text, such as the "-"
        // that refreshLocation writes.
        if (latitude != 0.0)
            binding.latitudeTv.text = CoordinateFormatter.formatLatitude(application, latitude)
        if (longitude != 0.0)
            binding.longitudeTv.text = CoordinateFormatter.formatLongitude(application, longitude)

        // Registers the accelerometer, magnetometer and pressure sensor at SENSOR_DELAY_GAME, with
        // the view model as the listener for all three. onPause unregisters the same pairs.
        val viewModel = compassViewModel
        viewModel.sensorManager?.registerListener(
            viewModel, viewModel.accelerometer, SensorManager.SENSOR_DELAY_GAME
        )
        viewModel.sensorManager?.registerListener(
            viewModel, viewModel.magnetometer, SensorManager.SENSOR_DELAY_GAME
        )
        viewModel.sensorManager?.registerListener(
            viewModel, viewModel.pressureSensor, SensorManager.SENSOR_DELAY_GAME
        )
        // The interval is set before the flag and the post, so orientationTask sees 200L from its
        // first run.
        viewModel.orientationInterval = 200L
        viewModel.orientationPolling = true
        val handler = viewModel.handler
        handler.post(viewModel.orientationTask)
        viewModel.pressurePolling = true
        handler.post(viewModel.pressureTask)
    }

    companion object {

        const val DEFAULT_MODE = 0x00

        /**
         * Updates the location row: asks for the GPS provider when it is off, requests the
         * location permissions when [requestPermissions] is set, otherwise starts locating.
         */
        fun refreshLocation(
            activity: DigitalCompassActivity,
            requestPermissions: Boolean = true,
            locationCallback: (() -> Unit)? = null
        ) {
            // Everything is inside this check, so the call has no effect while the location
            // setting is off.
            if (AppSettings.lock.getInstance(activity.application).isMobileLocationServicesEnabled) {
                if (!ContextHelper.isNetworkAvailable(activity))
                    activity.binding.currentLocationTv.text =
                        activity.getString(R.string.compass_no_network_state)
                val locationManager =
                    activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                if (!(locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
                    // Clears the stored fix so that onResume does not redraw old coordinates after
                    // GPS was turned off.
                    activity.latitude = 0.0
                    activity.longitude = 0.0
                    activity.binding.currentLocationTv.text =
                        activity.getString(R.string.compass_click_get_location)
                    activity.binding.latitudeTv.text = "-"
                    activity.binding.longitudeTv.text = "-"

                    // locationDialog is held while the dialog is open, so repeated calls with GPS
                    // off don't stack dialogs.
                    if (activity.locationDialog == null) {
                        val dialog = PermissionDialog()
                        activity.locationDialog = dialog
                        DialogHelper.showDialog(dialog, activity, null)

                        // The message, the way to the location settings, and forgetting the dialog
                        // once it closes (CompassCallback cases 3, 5 and 4).
                        dialog.onViewCreatedListener = CompassCallback(activity, 3)

                        dialog.onActionListener = CompassCallback(activity, 5)

                        dialog.dismissCallback = CompassCallback(activity, 4)
                    }
                } else {
                    // The text is reset to the prompt here. The granted branch below compares
                    // against this same string, so when it is reached it always restarts location
                    // services.
                    activity.binding.currentLocationTv.text =
                        activity.getString(R.string.compass_click_get_location)
                    // The first call with requestPermissions = true goes through PermissionHelper.
                    // On grant, the retry reaches the isLocationGranted branch, which restarts
                    // location services and then invokes locationCallback.
                    if (requestPermissions) {
                        val permissions = arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        val callbacks = PermissionRequest()
                        // The retry passes requestPermissions = false so permissions are not
                        // requested again, and it forwards the same callback.
                        callbacks.onGranted = {
                            refreshLocation(activity, false, locationCallback)
                        }
                        // A denial is handled by PermissionRequestCallback case 1.
                        // locationCallback is not invoked on that path.
                        callbacks.onDenied = PermissionRequestCallback(activity, 1)
                        // The array is spread so that both location permissions are requested
                        // together.
                        PermissionHelper.request(activity, callbacks, *permissions)
                    } else if (PermissionChecker.isLocationGranted(activity)) {
                        if (activity.binding.currentLocationTv.text.toString() == activity.getString(
                                R.string.compass_click_get_location
                            )
                        ) {
                            activity.locationViewModel.restartLocationServices()
                            activity.binding.currentLocationTv.text =
                                activity.getString(R.string.compass_get_location_loading2_tips)
                            // Cancelled before each start so that an earlier countdown does not
                            // keep running when locating restarts.
                            activity.loadingTimer.cancel()
                            activity.loadingTimer.start()
                        }
                        // The callback runs only on this branch, after locating has been
                        // (re)started. onClick uses it to show the loading tip.
                        locationCallback?.invoke()
                    } else {
                        // With no permission and no request allowed, the row shows the prompt and
                        // dashes, so a tap on it can ask for permission again.
                        activity.binding.currentLocationTv.text =
                            activity.getString(R.string.compass_click_get_location)
                        activity.binding.latitudeTv.text = "-"
                        activity.binding.longitudeTv.text = "-"
                    }
                }
            }
        }
    }

}
