/*
 * Shows a saved location on a map as a marker with an accuracy circle, and turns the marker with a
 * compass heading built from accelerometer and magnetometer readings. initData reads the saved
 * coordinates into mLatLng, asks for the map asynchronously and looks up both sensors. onMapReady
 * applies saved map settings and calls updateLocationOverlay, which replaces the marker and circle
 * and may recentre the camera. onResume checks location permissions, posts updateRunnable and
 * starts the location service, and onPause undoes the sensor and service parts. Filtered sensor
 * readings become an azimuth that rotates the marker once the map exists.
 */
package com.fenvaro.compass2.ui.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import geometry.CompassHeading
import geometry.DirectionSample
import app.compass.callback.ActionHandler
import app.compass.callback.IntNoOpCallback
import app.compass.callback.LocationPermissionAction
import app.compass.callback.MapLocationCallback
import app.compass.callback.PermissionRequestCallback
import app.compass.dialog.MapTypeSettingsDialog
import app.permission.PermissionHelper
import app.prayer.AppSettings
import app.prayer.KindSupplier
import app.ui.base.BaseActivity
import app.util.ContextHelper
import callback.PostedTask
import camera.CameraUpdates
import com.google.android.gms.common.internal.Preconditions
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.viewmodel.LocationViewModel
import dialog.DialogHelper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.gyf.immersionbar.ImmersionBar
import app.ui.binding.DetailPanelBinding
import java.text.DecimalFormat
import permission.PermissionDialog
import permission.PermissionRequest
import mapfragment.MapFragmentDelegate
import mapobjects.MapCircle
import mapobjects.MapMarker
import maptools.MarkerIcons
import mapview.MapController
import ads.AdsManager
import support.CameraMoveCallback
import support.MapReadyCallback
import androidx.viewbinding.ViewBindings

/**
 * Acts as its own click listener, map-ready callback, sensor listener and camera-move callback, so
 * map, sensor and button events all arrive in this one object and share its fields.
 */
class MapActivity : BaseActivity<DetailPanelBinding>(), View.OnClickListener, MapReadyCallback, SensorEventListener,
    CameraMoveCallback {

    /**
     * Supplies the provider, location and address LiveData observed in initListeners, and the
     * location service started in onResume and stopped in onPause.
     */
    private val viewModel: LocationViewModel by viewModels()

    /**
     * Null until onMapReady delivers the map and again after onDestroy; each map use checks it
     * first, so clicks and sensor events before the map is ready leave the map alone.
     */
    private var map: MapController? = null
    /**
     * Kept so updateLocationOverlay can remove the previous marker before adding a new one, and so
     * onSensorChanged can rotate the current one.
     */
    private var marker: MapMarker? = null
    /**
     * Held for the same reason as the marker: each redraw removes the old circle first, so only
     * one circle stays on the map.
     */
    private var accuracyCircle: MapCircle? = null
    /**
     * Assigned in initData before the map is requested, so onMapReady and updateLocationOverlay
     * find it set; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var mLatLng: LatLng

    /**
     * Formats with exactly two decimals, e.g. 3.14159 gives "3.14" and 2 gives "2.00"; exposed as
     * a plain Java field.
     */
    @JvmField
    val decimalFormat = DecimalFormat("0.00")
    /**
     * Bound to the main looper, so updateRunnable posted on it runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set in initData; the calls on it use ?. and do nothing while it is null.
     */
    private var sensorManager: SensorManager? = null
    /**
     * Read only while both availability flags are true, which keeps register and unregister away
     * from a lateinit field that was never assigned.
     */
    private lateinit var sensorAccelerometer: Sensor
    private lateinit var sensorMagneticField: Sensor

    /**
     * Latest heading from CompassHeading.compute, recomputed on every sensor event.
     */
    private var azimuth = 0.0f
    /**
     * initData always sets both flags together, so they are true only when both sensors were
     * found.
     */
    private var accelerometerAvailable = false
    private var magneticFieldAvailable = false
    /**
     * True between registerSensorListeners and unregisterSensorListeners; it stops a second
     * registration and an unregister when nothing is registered.
     */
    private var sensorsRegistered = false
    /**
     * Becomes true in onMapReady and is never reset, so the marker only starts turning once the
     * map exists.
     */
    private var markerRotationEnabled = false
    /**
     * When true, updateLocationOverlay leaves the camera where it is; onCameraMove sets it and the
     * location button clears it.
     */
    private var followingUserLocation = false

    /**
     * Filtered samples handed to CompassHeading; each stays DEFAULT until its own sensor reports,
     * so early headings use DEFAULT for the sensor that has not reported yet.
     */
    private var accelerometerValues: DirectionSample = DirectionSample.DEFAULT
    private var magneticValues: DirectionSample = DirectionSample.DEFAULT
    /**
     * Running filter state per axis, starting at zero; each event is blended into these arrays and
     * a fresh DirectionSample is built from them.
     */
    private val accelerometerReadings = FloatArray(3)
    private val magneticReadings = FloatArray(3)
    /**
     * Weight of each new reading in the low-pass filter; a smaller value smooths more but follows
     * changes more slowly.
     */
    private val filterAlpha: Float = 0.03f

    /**
     * Posted with a delay in onResume and removed from the handler in unregisterSensorListeners.
     */
    private val updateRunnable = PostedTask(17, this)

    /**
     * Inflates the layout without a parent and looks up each required child in turn; missingId
     * always holds the ID being looked up, so when a lookup returns null the exception names that
     * view. main, map, title_tv, toolbar_layout and materialTextView11 to 15 are only checked for
     * presence and are not passed to the binding.
     */
    override fun createBinding(): DetailPanelBinding {
        val view = layoutInflater.inflate(R.layout.activity_map, null, false)
        var missingId = R.id.accuracy_tv
        val accuracyTv = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.accuracy_tv)
        if (accuracyTv != null) {
            missingId = R.id.ad_bottom_empty_layout
            val adBottomEmptyLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.ad_bottom_empty_layout)
            if (adBottomEmptyLayout != null) {
                missingId = R.id.ad_bottom_layout
                val adBottomLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.ad_bottom_layout)
                if (adBottomLayout != null) {
                    missingId = R.id.back_layout
                    val backLayout = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.back_layout)
                    if (backLayout != null) {
                        missingId = R.id.bottom_menu_layout
                        val bottomMenuLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.bottom_menu_layout)
                        if (bottomMenuLayout != null) {
                            missingId = R.id.bottom_menu_show_layout
                            val bottomMenuShowLayout =
                                ViewBindings.findChildViewById<MaterialCardView>(view, R.id.bottom_menu_show_layout)
                            if (bottomMenuShowLayout != null) {
                                missingId = R.id.elevation_tv
                                val elevationTv = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.elevation_tv)
                                if (elevationTv != null) {
                                    missingId = R.id.google_map_menu_layout
                                    val googleMapMenuLayout =
                                        ViewBindings.findChildViewById<MaterialCardView>(view, R.id.google_map_menu_layout)
                                    if (googleMapMenuLayout != null) {
                                        missingId = R.id.latitude2_tv
                                        val latitude2Tv =
                                            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.latitude2_tv)
                                        if (latitude2Tv != null) {
                                            missingId = R.id.latitude_tv
                                            val latitudeTv =
                                                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.latitude_tv)
                                            if (latitudeTv != null) {
                                                missingId = R.id.location_accuracy_tv
                                                val locationAccuracyTv =
                                                    ViewBindings.findChildViewById<MaterialTextView>(view, R.id.location_accuracy_tv)
                                                if (locationAccuracyTv != null) {
                                                    missingId = R.id.location_info_layout
                                                    val locationInfoLayout =
                                                        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.location_info_layout)
                                                    if (locationInfoLayout != null) {
                                                        missingId = R.id.location_layout
                                                        val locationLayout =
                                                            ViewBindings.findChildViewById<MaterialCardView>(view, R.id.location_layout)
                                                        if (locationLayout != null) {
                                                            missingId = R.id.location_tv
                                                            val locationTv =
                                                                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.location_tv)
                                                            if (locationTv != null) {
                                                                missingId = R.id.longitude2_tv
                                                                val longitude2Tv =
                                                                    ViewBindings.findChildViewById<MaterialTextView>(view, R.id.longitude2_tv)
                                                                if (longitude2Tv != null) {
                                                                    missingId = R.id.longitude_tv
                                                                    val longitudeTv =
                                                                        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.longitude_tv)
                                                                    if (longitudeTv != null) {
                                                                        missingId = R.id.main
                                                                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.main) != null) {
                                                                            missingId = R.id.map
                                                                            if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.map) != null) {
                                                                                missingId = R.id.map_scale_add_layout
                                                                                val mapScaleAddLayout =
                                                                                    ViewBindings.findChildViewById<MaterialCardView>(view, R.id.map_scale_add_layout)
                                                                                if (mapScaleAddLayout != null) {
                                                                                    missingId = R.id.map_scale_remove_layout
                                                                                    val mapScaleRemoveLayout =
                                                                                        ViewBindings.findChildViewById<MaterialCardView>(view, R.id.map_scale_remove_layout)
                                                                                    if (mapScaleRemoveLayout != null) {
                                                                                        missingId = R.id.materialTextView11
                                                                                        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.materialTextView11) != null) {
                                                                                            missingId = R.id.materialTextView12
                                                                                            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.materialTextView12) != null) {
                                                                                                missingId = R.id.materialTextView13
                                                                                                if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.materialTextView13) != null) {
                                                                                                    missingId = R.id.materialTextView14
                                                                                                    if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.materialTextView14) != null) {
                                                                                                        missingId = R.id.materialTextView15
                                                                                                        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.materialTextView15) != null) {
                                                                                                            missingId = R.id.simple_location_info_layout
                                                                                                            val simpleLocationInfoLayout =
                                                                                                                ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.simple_location_info_layout)
                                                                                                            if (simpleLocationInfoLayout != null) {
                                                                                                                missingId = R.id.speed_tv
                                                                                                                val speedTv =
                                                                                                                    ViewBindings.findChildViewById<MaterialTextView>(view, R.id.speed_tv)
                                                                                                                if (speedTv != null) {
                                                                                                                    missingId = R.id.title_tv
                                                                                                                    if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.title_tv) != null) {
                                                                                                                        missingId = R.id.toolbar_layout
                                                                                                                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.toolbar_layout) != null) {
                                                                                                                            // The root is cast to ConstraintLayout, so a layout
                                                                                                                            // with another root type fails here with
                                                                                                                            // ClassCastException instead of the missing-view
                                                                                                                            // error.
                                                                                                                            return DetailPanelBinding(
                                                                                                                                view as ConstraintLayout,
                                                                                                                                accuracyTv, adBottomEmptyLayout, adBottomLayout, backLayout, bottomMenuLayout,
                                                                                                                                bottomMenuShowLayout, elevationTv, googleMapMenuLayout, latitude2Tv, latitudeTv,
                                                                                                                                locationAccuracyTv, locationInfoLayout, locationLayout, locationTv, longitude2Tv,
                                                                                                                                longitudeTv, mapScaleAddLayout, mapScaleRemoveLayout, simpleLocationInfoLayout, speedTv
                                                                                                                            )
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package, type and entry name, so the
        // message reads e.g. elevation_tv when that was the first view not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Both bars take the main_bg colour; the settings are applied by the final init() call.
     */
    override fun initSystemBars() {
        ImmersionBar.with(this).apply {
            c()
            statusBarColor(R.color.main_bg)
            navigationBarColor(R.color.main_bg)
            l()
            h()
            init()
        }
    }

    override fun initData() {
        val rawLatitude = AppSettings.lock.getInstance(application).getPrefs().getString("location_latitude", "0") ?: "0"
        val latitude = rawLatitude.toDouble()
        val rawLongitude = AppSettings.lock.getInstance(application).getPrefs().getString("location_longitude", "0") ?: "0"
        val longitude = rawLongitude.toDouble()
        mLatLng = LatLng(latitude, longitude)
        // The cast to a nullable type gives null only when no fragment has this ID; a fragment of
        // another type throws ClassCastException.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as MapFragmentDelegate?
        if (mapFragment != null) {
            Preconditions.checkMainThread("getMapAsync must be called on the main thread.")
            // The map arrives later through onMapReady, which reads mLatLng, so the coordinates
            // are assigned first.
            mapFragment.getMapAsync(this)
        }
        val manager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager = manager
        // getDefaultSensor returns null when the device lacks a sensor; the !! then throws, the
        // catch clears both flags and no listener is ever registered. If only the accelerometer is
        // missing, the magnetometer field is still assigned but never used.
        try {
            sensorMagneticField = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)!!
            sensorAccelerometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!!
            magneticFieldAvailable = true
            accelerometerAvailable = true
        } catch (throwable: Throwable) {
            accelerometerAvailable = false
            magneticFieldAvailable = false
        }
    }

    override fun initListeners() {
        // Each LiveData gets its own MapLocationCallback, told apart by the index 0, 1 or 2, and
        // observation follows this activity's lifecycle.
        viewModel.providerLiveData.observe(this, MapLocationCallback(this, 0)::invoke)
        viewModel.locationLiveData.observe(this, MapLocationCallback(this, 1)::invoke)
        viewModel.addressLiveData.observe(this, MapLocationCallback(this, 2)::invoke)
        // All six buttons share onClick, which dispatches on the clicked view's ID.
        binding.backLayout.setOnClickListener(this)
        binding.googleMapMenuLayout.setOnClickListener(this)
        binding.bottomMenuShowLayout.setOnClickListener(this)
        binding.locationLayout.setOnClickListener(this)
        binding.mapScaleAddLayout.setOnClickListener(this)
        binding.mapScaleRemoveLayout.setOnClickListener(this)
    }

    override fun initViews() {
        if (AppSettings.lock.getInstance(application).isKeepScreenOn()) {
            // Otherwise the flag is cleared explicitly, so the window follows the current setting.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // The banner is placed in adBottomLayout and released from it in onDestroy.
        AdsManager.showBanner(this, binding.adBottomLayout, KindSupplier(5, this))
    }

    /**
     * Called on every resume, so permissions and GPS state are checked again whenever the user
     * returns; nothing happens unless the mobile location setting is on.
     */
    fun requestLocationPermissions() {
        if (AppSettings.lock.getInstance(application).isMobileLocationServicesEnabled()) {
            ContextHelper.isNetworkAvailable(this)
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            if (!(locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true)) {
                // The coordinates show "-" and a dialog is shown; the return means no runtime
                // permission request is made on this pass.
                binding.latitudeText.text = "-"
                binding.longitudeText.text = "-"
                val locationDialog = PermissionDialog()
                DialogHelper.showDialog(locationDialog, this, null)
                // The two actions are told apart by index 0 and 1 and are attached after the
                // dialog has been handed to DialogHelper.
                locationDialog.onViewCreatedListener = LocationPermissionAction(locationDialog, this, 0)
                locationDialog.onActionListener = LocationPermissionAction(locationDialog, this, 1)
                return
            }
            // Fine and coarse location are asked for together. A grant needs nothing more.
            val permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            val permissionRequest = PermissionRequest()
            permissionRequest.onGranted = IntNoOpCallback.INSTANCE
            // A denial goes to PermissionRequestCallback with index 0; both permissions are passed
            // to the helper as varargs.
            permissionRequest.onDenied = PermissionRequestCallback(this, 0)
            PermissionHelper.request(this, permissionRequest, *permissions)
        }
    }

    /**
     * Run by updateRunnable after each resume. Registers nothing unless both sensors exist.
     */
    fun registerSensorListeners() {
        // Needs both sensors, since the heading combines their readings; the sensorsRegistered
        // check makes repeated calls do nothing until unregisterSensorListeners runs.
        // SENSOR_DELAY_GAME sets how often events are delivered.
        if (accelerometerAvailable && magneticFieldAvailable && !sensorsRegistered) {
            sensorManager?.registerListener(this, sensorAccelerometer, SensorManager.SENSOR_DELAY_GAME)
            sensorManager?.registerListener(this, sensorMagneticField, SensorManager.SENSOR_DELAY_GAME)
            sensorsRegistered = true
        }
    }

    private fun unregisterSensorListeners() {
        // Removing the pending task first means a pause that comes before the 250 ms delay has
        // passed cancels it, so it cannot run while paused.
        handler.removeCallbacks(updateRunnable)
        // The flag check keeps unregisterListener away from lateinit fields that were never
        // assigned and avoids unregistering twice.
        if (sensorsRegistered &&
            accelerometerAvailable &&
            magneticFieldAvailable
        ) {
            sensorManager?.unregisterListener(this, sensorAccelerometer)
            sensorManager?.unregisterListener(
                this,
                sensorMagneticField
            )
            sensorsRegistered = false
        }
    }

    /**
     * Views other than the six listed fall through the when and do nothing; a null view gives a
     * null ID and likewise does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.back_layout -> {
                onBackPressed()
            }

            R.id.google_map_menu_layout -> {
                // Before onMapReady the map-type dialog is not shown at all; its ActionHandler
                // receives the map with index 2.
                val map = map ?: return
                DialogHelper.showDialog(MapTypeSettingsDialog(), this, ActionHandler(2, map))
            }

            R.id.bottom_menu_show_layout -> {
                // Toggles between the short and detailed panels; the button is turned 180 degrees
                // while the detailed panel is open and back to 0 when it closes.
                if (binding.simpleLocationInfoLayout.visibility == View.VISIBLE) {
                    binding.locationInfoLayout.visibility = View.VISIBLE
                    binding.simpleLocationInfoLayout.visibility = View.GONE
                    binding.bottomMenuShowLayout.rotation = 180f
                } else {
                    binding.simpleLocationInfoLayout.visibility = View.VISIBLE
                    binding.locationInfoLayout.visibility = View.GONE
                    binding.bottomMenuShowLayout.rotation = 0f
                }
            }

            R.id.location_layout -> {
                // Clearing the flag before redrawing makes updateLocationOverlay move the camera
                // back to mLatLng.
                followingUserLocation = false
                updateLocationOverlay(this)
            }

            R.id.map_scale_add_layout -> {
                map?.let {
                    // Zooms in one level around the current target, e.g. zoom 15 becomes 16. The
                    // new CameraPosition sets tilt and bearing to 0, so zooming also undoes any
                    // tilt or rotation.
                    val location = it.getCameraPosition().target
                    Preconditions.checkNotNull(location, "location must not be null.")
                    val zoom = it.getCameraPosition().zoom + 1
                    val cameraUpdate = CameraUpdates.newCameraPosition(CameraPosition(location, zoom, 0f, 0f))
                    it.moveCamera(cameraUpdate)
                }
            }

            R.id.map_scale_remove_layout -> {
                map?.let {
                    val location = it.getCameraPosition().target
                    Preconditions.checkNotNull(location, "location must not be null.")
                    // Same as zooming in but one level out, e.g. 15 becomes 14, again resetting
                    // tilt and bearing to 0.
                    val zoom = it.getCameraPosition().zoom - 1
                    val cameraUpdate = CameraUpdates.newCameraPosition(CameraPosition(location, zoom, 0f, 0f))
                    it.moveCamera(cameraUpdate)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener set in onMapReady is replaced with null before the map is cleared; a
        // RemoteException from clear is rethrown as the unchecked RuntimeRemoteException.
        map?.setListener(null)
        val currentMap = map
        if (currentMap != null) {
            try {
                currentMap.clear()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        // With map null, updateLocationOverlay and the map branches of onClick and onSensorChanged
        // do nothing afterwards.
        map = null
        AdsManager.releaseBanner(binding.adBottomLayout)
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume: sensor listening and the location service stop while the activity is
        // not in the foreground.
        unregisterSensorListeners()
        viewModel.stopLocationService()
    }

    override fun onResume() {
        super.onResume()
        requestLocationPermissions()
        // The sensor listeners are registered 250 ms later.
        handler.postDelayed(updateRunnable, 250L)
        // Started on every resume and paired with stopLocationService in onPause.
        viewModel.startLocationService()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) {
            return
        }
        // Low-pass filter on the raw sensor readings
        val alpha = filterAlpha
        // Events from any sensor type other than these two skip filtering but still recompute the
        // azimuth.
        when (event.sensor.type) {
            // Each axis follows filtered = alpha * raw + (1 - alpha) * previous. With alpha 0.03,
            // a first reading of 9.81 from zero gives 0.2943, and under a constant input about 23
            // events close half the gap, since 0.97^23 is about 0.5.
            Sensor.TYPE_ACCELEROMETER -> {
                val values = event.values
                accelerometerReadings[0] = (values[0] * alpha) + ((1 - alpha) * accelerometerReadings[0])
                accelerometerReadings[1] = (values[1] * alpha) + ((1 - alpha) * accelerometerReadings[1])
                accelerometerReadings[2] = (values[2] * alpha) + ((1 - alpha) * accelerometerReadings[2])
                accelerometerValues = DirectionSample(
                    accelerometerReadings[0],
                    accelerometerReadings[1],
                    accelerometerReadings[2]
                )
            }

            // Uses the same filter with its own state array, so the two sensors are smoothed
            // independently of each other.
            Sensor.TYPE_MAGNETIC_FIELD -> {
                val values = event.values
                magneticReadings[0] = (values[0] * alpha) + ((1 - alpha) * magneticReadings[0])
                magneticReadings[1] = (values[1] * alpha) + ((1 - alpha) * magneticReadings[1])
                magneticReadings[2] = (values[2] * alpha) + ((1 - alpha) * magneticReadings[2])
                magneticValues = DirectionSample(
                    magneticReadings[0],
                    magneticReadings[1],
                    magneticReadings[2]
                )
            }
        }
        // Recomputed on each event of either sensor from the latest filtered pair, with
        // windowManager passed in alongside them.
        azimuth = CompassHeading.compute(accelerometerValues, magneticValues, windowManager)
        // Before onMapReady, or while there is no marker, the heading is still computed but
        // nothing is turned.
        if (markerRotationEnabled) {
            val currentMap = map
            if (currentMap != null) {
                val bearing = currentMap.getCameraPosition().bearing
                val currentMarker = marker
                if (currentMarker != null) {
                    // The camera bearing is subtracted so the marker also follows map rotation;
                    // e.g. azimuth 90 and bearing 30 give 90 - 180 - 30 = -120 degrees.
                    val rotation = azimuth - 180 - bearing
                    try {
                        currentMarker.setRotation(rotation)
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                }
            }
        }
    }

    /**
     * Accuracy changes are ignored; readings are filtered and used whatever accuracy is reported.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Applies the saved map type and layers, then draws the marker and circle at the saved
     * location.
     */
    override fun onMapReady(googleMap: MapController) {
        map = googleMap
        val prefs = AppSettings.lock.getInstance(application).getPrefs()
        // The map type is stored as an int and defaults to the normal type; labels are hidden only
        // by loading the no-labels style when the setting is false, so with labels on no style is
        // applied.
        googleMap.setMapType(prefs.getInt("google_map_type", GoogleMap.MAP_TYPE_NORMAL))
        if (!prefs.getBoolean("google_map_is_label_enabled", true)) {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style_no_labels))
        }
        googleMap.setBuildingsEnabled(prefs.getBoolean("google_map_is_buildings_enabled", true))
        googleMap.setTrafficEnabled(prefs.getBoolean("google_map_is_traffic_enabled", false))
        // Registering this activity lets onCameraMove record that the camera has moved.
        googleMap.setListener(this)
        // Rotation is switched on before the first overlay is drawn, so the next sensor event
        // turns the new marker.
        markerRotationEnabled = true
        updateLocationOverlay(this)
    }

    /**
     * Once the camera has moved, new fixes no longer move it; the location button recentres it.
     */
    override fun onCameraMove() {
        followingUserLocation = true
    }

    companion object {
        const val initialState = 0

        @JvmStatic
        fun updateLocationOverlay(mapActivity: MapActivity) {
            val latLng = mapActivity.mLatLng
            if (mapActivity.map == null) {
                return
            }
            try {
                val oldMarker = mapActivity.marker
                // The previous marker and circle are each removed before the new ones are added.
                if (oldMarker != null) {
                    try {
                        oldMarker.remove()
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                }
                val oldCircle = mapActivity.accuracyCircle
                if (oldCircle != null) {
                    try {
                        oldCircle.remove()
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                }
                mapActivity.mLatLng = latLng
                // The marker is centred on the position by the 0.5, 0.5 anchor and starts at
                // rotation 0 until the next sensor event turns it.
                val bitmap = MarkerIcons.createMarkerBitmap(mapActivity)
                val markerOptions = MarkerOptions().apply {
                    position(mapActivity.mLatLng)
                    rotation(0f)
                    anchor(0.5f, 0.5f)
                    flat(false)
                    icon(BitmapDescriptor(ObjectWrapper.wrap(bitmap)))
                }
                mapActivity.marker = mapActivity.map?.addMarker(markerOptions)
                // Which permissions are granted sets the circle's size; a fix's own accuracy is
                // not used here.
                val fineLocGranted = ContextCompat.checkSelfPermission(
                    mapActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                val coarseLocGranted = ContextCompat.checkSelfPermission(
                    mapActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                val circle: MapCircle? = mapActivity.map?.let { currentMap ->
                    CircleOptions().apply {
                        center(mapActivity.mLatLng)
                        // Fine permission gives 50, coarse alone 500 and neither 0, so without
                        // location permission the circle has no area.
                        val radius = if (fineLocGranted) 50f else if (coarseLocGranted) 500f else 0f
                        // The radius is in metres on the map, whatever the screen's density.
                        radius(radius.toDouble())
                        clickable(false)
                        // An eight-digit colour string is read as alpha followed by RGB, so the
                        // leading 50 makes the fill partly transparent.
                        fillColor(Color.parseColor("#5002C854"))
                        strokeColor(mapActivity.getColor(R.color.main))
                        strokeWidth(2f)
                    }.let { circleOptions -> currentMap.addCircle(circleOptions) }
                }
                // Stored even when null, so the next redraw removes only what was actually added.
                mapActivity.accuracyCircle = circle
                // newLatLng keeps the current zoom and only recentres; it is skipped while
                // followingUserLocation is true.
                if (!mapActivity.followingUserLocation) {
                    mapActivity.map?.moveCamera(CameraUpdates.newLatLng(latLng))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
