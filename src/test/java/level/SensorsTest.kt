/*
 * Opens the sensor list screen with sensors registered on Robolectric's shadow SensorManager. It
 * checks that there is one card per sensor showing its details, and that the keep_screen_on
 * preference sets FLAG_KEEP_SCREEN_ON on the window. open idles the main looper so the list is
 * bound before it is read.
 */
package level

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prayer.AppSettings
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.ui.activity.sensors.SensorsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import testsupport.FreshApp

@RunWith(RobolectricTestRunner::class)
class SensorsTest {
    @Before
    fun setUp() {
        FreshApp.reset()
    }

    private fun open(): SensorsActivity =
        Robolectric.buildActivity(SensorsActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun oneCardPerSensorWithItsDetails() {
        val sensorManager = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // Only the name, maximum range and minimum delay are set here. The expected text below
        // shows how the card renders the fields left unset.
        shadowOf(accelerometer).apply { setName("Test accelerometer"); setMaximumRange(19.6f); setMinDelay(5000) }
        shadowOf(sensorManager).addSensor(accelerometer)
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GRAVITY))

        val list = open().findViewById<RecyclerView>(R.id.sensors_list_view)

        // Two sensors registered give two cards, in the order the sensors were added.
        assertEquals(2, list.childCount)
        val card = list.getChildAt(0)
        fun text(id: Int) = card.findViewById<TextView>(id).text.toString()
        // The view ids are listed in the same order as the expected strings. Power carries an mA
        // suffix and minimum delay a μs suffix.
        assertEquals(
            listOf("Test accelerometer", "", "android.sensor.accelerometer", "19.6", "0.0", "0.0mA", "5000μs"),
            listOf(R.id.sensor_name_tv, R.id.vendor_value_tv, R.id.type_value_tv, R.id.max_range_value_tv,
                R.id.resolution_value_tv, R.id.power_value_tv, R.id.min_delay_value_tv).map(::text)
        )
        assertEquals("android.sensor.gravity", list.getChildAt(1).findViewById<TextView>(R.id.type_value_tv).text.toString())
    }

    @Test
    fun keepScreenOnFollowsTheSetting() {
        val prefs = AppSettings.lock.getInstance(RuntimeEnvironment.getApplication()).prefs
        for (on in listOf(true, false)) {
            // commit writes synchronously before the screen opens, and each pass opens a new
            // screen.
            prefs.edit().putBoolean("keep_screen_on", on).commit()
            val flags = open().window.attributes.flags
            assertEquals(on, flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        }
    }
}
