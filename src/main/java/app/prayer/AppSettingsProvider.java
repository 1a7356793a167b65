package app.prayer;

import android.app.Application;

/**
 * Holds the one AppSettings of the process, made by AppSettings.factory on first use. The kind is
 * always 2 (AppSettings).
 */
public final class AppSettingsProvider {
    public final int kind;

    public AppSettingsProvider(int kind) {
        this.kind = kind;
    }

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
