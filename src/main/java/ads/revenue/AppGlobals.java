/*
 * Holds process-wide state for the revenue code: the application context, a coroutine scope on the
 * main dispatcher, and preferences opened on first use.
 */
package ads.revenue;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class AppGlobals {
    /**
     * Must be assigned before getPrefs is first called, or the preference provider throws.
     */
    public static Context appContext;
    public static final CoroutineScope scope;
    public static final Lazy prefs = LazyKt.lazy(AdmobPrefsProvider.INSTANCE);

    static {
        // A SupervisorJob keeps one failing child coroutine from cancelling its siblings in scope.
        CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
        CoroutineContext scopeContext = supervisorJob.plus(Dispatchers.getMain());
        scope = CoroutineScopeKt.CoroutineScope(scopeContext);
    }

    public static SharedPreferences getPrefs() {
        return (SharedPreferences) prefs.getValue();
    }
}
