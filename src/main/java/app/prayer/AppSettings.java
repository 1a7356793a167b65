/*
 * Reads and writes app preferences in one SharedPreferences file that is opened lazily. The file
 * comes from KindSupplier kind 0, wrapped in the Lazy held by prefs, so each AppSettings opens it
 * at most once. Each getter reads with a default, so an unset key still yields a value.
 */
package app.prayer;

import android.app.Application;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppSettings {
    public static volatile AppSettings instance;
    public static final AppSettingsProvider lock = new AppSettingsProvider(2);
    public static AppSettingsFactory factory = AppSettingsFactory.INSTANCE;
    public final Application application;
    /**
     * Lazy, so the file is opened on the first getPrefs call, not in the constructor.
     */
    private final Lazy prefs;

    public AppSettings(Application application) {
        this.application = application;
        this.prefs = LazyKt.lazy(new KindSupplier(0, this));
    }

    public final SharedPreferences getPrefs() {
        Object value = this.prefs.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (SharedPreferences) value;
    }

    public final boolean isKeepScreenOn() {
        return getPrefs().getBoolean("keep_screen_on", false);
    }

    public final String getLocationProvider() {
        String provider = getPrefs().getString("location_provider", "Android");
        // Falls back to "Android" when getString yields null, so callers never receive null.
        return provider == null ? "Android" : provider;
    }

    public final boolean isMobileLocationServicesEnabled() {
        return getPrefs().getBoolean("mobile_location_services", true);
    }

    public final void setMobileLocationServicesEnabled(boolean enabled) {
        // apply writes to disk asynchronously, but the in-memory map updates at once, so a read
        // right after this call sees the new value.
        getPrefs().edit().putBoolean("mobile_location_services", enabled).apply();
    }
}
