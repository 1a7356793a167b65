package app.common;

import android.app.Application;

import app.prayer.AppSettings;
import app.settings.SettingsHolder;
import prefs.AppSettingsProvider;

/**
 * Holds the one AppSettings of the process, made by AppSettings.factory on first use. The kind is the shrunk build's number for the holder; only
 * 2 (AppSettings) exists.
 */
public final class CompanionObject implements SettingsHolder, AppSettingsProvider {
    public final int kind;

    public CompanionObject(int kind) {
        this.kind = kind;
    }

    @Override
    public AppSettings getInstance(Application application) {
        AppSettings settings = AppSettings.instance;
        if (settings != null) {
            return settings;
        }
        synchronized (this) {
            if (AppSettings.instance == null) {
                AppSettings.instance = (AppSettings) AppSettings.factory.invoke(application);
            }
            return AppSettings.instance;
        }
    }
}
