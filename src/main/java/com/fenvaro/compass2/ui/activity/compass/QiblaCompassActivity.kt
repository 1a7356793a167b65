/*
 * Drives a compass screen that also shows the qibla bearing once a location fix is stored in
 * latitude and longitude. Sensor and location values arrive through view-model LiveData observed
 * in observeViewModels and are handed to numbered QiblaCompassCallback instances. The companion's
 * requestLocationUpdate is where loadQiblaLiveList, handleLocation and the information-panel click
 * start location work: it checks the stored location setting, network and GPS provider, then
 * requests permissions, restarts location services, or resets the readout and offers a
 * PermissionDialog. onResume registers sensors and starts polling that onPause undoes, and
 * updateQiblaAngle turns stored coordinates into a bearing and rotates the compass. initViews must
 * attach the BindingAdapter before loadQiblaLiveList runs.
 */
package com.fenvaro.compass2.ui.activity.compass

import android.Manifest
import android.content.Context
import android.hardware.SensorManager
import android.location.LocationManager
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ads.AdsManager
import androidx.lifecycle.Observer
import app.compass.callback.PermissionRequestCallback
import app.compass.callbacks.BaseCompassActivity
import app.compass.callbacks.CompassRotationTask
import app.compass.callbacks.LocationTimeoutTimer
import app.compass.callbacks.QiblaCompassAction
import app.compass.callbacks.QiblaCompassCallback
import app.compass.callbacks.QiblaLiveSetup
import app.compass.callbacks.CompassTransform
import app.compass.dialog.LocationProviderDialog
import permission.PermissionDialog
import permission.PermissionRequest
import app.location.LocationPermissionCallback
import event.LocationEvent
import app.permission.PermissionHelper
import app.prayer.AppSettings
import app.ui.binding.QiblaCompassBinding
import com.fenvaro.compass.qibla.praytimes.model.QiblaLive
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.widget.CompassView
import com.fenvaro.compass2.widget.QiblaCompassView
import com.fenvaro.promotion.ads.widget.view.MarqueeTextView
import com.drake.brv.BindingAdapter
import app.util.PermissionChecker
import app.util.ContextHelper
import dialog.DialogHelper
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.gyf.immersionbar.ImmersionBar
import java.text.DecimalFormat
import kotlin.math.atan2

class QiblaCompassActivity : BaseCompassActivity<QiblaCompassBinding>(), View.OnClickListener {

    companion object {

        const val defaultState = 0

        // Bit 1 of state: request the location permissions first; bit 2: drop the callback
        @JvmStatic
        fun requestLocationUpdate(
            activity: QiblaCompassActivity, locationCallback: (() -> Unit)?,
            state: Int
        ) {
            // Worked cases: state 1 runs the permission flow and keeps the callback, state 2 skips
            // it and drops the callback, state 3 does both, and 0 skips the permission flow but
            // keeps the callback.
            val isPermissionFlow = state and 1 != 0
            var locationCallback = locationCallback
            if (state and 2 != 0) {
                locationCallback = null
            }

            activity.apply {

                // When the stored location-services setting is off, nothing below runs and the
                // screen is left unchanged; onClick turns this setting on before calling in.
                val locationEnabled = AppSettings.lock.getInstance(application).isMobileLocationServicesEnabled
                if (locationEnabled) {
                    if (!ContextHelper.isNetworkAvailable(this)) {
                        binding.currentLocationTv.text =
                            getString(R.string.compass_no_network_state)
                    }

                    // Check whether the GPS provider is enabled
                    val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                    val hasGPS = lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    if (hasGPS) {
                        binding.currentLocationTv
                            .text = getString(R.string.compass_click_get_qibla_angle)
                        // Permission flow: both fine and coarse location are requested, and the
                        // grant and deny handlers take over; the locationCallback is only passed
                        // on to the grant handler here.
                        if (isPermissionFlow) {
                            val permissions = arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                            val request = PermissionRequest()
                            request.onGranted = LocationPermissionCallback(2, activity, locationCallback)
                            request.onDenied = PermissionRequestCallback(activity, 2)
                            PermissionHelper.request(activity, request, *permissions)
                        } else {
                            // Without the permission flow, work only continues if location is
                            // already granted; otherwise the coordinates shown are cleared to
                            // dashes.
                            if (PermissionChecker.isLocationGranted(activity)) {
                                if (binding.currentLocationTv
                                        .text.toString() == activity.getString(R.string.compass_click_get_qibla_angle)
                                ) {
                                    // Location services are restarted and the loading text shown,
                                    // and the timer is cancelled before start so it begins again
                                    // rather than running on from an earlier start.
                                    locationViewModel.restartLocationServices()
                                    binding.currentLocationTv
                                        .text = activity.getString(R.string.compass_get_location_loading2_tips)
                                    activity.locationTimer.cancel()
                                    activity.locationTimer.start()
                                }
                                // The callback runs whenever permission is granted, whether or not
                                // services were restarted above.
                                locationCallback?.invoke()
                            } else {
                                binding.currentLocationTv
                                    .text = getString(R.string.compass_click_get_qibla_angle)
                                binding.latitudeTv.text = "-"
                                binding.longitudeTv.text = "-"
                            }
                        }
                    } else {
                        // Zeroing both coordinates marks "no fix", so onResume's check (latitude
                        // or longitude non-zero) will not recompute the angle until a new fix is
                        // stored.
                        latitude = 0.0
                        longitude = 0.0
                        binding.compassView.resetRotation()
                        binding
                            .qiblaValueTv.text = String.format(
                            activity.getString(R.string.compass_qibla_angle_s),
                            activity.getString(R.string.compass_unknown)
                        )
                        binding.currentLocationTv
                            .text = activity.getString(R.string.compass_click_get_qibla_angle)
                        binding.latitudeTv.text = "-"
                        binding.longitudeTv.text = "-"
                        // A dialog is only created while locationDialog is null, so repeated calls
                        // do not stack dialogs while one is stored.
                        if (locationDialog == null) {
                            val dialog = PermissionDialog()
                            locationDialog = dialog
                            DialogHelper.showDialog(dialog, activity, null)
                            // The three listeners are attached after showDialog is called; each is
                            // a QiblaCompassCallback with its own number.
                            dialog.onViewCreatedListener = QiblaCompassCallback(activity, 12)
                            dialog.onActionListener = QiblaCompassCallback(activity, 0)
                            dialog.dismissCallback = QiblaCompassCallback(activity, 13)
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the GPS dialog created in requestLocationUpdate, and doubles as the guard that stops a
     * second one from being shown.
     */
    var locationDialog: PermissionDialog? = null

    /**
     * Bearing to the qibla in whole degrees, 0 to 359, written by updateQiblaAngle.
     */
    var qiblaDegree = 0
    /**
     * Together with longitude, 0.0 in both means no stored fix; onResume only recomputes the angle
     * when either is non-zero.
     */
    var latitude = 0.0
    var longitude = 0.0

    override fun createBinding(): QiblaCompassBinding {
        // The root is inflated without a parent, then each required child is looked up by id in
        // turn.
        val view = layoutInflater.inflate(R.layout.activity_qibla_compass, null, false)
        // Id of the required view that is looked up; reported if it is missing
        var missingId = R.id.accuracy_layout
        // run is inline, so the return at the end leaves createBinding itself, while each
        // return@run leaves only the block and falls through to the throw with missingId still
        // naming the view that was not found.
        run {
            val accuracyLayout = ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@run
            missingId = R.id.ad_bottom_empty_layout
            val adBottomEmptyLayout = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = R.id.ad_bottom_layout
            val adBottomLayout = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = R.id.altitude_layout
            // Some views are looked up only to prove they exist and are not passed to the binding.
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: return@run
            missingId = R.id.altitude_title_tv
            ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.altitude_value_tv
            val altitudeValueTv = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.back_layout
            val backLayout = ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@run
            missingId = R.id.compass_center_view
            val compassCenterView = ViewBindings.findChildViewById<QiblaCompassView>(view, missingId) ?: return@run
            missingId = R.id.compass_information_layout
            val compassInformationLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: return@run
            missingId = R.id.compass_value_tv
            val compassValueTv = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.compass_view
            val compassView = ViewBindings.findChildViewById<CompassView>(view, missingId) ?: return@run
            missingId = R.id.current_location_tv
            val currentLocationTv = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.latitude_tv
            val latitudeTv = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.location_info_layout
            ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@run
            missingId = R.id.longitude_tv
            val longitudeTv = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.map_layout
            val mapLayout = ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@run
            missingId = R.id.qibla_iv
            val qiblaIv = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.qibla_live_list_view
            val qiblaLiveListView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.qibla_value_tv
            val qiblaValueTv = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.strength_layout
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: return@run
            missingId = R.id.strength_title_tv
            ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.strength_value_tv
            val strengthValueTv = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.title_tv
            ViewBindings.findChildViewById<MarqueeTextView>(view, missingId) ?: return@run
            missingId = R.id.toolbar_layout
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            // The root must be a ConstraintLayout; the cast fails otherwise.
            return QiblaCompassBinding(
                view as ConstraintLayout, accuracyLayout,
                adBottomEmptyLayout, adBottomLayout, altitudeValueTv, backLayout, compassCenterView,
                compassInformationLayout, compassValueTv, compassView, currentLocationTv, latitudeTv,
                longitudeTv, mapLayout, qiblaIv, qiblaLiveListView, qiblaValueTv,
                strengthValueTv
            )
        }
        // Example: if compass_view is missing, lookups stop there, missingId still holds
        // R.id.compass_view, and the exception message carries its resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            c()
            statusBarColor(R.color.qibla_compass_bg)
            navigationBarColor(R.color.qibla_compass_bg)
            l()
            h()
            init()
        }
    }

    /**
     * The list view must already carry a BindingAdapter, as set in initViews. Otherwise this
     * throws.
     */
    override fun loadQiblaLiveList() {
        val adapter = binding.qiblaLiveListView.adapter
        // Anything other than a BindingAdapter, including no adapter at all, leads to the throw
        // below.
        val bindingAdapter = if (adapter is BindingAdapter) adapter else null
        if (bindingAdapter == null) {
            throw NullPointerException("RecyclerView without BindingAdapter")
        }
        // Each entry carries a numeric id, two titles, an image address and a page address, all
        // fixed here.
        val models = arrayListOf(
            QiblaLive(
                1,
                "Makkah Live",
                "麦加直播",
                "https://img.youtube.com/vi/2Gub8-cSH9c/maxresdefault.jpg",
                "https://www.youtube.com/watch?v=2Gub8-cSH9c"
            ),
            QiblaLive(
                2,
                "Medinah Live",
                "麦地那直播",
                "https://img.youtube.com/vi/yWw0DWJQVtU/maxresdefault.jpg",
                "https://www.youtube.com/watch?v=yWw0DWJQVtU"
            ),
        )
        if (models.isNotEmpty()) {
            val copy = ArrayList(models)
            models.clear()
            for (item in copy) {
                models.add(item)
            }
        }
        // The list is replaced wholesale, redrawn, and any checked positions are dropped.
        bindingAdapter._data = models
        bindingAdapter.notifyDataSetChanged()
        bindingAdapter.checkedPosition.clear()
        // The first load sets lastPosition to -1; later loads set it to the last index, which is 1
        // for these two entries.
        if (bindingAdapter.isFirst) {
            bindingAdapter.lastPosition = -1
            bindingAdapter.isFirst = false
        } else {
            bindingAdapter.lastPosition = bindingAdapter.itemCount - 1
        }
        // State 3 asks for location permissions with no callback once the list is filled.
        requestLocationUpdate(this, null, 3)
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // Each sensor stream gets its own QiblaCompassCallback, told apart only by the number
        // passed in.
        compassViewModel.compassLiveData.observe(
            this,
            Observer(
                QiblaCompassCallback(this, 1)::invoke
            )
        )
        compassViewModel.fieldStrengthLiveData.observe(
            this,
            Observer(
                QiblaCompassCallback(this, 2)::invoke
            )
        )
        compassViewModel.pressureLiveData.observe(
            this,
            Observer(
                QiblaCompassCallback(this, 3)::invoke
            )
        )

        compassViewModel.accelerometerAccuracy.observe(
            this,
            Observer(
                QiblaCompassCallback(this, 4)::invoke
            )
        )

        compassViewModel.magnetometerAccuracy.observe(
            this,
            Observer(
                QiblaCompassCallback(this, 5)::invoke
            )
        )

        locationViewModel.run {
            providerLiveData.observe(
                this@QiblaCompassActivity,
                Observer(
                    QiblaCompassCallback(this@QiblaCompassActivity, 6)::invoke
                )
            )
            locationLiveData.observe(
                this@QiblaCompassActivity,
                Observer(
                    QiblaCompassCallback(this@QiblaCompassActivity, 7)::invoke
                )
            )
            addressLiveData.observe(
                this@QiblaCompassActivity,
                Observer(
                    QiblaCompassCallback(this@QiblaCompassActivity, 8)::invoke
                )
            )
            // The service stream alone goes to CompassTransform rather than a
            // QiblaCompassCallback.
            serviceLiveData.observe(
                this@QiblaCompassActivity,
                Observer(
                    CompassTransform(1)::invoke
                )
            )
        }

        // All four panels share this activity as their click listener, so onClick decides by view
        // id.
        binding.backLayout.setOnClickListener(this)
        binding.mapLayout.setOnClickListener(this)
        binding.accuracyLayout.setOnClickListener(this)
        binding.compassInformationLayout.setOnClickListener(this)
    }

    override fun initViews() {
        with(binding) {
            // The qibla icon stays hidden and the angle reads unknown until updateQiblaAngle runs.
            qiblaIv.visibility = View.GONE
            qiblaValueTv
                .text = String.format(
                getString(R.string.compass_qibla_angle_s),
                getString(R.string.compass_unknown)
            )
            val listView = qiblaLiveListView
            // Two columns, vertical, not reversed.
            listView.layoutManager = GridLayoutManager(listView.context, 2, RecyclerView.VERTICAL, false)
            val listAdapter = BindingAdapter()
            // The adapter is configured before it is attached, and must be a BindingAdapter for
            // loadQiblaLiveList to accept it.
            QiblaLiveSetup(this@QiblaCompassActivity, 0).invoke(listAdapter, listView)
            listView.adapter = listAdapter
            // The banner placed here is released in onDestroy.
            AdsManager.showBanner(this@QiblaCompassActivity, adBottomLayout, QiblaCompassAction(this@QiblaCompassActivity, 0))
        }
    }

    /**
     * Pattern "0" prints whole numbers, e.g. 58 becomes "58".
     */
    val integerFormat = DecimalFormat("0")
    /**
     * Pattern "0.0" keeps one decimal, e.g. 3.14159 formats as "3.1".
     */
    val decimalFormat = DecimalFormat("0.0")

    override fun handleLocation(locationEvent: LocationEvent) {
        // Location events are acted on only while resumed; state 2 skips the permission request
        // and drops any callback.
        if (resumed) {
            requestLocationUpdate(this, null, 2)
        }
    }

    /**
     * Built with this activity and 1 when the activity object is created; requestLocationUpdate
     * cancels and restarts it.
     */
    val locationTimer = LocationTimeoutTimer(this, 1)
    var facingQibla = false

    /**
     * Computes the initial great-circle bearing from the given point to the Kaaba coordinates
     * below, measured clockwise from north.
     */
    fun updateQiblaAngle(latitude: Double, longitude: Double) {
        val latRad = Math.toRadians(latitude)
        val lonRad = Math.toRadians(longitude)
        val kaabaLatRad = Math.toRadians(21.4225)
        val kaabaLonRad = Math.toRadians(39.8262)

        val dLon = kaabaLonRad - lonRad

        val y = Math.sin(dLon) * Math.cos(kaabaLatRad)
        val x = Math.cos(latRad) * Math.sin(kaabaLatRad) - Math.sin(latRad) * Math.cos(kaabaLatRad) * Math.cos(dLon)

        // Example: at latitude 0, longitude 0, y is about 0.596 and x about 0.365, giving roughly
        // 58.5°; a point on the Kaaba's own longitude to the south has y 0 and x positive, giving
        // 0°. A raw result of -45° becomes 315° on the next line.
        var qiblaDir = Math.toDegrees(atan2(y, x))
        qiblaDir = (qiblaDir + 360) % 360 // 调整到0-360度范围
        // toInt truncates, so 58.5 is stored as 58.
        this.qiblaDegree = qiblaDir.toInt()
        val direction = integerFormat.format(qiblaDegree) + "° " + this@QiblaCompassActivity
            .getDirectionName(qiblaDegree)
        binding.qiblaValueTv.text =
            String.format(getString(R.string.compass_qibla_angle_s), direction)
        val qibla = qiblaDegree.toFloat() % 360
        // qiblaDegree is already 0 to 359 here, so e.g. 315 passes through unchanged as 315f.
        val correctedQibla = if (qibla < 0) qibla + 360 else qibla
        // The rotation is queued on the compass view's message queue rather than run inline, then
        // the qibla icon is shown.
        binding.compassView.post(CompassRotationTask(this, correctedQibla))
        binding.qiblaIv.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Back is handled through onBackPressedDispatcher.onBackPressed().
            R.id.back_layout -> onBackPressedDispatcher.onBackPressed()
            // Both actions are run through AdsManager.runWithAd rather than directly.
            R.id.map_layout -> AdsManager.runWithAd(this, QiblaCompassAction(this, 1))

            R.id.accuracy_layout -> AdsManager.runWithAd(this, QiblaCompassAction(this, 2))

            R.id.compass_information_layout -> {
                // The panel's action depends on its current label text, so changing those strings
                // changes what a click does.
                val action = binding.currentLocationTv.text.toString()
                if (action == getString(R.string.compass_click_get_qibla_angle)) {
                    // requestLocationUpdate does nothing while this setting is off, so the else
                    // branch switches it on before calling with state 1.
                    if (AppSettings.lock.getInstance(application).isMobileLocationServicesEnabled) {
                        requestLocationUpdate(this, QiblaCompassAction(this, 3), 1)
                    } else {
                        AppSettings.lock.getInstance(application).isMobileLocationServicesEnabled = true
                        requestLocationUpdate(this, QiblaCompassAction(this, 4), 1)
                    }
                } else if (action == getString(R.string.compass_change_location_provider)) {
                    // Shown only when the label offers to change the location provider; any other
                    // label makes the click do nothing.
                    DialogHelper.showDialog(LocationProviderDialog(), this, QiblaCompassCallback(this, 11))
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner shown in initViews is released after the base class has finished its own
        // teardown.
        AdsManager.releaseBanner(binding.adBottomLayout)
    }

    override fun onPause() {
        super.onPause()
        val viewModel = compassViewModel
        // The three sensors registered in onResume are unregistered, both polling flags are
        // cleared, and any queued orientation and pressure tasks are removed.
        viewModel.sensorManager?.unregisterListener(viewModel, viewModel.magnetometer)
        viewModel.sensorManager?.unregisterListener(viewModel, viewModel.accelerometer)
        viewModel.sensorManager?.unregisterListener(viewModel, viewModel.pressureSensor)
        viewModel.orientationPolling = false
        val handler = viewModel.handler
        handler.removeCallbacks(viewModel.orientationTask)
        viewModel.pressurePolling = false
        handler.removeCallbacks(viewModel.pressureTask)
        // The icon is hidden and the angle reset to unknown so no old bearing shows while paused;
        // onResume recomputes it when conditions allow.
        binding.qiblaIv.visibility = View.GONE
        binding
            .qiblaValueTv.text = String.format(
            getString(R.string.compass_qibla_angle_s),
            getString(R.string.compass_unknown)
        )
    }

    override fun onResume() {
        super.onResume()
        val viewModel = compassViewModel
        // The view model itself is the listener for all three sensors, at game rate.
        viewModel.sensorManager?.registerListener(viewModel, viewModel.accelerometer, SensorManager.SENSOR_DELAY_GAME)
        viewModel.sensorManager?.registerListener(viewModel, viewModel.magnetometer, SensorManager.SENSOR_DELAY_GAME)
        viewModel.sensorManager?.registerListener(viewModel, viewModel.pressureSensor, SensorManager.SENSOR_DELAY_GAME)
        // Orientation polling is set to 200 ms before the task is first posted.
        viewModel.orientationInterval = 200L
        viewModel.orientationPolling = true
        val handler = viewModel.handler
        handler.post(viewModel.orientationTask)
        viewModel.pressurePolling = true
        handler.post(viewModel.pressureTask)
        // The angle is recomputed from the stored coordinates only when both ContextHelper checks
        // pass, the GPS provider is enabled and a fix has been stored. Otherwise the qibla icon
        // stays hidden.
        if (ContextHelper.isNetworkAvailable(this)) {
            // Check whether the GPS provider is enabled
            val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            val hasGPS = lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (hasGPS) {
                if (PermissionChecker.isLocationGranted(this) && (latitude != 0.0 || longitude != 0.0)) {
                    // The icon is hidden first, then updateQiblaAngle recomputes the bearing and
                    // shows it again.
                    binding.qiblaIv.visibility = View.GONE
                    updateQiblaAngle(latitude, longitude)
                    return
                }
            }
        }
        // Reached whenever any of the checks above fails.
        binding.qiblaIv.visibility = View.GONE
    }
}
