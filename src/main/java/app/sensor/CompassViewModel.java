/*
 * Listens for accelerometer, magnetic field, pressure and gravity events, smooths the readings,
 * and publishes them through LiveData. onSensorChanged keeps both the raw latest arrays and
 * exponentially smoothed copies. Two OrientationPoller tasks on a main-looper Handler read the raw
 * accelerometer and magnetic arrays and the latest pressure from this object to publish field
 * strength and pressure on a timer. Accuracy changes for the accelerometer and magnetometer are
 * turned into localized labels.
 */
package app.sensor;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import geometry.DirectionSample;

import kotlin.Pair;

public final class CompassViewModel extends AndroidViewModel implements SensorEventListener {
    public final Application application;

    public final MutableLiveData<Object> fieldStrengthLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> compassLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> pressureLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> gravityLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> accelerometerAccuracy = new MutableLiveData<>();
    public final MutableLiveData<Object> magnetometerAccuracy = new MutableLiveData<>();
    public final SensorManager sensorManager;
    public final android.hardware.Sensor accelerometer;
    public final android.hardware.Sensor magnetometer;
    public final android.hardware.Sensor pressureSensor;

    public final Handler handler;
    public boolean orientationPolling;
    /**
     * Delay in milliseconds between orientation polls.
     */
    public long orientationInterval;
    public final OrientationPoller orientationTask;

    public boolean pressurePolling;
    public final OrientationPoller pressureTask;

    public final float[] rotationMatrix;
    public final float[] inclinationMatrix;

    public final float[] accelerometerReadings;
    public final float[] magnetometerReadings;
    /**
     * Weight given to each new accelerometer or magnetic sample in the running average.
     */
    public final float smoothingFactor;
    public final float[] gravityReadings;
    public final float gravitySmoothingFactor;
    public DirectionSample accelerometerVector;
    public DirectionSample magneticVector;

    /**
     * Raw latest readings. They start empty, and the orientation poller computes nothing until
     * both have been filled.
     */
    public float[] accelerometerValues = new float[0];
    public float[] magneticValues = new float[0];


    public float pressure;

    public CompassViewModel(Application application)
    {
        super(application);
        this.application=application;
        // Created but never stored.
        new MutableLiveData<>();

        handler = new Handler(Looper.getMainLooper());
        orientationInterval = 200L;
        // Kind 0 runs the field-strength job; any other kind, here 1, runs the pressure job.
        orientationTask = new OrientationPoller(this,0);
        pressureTask = new OrientationPoller(this,1);

        accelerometerReadings = new float[3];
        magnetometerReadings = new float[3];
        smoothingFactor = 0.03f;

        gravityReadings = new float[3];
        gravitySmoothingFactor = 0.01f;

        accelerometerVector=magneticVector= DirectionSample.DEFAULT;
        rotationMatrix = new float[9];
        inclinationMatrix = new float[9];

        sensorManager=(SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
        // Each is null when there is no sensor manager or no such sensor.
        accelerometer=(sensorManager!=null)?sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER):null;
        magnetometer=(sensorManager!=null)?sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD):null;
        pressureSensor=(sensorManager!=null)?sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE):null;
        if (sensorManager!=null) {
            sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Events from other sensor types, or with no sensor at all, are ignored. For the two
        // handled types, any status outside the four known ones is labelled unreliable.
        String accuracyName;
        Integer type =(sensor!=null)?sensor.getType():null;
        Application context=application;
        if (type==null||type!= Sensor.TYPE_ACCELEROMETER){
            if(type!=null && type == Sensor.TYPE_MAGNETIC_FIELD) {
                switch (accuracy){
                    case SensorManager.SENSOR_STATUS_UNRELIABLE:
                        accuracyName=context.getString(com.fenvaro.compass.qiblafinder.R.string.compass_unreliable);
                        break;
                    case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
                        accuracyName = context.getString(com.fenvaro.compass.qiblafinder.R.string.compass_low);
                        break;
                    case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
                        accuracyName = context.getString(com.fenvaro.compass.qiblafinder.R.string.compass_medium);
                        break;
                    case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
                        accuracyName = context.getString(com.fenvaro.compass.qiblafinder.R.string.compass_high);
                        break;
                    default:
                        accuracyName = context.getString(com.fenvaro.compass.qiblafinder.R.string.compass_unreliable);
                        break;
                }
                magnetometerAccuracy.setValue(accuracyName);
            }
        }
        else{
            switch (accuracy){
                case SensorManager.SENSOR_STATUS_UNRELIABLE:
                    accuracyName=context.getString(com.fenvaro.compass.qiblafinder.R.string.compass_unreliable);
                    break;
                case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
                    accuracyName = context.getString(com.fenvaro.compass.qiblafinder.R.string.compass_low);
                    break;
                case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
                    accuracyName = context.getString(com.fenvaro.compass.qiblafinder.R.string.compass_medium);
                    break;
                case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
                    accuracyName = context.getString(com.fenvaro.compass.qiblafinder.R.string.compass_high);
                    break;
                default:
                    accuracyName = context.getString(com.fenvaro.compass.qiblafinder.R.string.compass_unreliable);
                    break;
            }
            accelerometerAccuracy.setValue(accuracyName);
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float[] readings;
        float[] values;
        float gravityFactor;
        Integer type =(sensorEvent!=null&&sensorEvent.sensor!=null)?sensorEvent.sensor.getType():null;
        float factor = smoothingFactor;
        if (type!=null&&type==android.hardware.Sensor.TYPE_ACCELEROMETER){
            values = sensorEvent.values;
            // The event's own array is kept unsmoothed for the orientation poller; the smoothed
            // copy goes into readings.
            accelerometerValues = values;
            readings=accelerometerReadings;
            // Exponential smoothing: new = old·(1−0.03) + sample·0.03. Starting from 0 with a
            // sample of 9.8, the first value is 0.294, and it then moves 3% of the remaining gap
            // per event.
            for(int i = 0 ; i!= 3;i++)
                readings[i] = readings[i] * (1.0f - factor) + values[i] * factor;
            accelerometerVector=new DirectionSample(readings[0], readings[1], readings[2]);
        }

        else if(type!=null&&type==android.hardware.Sensor.TYPE_MAGNETIC_FIELD){
            values = sensorEvent.values;
            magneticValues = values;
            readings = magnetometerReadings;
            for(int i = 0 ; i != 3;i++)
                readings[i] = readings[i] * (1.0f - factor) + values[i] * factor;
            magneticVector=new DirectionSample(readings[0],readings[1],readings[2]);
        }
        else if(type!=null&&type==android.hardware.Sensor.TYPE_PRESSURE){
            // Only the first value is kept, without smoothing; it is published by the pressure
            // poller, not here.
            pressure = sensorEvent.values[0];
        }
        else {
            if(type!=null&&type==android.hardware.Sensor.TYPE_GRAVITY){
                values = sensorEvent.values;
                gravityFactor = gravitySmoothingFactor;
                readings = gravityReadings;
                for(int i=0;i!=3;i++)
                    readings[i] = readings[i] * (1.0f - gravityFactor) + values[i] * gravityFactor;
                gravityLiveData.setValue(readings);
            }
        }
        // Published after every event of any type, pairing the latest smoothed vectors. Each stays
        // DirectionSample.DEFAULT until its sensor reports.
        compassLiveData.setValue(new Pair<>(accelerometerVector,magneticVector));
    }
}
