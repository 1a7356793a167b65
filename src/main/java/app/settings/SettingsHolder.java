package app.settings;

import android.app.Application;

import app.prayer.AppSettings;

/** The AppSettings holder (AppSettings.lock) under the name the level screen's callbacks use. */
public interface SettingsHolder {
    AppSettings getInstance(Application application);
}
