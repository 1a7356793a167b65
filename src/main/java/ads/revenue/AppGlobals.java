package ads.revenue;

import android.content.Context;
import android.content.SharedPreferences;

import basics.SafeLazy;

import continuation.ExecutionContext;

import dialog.DialogHelper;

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
    public static final SafeLazy prefs = new SafeLazy(AdmobPrefsProvider.INSTANCE);

    static {
        JobHandle supervisorJob = Jobs.supervisor();
        WorkerScheduler defaultDispatcher = DispatcherPool.defaultDispatcher;
        // The shared scope combines a supervisor job with the main dispatcher.
        ExecutionContext scopeContext = DialogHelper.plus(supervisorJob, MainDispatchers.main);
        scope = new BoundScope(scopeContext);
    }

    public static SharedPreferences getPrefs() {
        return (SharedPreferences) prefs.getValue();
    }
}
