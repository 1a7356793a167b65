/*
 * Shared base for the Robolectric compass tests. reset() clears per-process state and installs
 * shadow sensors, and the other helpers switch GPS and permissions, open an activity through its
 * full start-up, run the main looper and feed sensor events. Tests call reset() first, then
 * location() before open(), so the switches are in place when the screen starts.
 */
package compass

import android.Manifest
import android.app.Activity
import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.prayer.AppSettings
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import repository.LocationRepository
import repository.LocationRepositoryFactory
import testsupport.FreshApp
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

/** What the compass tests share: a fresh settings store, sensors, the location switches, events. */
open class CompassScreens {
    val app: Application = RuntimeEnvironment.getApplication()
    private val sensorManager = app.getSystemService(SensorManager::class.java)
    lateinit var accelerometer: Sensor
    lateinit var magnetometer: Sensor

    /** Per-process singletons hold the previous test's Application. */
    fun reset(barometer: Boolean = false) {
        FreshApp.reset()
        LocationRepository.instance = null
        LocationRepository.factory = LocationRepositoryFactory()
        // The returned sensors are kept so face() and the tests can aim events at the same objects
        // the view model registered for.
        accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD)
        if (barometer) addSensor(Sensor.TYPE_PRESSURE)
    }

    /**
     * Registering with the shadow SensorManager is what lets a lookup by type find this sensor.
     */
    fun addSensor(type: Int): Sensor = ShadowSensor.newInstance(type).also { shadowOf(sensorManager).addSensor(it) }

    fun location(gps: Boolean, granted: Boolean) {
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
        // Nothing is revoked when granted is false; the permissions are simply left ungranted.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    fun prefs() = AppSettings.lock.getInstance(app).prefs

    fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    /**
     * With 0 it runs only tasks already due; a larger value also moves the looper clock, so
     * delayed tasks and timeouts fire.
     */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun send(sensor: Sensor, vararg values: Float) = shadowOf(sensorManager).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build(), sensor
    )

    /** The phone lies flat with its top edge [heading] degrees clockwise from magnetic north, in a
     *  field of [strength] µT (horizontal part) over twice that downwards; repeated until the
     *  smoothed readings have settled. */
    fun face(heading: Double, strength: Float = 20f) {
        val rad = Math.toRadians(heading)
        // 300 pairs: at a 3% smoothing step 0.97^300 is about 0.0001, so the readings end within
        // 0.01% of their target. The total field is strength × √5, e.g. 20 µT gives about 44.7 µT
        // and 45 µT about 100.6 µT.
        repeat(300) {
            // Gravity along +z is a phone lying face up.
            send(accelerometer, 0f, 0f, 9.81f)
            send(magnetometer, (-strength * sin(rad)).toFloat(), (strength * cos(rad)).toFloat(), -2 * strength)
        }
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE
}
