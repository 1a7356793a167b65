package com.fenvaro.compass2.ui.activity.compass

import ads.AdHelper
import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.location.LocationManager
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.compass.callbacks.BaseCompassActivity
import app.compass.callbacks.LocationTimeoutTimer
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.widget.CompassIndicatorView
import com.fenvaro.compass2.widget.DigitalCompassView
import com.fenvaro.promotion.ads.widget.view.MarqueeTextView
import com.facebook.appevents.j_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.gyf.immersionbar.ImmersionBar
import app.ui.binding.DigitalCompassBinding
import app.compass.dialog.LocationProviderDialog
import format.CoordinateFormatter
import java.text.DecimalFormat
import network.LocationEvent
import permission.PermissionCallbacks
import permission.PermissionDialog
import app.prayer.AppSettings
import app.permission.PermissionHelper
import views.ViewFinder

class DigitalCompassActivity : BaseCompassActivity<DigitalCompassBinding>(), View.OnClickListener {

    private var locationHelper: PermissionDialog? = null

    private var latitude = 0.0
    private var longitude = 0.0
    private val integerFormat = DecimalFormat("0")
    private val decimalFormat = DecimalFormat("0.0")
    private val loadingTimer = LocationTimeoutTimer(this)

    override fun createBinding(): DigitalCompassBinding {
        val view = layoutInflater.inflate(R.layout.activity_digital_compass, null, false)
        var id = R.id.accuracy_layout
        // Every required view must be present; the first missing one is reported below.
        run {
            val accuracyLayout = ViewFinder.findChildViewById(view, id) as MaterialCardView? ?: return@run
            id = R.id.ad_bottom_empty_layout
            val adBottomEmptyLayout = ViewFinder.findChildViewById(view, id) as FrameLayout? ?: return@run
            id = R.id.ad_bottom_layout
            val adBottomLayout = ViewFinder.findChildViewById(view, id) as FrameLayout? ?: return@run
            id = R.id.altitude_layout
            val altitudeLayout = ViewFinder.findChildViewById(view, id) as LinearLayoutCompat? ?: return@run
            id = R.id.altitude_title_tv
            // The result is only checked for presence; this view is not passed to the binding.
            ViewFinder.findChildViewById(view, id) as MaterialTextView? ?: return@run
            id = R.id.altitude_value_tv
            val altitudeValueTv = ViewFinder.findChildViewById(view, id) as MaterialTextView? ?: return@run
            id = R.id.back_layout
            val backLayout = ViewFinder.findChildViewById(view, id) as MaterialCardView? ?: return@run
            id = R.id.compass_indicator_view
            ViewFinder.findChildViewById(view, id) as CompassIndicatorView? ?: return@run
            id = R.id.compass_information_layout
            ViewFinder.findChildViewById(view, id) as LinearLayoutCompat? ?: return@run
            id = R.id.compass_value_tv
            val compassValueTv = ViewFinder.findChildViewById(view, id) as MaterialTextView? ?: return@run
            id = R.id.compass_view
            val compassView = ViewFinder.findChildViewById(view, id) as DigitalCompassView? ?: return@run
            id = R.id.current_location_tv
            val currentLocationTv = ViewFinder.findChildViewById(view, id) as MaterialTextView? ?: return@run
            id = R.id.latitude_tv
            val latitudeTv = ViewFinder.findChildViewById(view, id) as MaterialTextView? ?: return@run
            id = R.id.location_info_layout
            val locationInfoLayout = ViewFinder.findChildViewById(view, id) as MaterialCardView? ?: return@run
            id = R.id.longitude_tv
            val longitudeTv = ViewFinder.findChildViewById(view, id) as MaterialTextView? ?: return@run
            id = R.id.map_layout
            val mapLayout = ViewFinder.findChildViewById(view, id) as MaterialCardView? ?: return@run
            id = R.id.strength_layout
            val strengthLayout = ViewFinder.findChildViewById(view, id) as LinearLayoutCompat? ?: return@run
            id = R.id.strength_title_tv
            ViewFinder.findChildViewById(view, id) as MaterialTextView? ?: return@run
            id = R.id.strength_value_tv
            val strengthValueTv = ViewFinder.findChildViewById(view, id) as MaterialTextView? ?: return@run
            id = R.id.title_tv
            ViewFinder.findChildViewById(view, id) as MarqueeTextView? ?: return@run
            id = R.id.toolbar_layout
            ViewFinder.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            // Returning here leaves createBinding, so the code after run is reached only when a
            // view is missing.
            return DigitalCompassBinding(
                view as ConstraintLayout,
                accuracyLayout, adBottomEmptyLayout, adBottomLayout, altitudeLayout, altitudeValueTv,
                backLayout, compassValueTv, compassView, currentLocationTv, latitudeTv,
                locationInfoLayout, longitudeTv, mapLayout, strengthLayout, strengthValueTv
            )
        }
        // id holds the ID of the lookup that returned null, because each ID is assigned just
        // before its lookup.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupStatusBar() {
        ImmersionBar.with(this).apply {
            c()
            k(R.color.digital_compass_bg)
            g(R.color.digital_compass_bg)
            l()
            h()
            e()
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()
        with(compassViewModel) {
            compassLive.observe(this@DigitalCompassActivity) {
                // The dial is turned opposite to the reported value, e.g. 30 gives a rotation of
                // -30 degrees.
                binding.compassView.setRotation(-it)
            }
            azimuthLive.observe(this@DigitalCompassActivity) {
                // Pattern "0" rounds half-even to a whole number: 123.6 gives "124°", 122.5 gives
                // "122°".
                binding.compassValueTv.text = "${integerFormat.format(it)}°"
            }
            pressureLive.observe(this@DigitalCompassActivity) {
                // One decimal, half-even: 1013.25 gives "1013.2".
                binding.altitudeValueTv.text = decimalFormat.format(it)
            }

            // Both sensors feed the same setAccuracy, so whichever accuracy arrived last is what
            // the screen shows.
            accelerometerAccuracy.observe(this@DigitalCompassActivity) {
                setAccuracy(it)
            }

            magnetometerAccuracy.observe(this@DigitalCompassActivity) {
                setAccuracy(it)
            }
        }

        with(locationViewModel) {
            providerLive.observe(this@DigitalCompassActivity) {
                // Cancelling before starting makes the timeout count from this moment instead of
                // from an earlier start.
                if (it) {
                    loadingTimer.cancel()
                    loadingTimer.start()
                } else {
                    loadingTimer.cancel()
                    // Once the provider is gone, the row is refreshed without prompting for
                    // permissions.
                    refreshLocation(this@DigitalCompassActivity, false)
                }
            }

            locationLive.observe(this@DigitalCompassActivity) {
                // A null location leaves the last coordinates on screen.
                if (it != null) {
                    loadingTimer.cancel()
                    // These fields are kept so onResume can redraw the coordinates.
                    latitude = it.latitude
                    longitude = it.longitude
                    binding.run {
                        latitudeTv.text = CoordinateFormatter.formatLatitude(application, latitude)
                        longitudeTv.text = CoordinateFormatter.formatLongitude(application, longitude)
                    }
                }
            }

            statusLive.observe(this@DigitalCompassActivity) {
                // False leaves whatever text the row already shows.
                if (it) {
                    binding.currentLocationTv.text = getString(R.string.compass_no_network_state)
                }
            }

            serviceLive.observe(this@DigitalCompassActivity) {
            }
        }

        binding.run {
            backLayout.setOnClickListener(this@DigitalCompassActivity)
            mapLayout.setOnClickListener(this@DigitalCompassActivity)
            accuracyLayout.setOnClickListener(this@DigitalCompassActivity)
            locationInfoLayout.setOnClickListener(this@DigitalCompassActivity)
            currentLocationTv.setOnClickListener(this@DigitalCompassActivity)
        }
    }

    override fun setupAds() {
        AdHelper.showBannerAd(adHost, binding.adBottomLayout) {
        }
    }

    override fun handleLocation(networkState: LocationEvent) {
        // refreshLocation writes to the views and can open a dialog, so location events that
        // arrive while the screen is paused, finishing or destroyed are dropped here.
        if (!isFinishing && !isDestroyed && isResumed)
            refreshLocation(this, false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_layout -> onBackPressedDispatcher.onBackPressed()
            R.id.map_layout -> {
                AdHelper.showInterstitialAd(this) {
                    startActivity(
                        Intent(
                            this@DigitalCompassActivity,
                            CompassTemperatureActivity::class.java
                        )
                    )
                }
            }
            R.id.accuracy_layout -> {
                AdHelper.showInterstitialAd(this) {
                    startActivity(
                        Intent(
                            this@DigitalCompassActivity,
                            CompassCalibrationActivity::class.java
                        )
                    )
                }
            }
            R.id.location_info_layout -> {
                // Forwards to the location text so both views share the branch below.
                binding.currentLocationTv.performClick()
            }
            R.id.current_location_tv -> {
                val text = binding.currentLocationTv.text.toString()
                // The displayed text works as the row's state. Only the click-to-locate and
                // change-provider texts react; loading or no-network text makes the click do
                // nothing.
                if (text == getString(R.string.compass_click_get_location)) {
                    if (AppSettings.getInstance(application).isLocationEnabled) {
                        refreshLocation(this) {
                            AdHelper.showInterstitialAd(this@DigitalCompassActivity) {
                            }
                        }
                    } else {
                        // refreshLocation does nothing while this setting is off, so it is
                        // switched on before the call. Both branches then make the same request.
                        AppSettings.getInstance(application).isLocationEnabled = true
                        refreshLocation(this) {
                            AdHelper.showInterstitialAd(this@DigitalCompassActivity) {
                            }
                        }
                    }
                } else if (text == getString(R.string.compass_change_location_provider)) {
                    // After the provider dialog, the row is refreshed without a permission prompt.
                    x3_2.v(LocationProviderDialog(), this) {
                        refreshLocation(this@DigitalCompassActivity, false)
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner that setupAds placed in this container.
        AdHelper.adRelease(binding.adBottomLayout)
    }

    override fun onPause() {
        super.onPause()
        // Undoes everything onResume starts, so the three sensor listeners and both handler loops
        // stop while the screen is hidden.
        val viewModel = compassViewModel
        viewModel.sensorManager?.unregisterListener(viewModel, viewModel.magneticSensor)
        viewModel.sensorManager?.unregisterListener(viewModel, viewModel.accelerometerSensor)
        viewModel.sensorManager?.unregisterListener(viewModel, viewModel.pressureSensor)
        viewModel.compassUpdateRunning = false
        val handler = viewModel.handler
        handler.removeCallbacks(viewModel.compassUpdateRunnable)
        viewModel.valueUpdateRunning = false
        handler.removeCallbacks(viewModel.valueUpdateRunnable)
    }

    override fun onResume() {
        super.onResume()

        val showMagneticField =
            AppSettings.getInstance(application).preferences.getBoolean("show_magnetic_field", true)
        binding.strengthLayout.visibility = if (showMagneticField) View.VISIBLE else View.GONE

        // When location is off, coordinates and altitude are hidden regardless of their own
        // preferences.
        val showAdvancedItems = AppSettings.getInstance(application).isLocationEnabled
        binding.currentLocationTv.visibility = if (showAdvancedItems) View.VISIBLE else View.GONE
        if (showAdvancedItems) {
            val showAdvancedLocation =
                AppSettings.getInstance(application).preferences
                    .getBoolean("show_latitude_longitude", true)
            binding.latitudeTv.visibility = if (showAdvancedLocation) View.VISIBLE else View.GONE
            binding.longitudeTv.visibility = if (showAdvancedLocation) View.VISIBLE else View.GONE
            val showAltitudeIndication =
                AppSettings.getInstance(application).preferences.getBoolean("show_elevation", true)
            binding.altitudeLayout.visibility =
                if (showAltitudeIndication) View.VISIBLE else View.GONE
        } else {
            binding.latitudeTv.visibility = View.GONE
            binding.longitudeTv.visibility = View.GONE
            binding.altitudeLayout.visibility = View.GONE
        }

        // A zero coordinate counts as unset because refreshLocation resets both values to 0.0 when
        // GPS is off. A fix exactly on the equator or prime meridian is not redrawn here.
        if (latitude != 0.0)
            binding.latitudeTv.text = CoordinateFormatter.formatLatitude(application, latitude)
        if (longitude != 0.0)
            binding.longitudeTv.text = CoordinateFormatter.formatLongitude(application, longitude)

        val viewModel = compassViewModel
        viewModel.sensorManager?.registerListener(
            viewModel, viewModel.accelerometerSensor, SensorManager.SENSOR_DELAY_GAME
        )
        viewModel.sensorManager?.registerListener(
            viewModel, viewModel.magneticSensor, SensorManager.SENSOR_DELAY_GAME
        )
        viewModel.sensorManager?.registerListener(
            viewModel, viewModel.pressureSensor, SensorManager.SENSOR_DELAY_GAME
        )
        // The interval is set before either runnable is posted.
        viewModel.refreshIntervalMillis = 200L
        viewModel.compassUpdateRunning = true
        val handler = viewModel.handler
        handler.post(viewModel.compassUpdateRunnable)
        viewModel.valueUpdateRunning = true
        handler.post(viewModel.valueUpdateRunnable)
    }

    companion object {

        const val DEFAULT_MODE = 0x00

        /**
         * Updates the location row: asks for the GPS provider when it is off, requests the
         * location permissions when [showDialog] is set, otherwise starts locating.
         */
        fun refreshLocation(
            activity: DigitalCompassActivity,
            showDialog: Boolean = true,
            denied: (() -> Unit)? = null
        ) {
            // Nothing happens while location is disabled in the app settings.
            if (AppSettings.getInstance(activity.application).isLocationEnabled) {
                if (!j_2.h(activity))
                    activity.binding.currentLocationTv.text =
                        activity.getString(R.string.compass_no_network_state)
                val locationManager =
                    activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                if (!(locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
                    activity.latitude = 0.0
                    activity.longitude = 0.0
                    activity.binding.currentLocationTv.text =
                        activity.getString(R.string.compass_click_get_location)
                    activity.binding.latitudeTv.text = "-"
                    activity.binding.longitudeTv.text = "-"

                    // locationHelper is only ever assigned here and never cleared, so this dialog
                    // is created at most once per activity instance.
                    if (activity.locationHelper == null) {
                        val dialog = PermissionDialog()
                        activity.locationHelper = dialog
                        x3_2.v(dialog, activity, null)

                        // Closing the dialog leaves the screen entirely.
                        dialog.onCloseClick = {
                            activity.finish()
                        }

                        dialog.onConfirmClick = {
                        }

                        dialog.onDismiss = {
                        }
                    }
                } else {
                    // The check before restarting location services compares against the
                    // click-to-locate text set here.
                    activity.binding.currentLocationTv.text =
                        activity.getString(R.string.compass_click_get_location)
                    if (showDialog) {
                        val permissions = arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        val callbacks = PermissionCallbacks()
                        // The retry passes showDialog = false so permissions are not requested
                        // again, and it forwards the same callback.
                        callbacks.onGranted = {
                            refreshLocation(activity, false, denied)
                        }
                        callbacks.onDenied = {
                            activity.binding.latitudeTv.text = "-"
                            activity.binding.longitudeTv.text = "-"
                        }
                        // The array is spread into the vararg so fine and coarse location are
                        // requested together.
                        PermissionHelper.requestPermissions(activity, callbacks, *permissions)
                    } else if (j_2.g(activity)) {
                        if (activity.binding.currentLocationTv.text.toString() == activity.getString(
                                R.string.compass_click_get_location
                            )
                        ) {
                            // Restarting services, showing the loading text and restarting the
                            // timeout go together. The timeout starts counting only from this
                            // request.
                            activity.locationViewModel.restartLocationServices()
                            activity.binding.currentLocationTv.text =
                                activity.getString(R.string.compass_get_location_loading2_tips)
                            activity.loadingTimer.cancel()
                            activity.loadingTimer.start()
                        }
                        // The callback runs only on this branch, after locating has been
                        // (re)started. onClick uses it to show an interstitial.
                        denied?.invoke()
                    } else {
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
