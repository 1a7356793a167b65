package app.location

import com.fenvaro.compass2.ui.activity.compass.QiblaCompassActivity

/**
 * Runs once the location permissions are granted: kind 2 repeats the Qibla screen's location
 * request without the permission step, keeping its follow-up callback.
 */
class LocationPermissionCallback(
    val kind: Int,
    val activity: QiblaCompassActivity,
    val callback: (() -> Unit)?
) : (Int) -> Any? {
    override fun invoke(requestCode: Int): Any? =
        QiblaCompassActivity.requestLocationUpdate(activity, callback, 0)
}
