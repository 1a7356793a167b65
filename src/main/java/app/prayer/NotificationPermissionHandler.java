/*
 * Carries the result of the POST_NOTIFICATIONS request back into PrayerTimesActivity. On a grant
 * it starts the prayer time service only if PrayerAlarmManager reports at least one prayer
 * enabled. On a denial it shows a TextTipDialog whose button action comes from PrayerTimesCallback
 * with kind 5.
 */
package app.prayer;

import android.app.Application;

import androidx.activity.result.ActivityResultCallback;

import app.compass.dialog.TextTipDialog;
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity;

import dialog.DialogHelper;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the result of the POST_NOTIFICATIONS request. getFunctionDelegate() names the activity
 * method onPostNotificationsPermissionRequestResult as the target.
 */
public final class NotificationPermissionHandler implements ActivityResultCallback<Boolean>, FunctionAdapter {

    public final PrayerTimesActivity activity;

    public NotificationPermissionHandler(PrayerTimesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Function getFunctionDelegate() {
        // Arity 1, the activity as receiver and the JVM signature (Z)V describe one boolean
        // argument and a void return. A new reference is built on each call, so equality depends
        // on the reference's equals, not on identity.
        return new FunctionReferenceImpl(1, this.activity, PrayerTimesActivity.class, "onPostNotificationsPermissionRequestResult", "onPostNotificationsPermissionRequestResult(Z)V", 0);
    }

    @Override
    public final void onActivityResult(Boolean isGranted) {
        // Unboxing throws NullPointerException if a null Boolean is delivered.
        boolean granted = isGranted.booleanValue();
        // Fails with NullPointerException when activity is null, before any branch runs.
        activity.getClass();
        if (granted) {
            Application application = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            // A grant with no prayer enabled changes nothing here.
            if (PrayerAlarmManager.lock.getInstance(application).hasAnyPrayerEnabled()) {
                activity.startPrayerTimeService();
                return;
            }
            return;
        }
        // Denial path: what the tip dialog's button does is decided by PrayerTimesCallback kind 5.
        TextTipDialog dialog = new TextTipDialog();
        DialogHelper.showDialog(dialog, activity, new PrayerTimesCallback(activity, 5));
    }

    @Override
    public final boolean equals(Object obj) {
        // equals and hashCode both go through getFunctionDelegate(). Two handlers therefore
        // compare equal whenever their getFunctionDelegate() values do, and the hash stays
        // consistent with equals.
        if ((obj instanceof ActivityResultCallback) && (obj instanceof FunctionAdapter)) {
            return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
