package app.store;

import android.app.Application;

import app.prayer.AlarmSettingsFactory;
import app.prayer.PrayerAlarmManager;

/**
 * Holds the one PrayerAlarmManager of the process (PrayerAlarmManager.lock), made by
 * AlarmSettingsFactory on first use. Its callers reach it as getInstance. The kind is the
 * shrunk build's number for the holder; only 2 exists.
 */
public final class Lock2 implements holder.Lock2 {
    public final int kind;

    public Lock2(int kind) {
        this.kind = kind;
    }

    @Override
    public PrayerAlarmManager getInstance(Application application) {
        PrayerAlarmManager manager = PrayerAlarmManager.instance;
        if (manager != null) {
            return manager;
        }
        synchronized (this) {
            if (PrayerAlarmManager.instance == null) {
                PrayerAlarmManager.instance = (PrayerAlarmManager) AlarmSettingsFactory.INSTANCE.invoke(application);
            }
            return PrayerAlarmManager.instance;
        }
    }
}
