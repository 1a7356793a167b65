package app.prayer;

import android.app.Application;

import le.j_2;
import le.l_2;

/**
 * Builds an AppSettings from an Application; arity 1 matches that single argument.
 */
public final class AppSettingsFactory extends j_2 implements ke.b_2 {
    /**
     * The signature string has to match the AppSettings(Application) constructor.
     */
    public static final AppSettingsFactory INSTANCE = new AppSettingsFactory(1, AppSettings.class, "<init>", "<init>(Landroid/app/Application;)V", 0);

    public AppSettingsFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object t(Object obj) {
        Application application = (Application) obj;
        l_2.f(application, "p0");
        // Every call makes a new AppSettings.
        return new AppSettings(application);
    }
}
