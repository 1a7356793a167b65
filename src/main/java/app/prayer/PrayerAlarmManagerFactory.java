/*
 * A constructor reference to PrayerAlarmManager, which PrayerAlarmManagerHolder uses to build the
 * process-wide manager inside its lock.
 */
package app.prayer;

import android.app.Application;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a PrayerAlarmManager from an Application; arity 1 matches that single argument.
 */
public final class PrayerAlarmManagerFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * The "<init>" name and the JVM descriptor mark a constructor that takes one Application and
     * returns void.
     */
    public static final PrayerAlarmManagerFactory INSTANCE = new PrayerAlarmManagerFactory(1, PrayerAlarmManager.class, "<init>", "<init>(Landroid/app/Application;)V", 0);

    public PrayerAlarmManagerFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Application application = (Application) obj;
        // A null argument passes the cast and is rejected here, with "p0" as the reported
        // parameter name.
        Intrinsics.checkNotNullParameter(application, "p0");
        // Every call makes a new PrayerAlarmManager.
        return new PrayerAlarmManager(application);
    }
}
