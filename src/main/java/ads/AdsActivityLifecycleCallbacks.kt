package ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the activity in front as the helper's activityRef, where an app-open ad would show on
 * return to the foreground; the ad screens and the maker's own screens in activityClasses are
 * skipped.
 */
class AdsActivityLifecycleCallbacks(val kind: Int, val helper: AdsHelper) : Application.ActivityLifecycleCallbacks {
    override fun onActivityStarted(activity: Activity) = track(activity)

    override fun onActivityResumed(activity: Activity) = track(activity)

    private fun track(activity: Activity) {
        if (activity.javaClass !in helper.activityClasses) {
            helper.activityRef = WeakReference(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
