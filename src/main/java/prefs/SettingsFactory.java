package prefs;

import android.app.Application;

import app.prayer.AppSettings;

/** AppSettings.factory under the name the settings dialogs' listeners use: hands out the one AppSettings. */
public interface SettingsFactory {
    AppSettings getAppSettings(Application application);
}
