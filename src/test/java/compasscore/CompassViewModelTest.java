/*
 * Builds CompassViewModel directly on shadow sensors to check what it publishes, with no screen
 * involved. The test registers the model as a listener the way the screens do and feeds it events.
 * It then sets the two polling flags and posts orientationTask and pressureTask to the model's
 * handler. One idle() of the main looper runs those tasks, after which compassLiveData,
 * fieldStrengthLiveData and pressureLiveData are read.
 */
package compasscore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.WindowManager;

import app.sensor.CompassViewModel;

import com.fenvaro.compass.qiblafinder.R;

import geometry.CompassHeading;
import geometry.DirectionSample;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Sensor events, fed through the shadow SensorManager, reach what the view model publishes. */
@RunWith(RobolectricTestRunner.class)
public class CompassViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensorManager = app.getSystemService(SensorManager.class);
    private final ShadowSensorManager shadowSensors = shadowOf(sensorManager);

    private Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowSensors.addSensor(sensor);
        return sensor;
    }

    private void send(Sensor sensor, float... values) {
        shadowSensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build(), sensor);
    }

    @Test
    public void sensorEventsPublishHeadingPairFieldStrengthAndPressure() {
        // Sensors are added before the model is built so that its accelerometer, magnetometer and
        // pressureSensor fields have sensors to register.
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor barometer = addSensor(Sensor.TYPE_PRESSURE);
        CompassViewModel viewModel = new CompassViewModel(app);
        // Registered and polled as the compass screens do in onResume.
        sensorManager.registerListener(viewModel, viewModel.accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(viewModel, viewModel.magnetometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(viewModel, viewModel.pressureSensor, SensorManager.SENSOR_DELAY_GAME);

        for (int i = 0; i < 50; i++) {
            send(accelerometer, 0f, 0f, 9.81f);
            // (-20, 0, -40) is what face(90.0) sends at 20 µT on a flat phone, hence the 90°
            // heading; its magnitude √2000 ≈ 44.72 is the asserted field strength.
            send(magnetometer, -20f, 0f, -40f);
        }
        send(barometer, 900f);
        viewModel.orientationPolling = true;
        viewModel.handler.post(viewModel.orientationTask);
        viewModel.pressurePolling = true;
        viewModel.handler.post(viewModel.pressureTask);
        shadowOf(Looper.getMainLooper()).idle();

        Pair<?, ?> pair = (Pair<?, ?>) viewModel.compassLiveData.getValue();
        // After 50 events accel.z is about 9.81 × (1 − 0.218) ≈ 7.67, not yet 9.81.
        DirectionSample accel = (DirectionSample) pair.getFirst();
        // Each event moves the smoothed value 3% of the way: 50 steps reach 1 - 0.97^50 of it.
        assertEquals(9.81f * (1f - (float) Math.pow(0.97, 50)), accel.z, 0.001f);
        WindowManager windowManager = app.getSystemService(WindowManager.class);
        assertEquals(90f, CompassHeading.compute(accel, (DirectionSample) pair.getSecond(), windowManager), 0.01f);
        assertEquals((float) Math.sqrt(20 * 20 + 40 * 40), (Float) viewModel.fieldStrengthLiveData.getValue(), 0.01f);
        // The pressure is published exactly as sent, 900, with no smoothing.
        assertEquals(900f, viewModel.pressureLiveData.getValue());
    }

    @Test
    public void accuracyChangesPublishTheirNames() {
        CompassViewModel viewModel = new CompassViewModel(app);
        // Each sensor type has its own LiveData, so the accelerometer call does not overwrite the
        // magnetometer's name.
        viewModel.onAccuracyChanged(addSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_STATUS_ACCURACY_LOW);
        viewModel.onAccuracyChanged(addSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        assertEquals(app.getString(R.string.compass_low), viewModel.magnetometerAccuracy.getValue());
        assertEquals(app.getString(R.string.compass_high), viewModel.accelerometerAccuracy.getValue());
    }
}
