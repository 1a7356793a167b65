package holder;

import android.app.Application;

import app.prayer.PrayerAlarmManager;

/** The PrayerAlarmManager holder (PrayerAlarmManager.lock) under the name the settings callbacks use. */
public interface Lock2 {
    PrayerAlarmManager getInstance(Application application);
}
