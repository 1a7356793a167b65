package state;

import android.app.Application;

/** Makes the AppStateHolder of an Application (used once, by AppStateHolder.SettingsHelper). */
public final class AppStateFactory {
    public Object create(Application application) {
        return new AppStateHolder(application);
    }
}
