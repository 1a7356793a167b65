/*
 * Holds prayer time state for the prayer screen and recomputes it with PrayerTimeCalculator.
 * loadPrayerTimes reads the stored coordinates from PrayerAlarmManager and publishes every result.
 * updateLocation first saves the new coordinates and publishes only when the result differs from
 * currentPrayerTime. It then restarts a LocationTimeoutTimer.
 */
package app.prayer;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.compass.callbacks.LocationTimeoutTimer;
import app.praytimes.PrayerTimeCalculator;
import com.fenvaro.compass.qibla.praytimes.model.PrayerTime;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class PrayerTimesViewModel extends AndroidViewModel {

    public final Application application;
    /**
     * Read and set only by updateLocation; loadPrayerTimes publishes without updating it.
     */
    public PrayerTime currentPrayerTime;
    public final MutableLiveData<Object> prayerTimeData;
    public final MutableLiveData<Object> statusData;
    public LocationTimeoutTimer countdownTimer;

    public PrayerTimesViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
        this.prayerTimeData = new MutableLiveData<>();
        // Starts at 0, so an observer gets a value as soon as it subscribes.
        this.statusData = new MutableLiveData<>(0);
    }

    public final void loadPrayerTimes(Calendar date) {
        Intrinsics.checkNotNullParameter(date, "date");
        PrayerAlarmManager prayerAlarmManager = PrayerAlarmManager.lock.getInstance(application);
        double latitude = prayerAlarmManager.getLatitude();
        double longitude = prayerAlarmManager.getLongitude();
        PrayerTime prayerTime = PrayerTimeCalculator.calculate(application, latitude, longitude, date);
        // LiveData.setValue must run on the main thread, so this method must be called there too.
        this.prayerTimeData.setValue(prayerTime);
    }

    public final void updateLocation(double latitude, double longitude, Calendar date) {
        Intrinsics.checkNotNullParameter(date, "date");
        PrayerAlarmManager prayerAlarmManager = PrayerAlarmManager.lock.getInstance(application);
        // Each coordinate is stored as a decimal string through its own apply(); for example,
        // latitude 21.4225 is stored as "21.4225".
        prayerAlarmManager.getPreferences().edit().putString("prayer_latitude", String.valueOf(latitude)).apply();
        prayerAlarmManager.getPreferences().edit().putString("prayer_longitude", String.valueOf(longitude)).apply();
        PrayerTime prayerTime = PrayerTimeCalculator.calculate(application, latitude, longitude, date);
        // areEqual accepts nulls and otherwise uses PrayerTime.equals; when that reports equal,
        // observers get no new value.
        if (!Intrinsics.areEqual(this.currentPrayerTime, prayerTime)) {
            this.currentPrayerTime = prayerTime;
            this.prayerTimeData.setValue(prayerTime);
        }
        // The running timer, if any, is cancelled before a new one starts, so each location update
        // restarts the countdown and at most one timer started here stays live.
        CountDownTimer countDownTimer = this.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countdownTimer = new LocationTimeoutTimer(new KindSupplier(6, this));
        this.countdownTimer.start();
    }
}
