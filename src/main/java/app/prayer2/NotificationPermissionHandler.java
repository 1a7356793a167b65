package app.prayer2;

import android.app.Application;

import androidx.activity.result.ActivityResultCallback;

import app.compass.dialog.TextTipDialog;
import app.prayer.PrayerAlarmManager;
import app.store.Lock2;
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity;
import com.google.android.gms.internal.measurement.x3_2;

import le.g;
import le.j_2;
import le.l_2;

/**
 * Receives the result of the POST_NOTIFICATIONS request. a() names the activity method
 * onPostNotificationsPermissionRequestResult as the target.
 */
public final class NotificationPermissionHandler implements ActivityResultCallback<Boolean>, g {

    public final PrayerTimesActivity activity;

    public NotificationPermissionHandler(PrayerTimesActivity prayerTimesActivity) {
        this.activity = prayerTimesActivity;
    }

    @Override
    public final yd.a_2 a() {
        return new j_2(1, this.activity, PrayerTimesActivity.class, "onPostNotificationsPermissionRequestResult", "onPostNotificationsPermissionRequestResult(Z)V", 0);
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        // The result is a Boolean, true when granted. If granted, the service starts only when at
        // least one prayer is enabled. If denied, a tip dialog with handler kind 5 is shown.
        boolean z = ((Boolean) obj).booleanValue();
        int i = PrayerTimesActivity.DEFAULT_FLAGS;
        PrayerTimesActivity prayerTimesActivity = this.activity;
        prayerTimesActivity.getClass();
        if (z) {
            Lock2 lock = PrayerAlarmManager.lock;
            Application application = prayerTimesActivity.getApplication();
            l_2.e(application, "getApplication(...)");
            if (lock.getInstance(application).hasAnyPrayerEnabled()) {
                prayerTimesActivity.startPrayerTimeService();
                return;
            }
            return;
        }
        TextTipDialog dialog = new TextTipDialog();
        x3_2.v(dialog, prayerTimesActivity, new LocationCallback(prayerTimesActivity, 5));
    }

    @Override
    public final boolean equals(Object obj) {
        // equals and hashCode both go through a(). Two handlers therefore compare equal whenever
        // their a() values do, and the hash stays consistent with equals.
        if ((obj instanceof ActivityResultCallback) && (obj instanceof g)) {
            return a().equals(((g) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
