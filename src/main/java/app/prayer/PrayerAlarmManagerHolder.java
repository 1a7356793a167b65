package app.prayer;

import android.app.Application;

/**
 * Holds the one PrayerAlarmManager of the process (PrayerAlarmManager.lock), made by
 * PrayerAlarmManagerFactory on first use. Its callers reach it as getInstance. The kind is always 2.
 */
public final class PrayerAlarmManagerHolder {
    public final int kind;

    public PrayerAlarmManagerHolder(int kind) {
        this.kind = kind;
    }

    public PrayerAlarmManager getInstance(Application application) {
        PrayerAlarmManager manager = PrayerAlarmManager.instance;
        if (manager != null) {
            return manager;
        }
        synchronized (this) {
            if (PrayerAlarmManager.instance == null) {
                PrayerAlarmManager.instance = (PrayerAlarmManager) PrayerAlarmManagerFactory.INSTANCE.invoke(application);
            }
            return PrayerAlarmManager.instance;
        }
    }
}
