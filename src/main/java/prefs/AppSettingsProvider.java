package prefs;

import android.app.Application;

import app.prayer.AppSettings;

/** The AppSettings holder (AppSettings.lock) under the name the compass screens' base uses. */
public interface AppSettingsProvider {
    AppSettings getInstance(Application application);
}
