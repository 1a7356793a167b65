/*
 * Exposes the AppSettings constructor as a one-argument Kotlin function, so code that holds a
 * Function1 can build AppSettings from an Application. INSTANCE is the shared reference stored in
 * AppSettings.factory. invoke casts its argument and rejects null before it constructs anything.
 */
package app.prayer;

import android.app.Application;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AppSettingsFactory extends FunctionReferenceImpl implements Function1 {
    public static final AppSettingsFactory INSTANCE = new AppSettingsFactory(1, AppSettings.class, "<init>", "<init>(Landroid/app/Application;)V", 0);

    public AppSettingsFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Application application = (Application) obj;
        Intrinsics.checkNotNullParameter(application, "p0");
        return new AppSettings(application);
    }
}
