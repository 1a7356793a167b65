package state;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.prayer.KindSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The prayer-time settings (calculation method, juristic method, higher latitudes, offsets) in the
 * sp_qibla_pray_times preference file, one per process, reached through helper.
 */
public final class AppStateHolder {
    public static volatile AppStateHolder instance;
    public static AppStateFactory factory = new AppStateFactory();
    public static final SettingsHelper helper = new SettingsHelper();
    public final Context context;
    private final Lazy prefs;

    public AppStateHolder(Application application) {
        this.context = application;
        // Kind 8 opens sp_qibla_pray_times on context.
        this.prefs = LazyKt.lazy(new KindSupplier(8, this));
    }

    public SharedPreferences getPrefs() {
        return (SharedPreferences) prefs.getValue();
    }

    /** Makes the one AppStateHolder on first use. */
    public static final class SettingsHelper {
        public AppStateHolder getInstance(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            // Fast path reads the instance without locking once it is set.
            if (AppStateHolder.instance != null) {
                AppStateHolder holder = AppStateHolder.instance;
                Intrinsics.checkNotNull(holder);
                return holder;
            }
            AppStateHolder holder;
            synchronized (this) {
                // Rechecked under the lock so only one thread ever calls the factory.
                if (AppStateHolder.instance != null) {
                    holder = AppStateHolder.instance;
                    Intrinsics.checkNotNull(holder);
                } else {
                    // The factory is used once, then released.
                    AppStateFactory factory = AppStateHolder.factory;
                    Intrinsics.checkNotNull(factory);
                    holder = (AppStateHolder) factory.create(application);
                    // The instance is published before the factory is cleared, so later calls never
                    // reach the null factory.
                    AppStateHolder.instance = holder;
                    AppStateHolder.factory = null;
                }
            }
            return holder;
        }
    }
}
