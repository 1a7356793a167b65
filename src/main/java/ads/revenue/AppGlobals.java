package ads.revenue;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.google.android.gms.internal.measurement.x3_2;

import continuation.ExecutionContext;

import dispatch.BoundScope;
import dispatch.MainDispatchers;

import jobs.DispatcherPool;
import jobs.JobHandle;
import jobs.Jobs;

import scheduling.WorkerScheduler;

/**
 * appContext must be set before getPrefs or the revenue code runs, or they throw.
 */
public abstract class AppGlobals {
    public static Context appContext;
    public static final BoundScope scope;
    /**
     * Prefs resolve lazily on the first getPrefs call.
     */
    public static final Lazy prefs = LazyKt.lazy(AdmobPrefsProvider.INSTANCE);

    static {
        JobHandle supervisorJob = Jobs.supervisor();
        WorkerScheduler defaultDispatcher = DispatcherPool.defaultDispatcher;
        // The shared scope combines a supervisor job with the main dispatcher.
        ExecutionContext scopeContext = x3_2.s(supervisorJob, MainDispatchers.main);
        scope = new BoundScope(scopeContext);
    }

    public static SharedPreferences getPrefs() {
        return (SharedPreferences) prefs.getValue();
    }
}
