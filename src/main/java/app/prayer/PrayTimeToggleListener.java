package app.prayer;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import app.compass.dialog.TextTipDialog;
import app.permission.PermissionHelper;
import app.util.PermissionChecker;
import com.fenvaro.compass2.model.PrayTime;
import com.fenvaro.compass2.service.PrayerTimeService;
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity;

import dialog.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the switch for one prayer. Three checks must all pass before turning it on schedules
 * the alarm or stores the flag: location permission, notification permission, then the app-level
 * notification setting. Turning it off always cancels.
 */
public final class PrayTimeToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final PrayerTimesActivity activity;
    public final PrayTime prayTime;

    public PrayTimeToggleListener(PrayerTimesActivity activity, PrayTime prayTime) {
        this.activity = activity;
        this.prayTime = prayTime;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = PrayerTimesActivity.DEFAULT_FLAGS;
        PrayerTimesActivity prayerTimesActivity = this.activity;
        // Turning a switch on needs every check: on the first failed one the switch is forced off
        // and the method returns. If the state really changes, setChecked(false) calls this
        // listener again, and turning off always goes through, so the alarm is cancelled.
        if (z && !PermissionChecker.isLocationGranted(prayerTimesActivity)) {
            compoundButton.setChecked(false);
            TextTipDialog dialog = new TextTipDialog();
            // The dialog is shown with handler kind 6.
            DialogHelper.showDialog(dialog, prayerTimesActivity, new LocationCallback(prayerTimesActivity, 6));
            return;
        }
        // This is the runtime permission. The next check is the separate app-level notification
        // setting.
        if (z && !PermissionChecker.hasNotificationPermission(prayerTimesActivity)) {
            compoundButton.setChecked(false);
            prayerTimesActivity.requestNotificationPermission();
            return;
        }
        if (z && !PermissionHelper.isNotificationEnabled(prayerTimesActivity)) {
            compoundButton.setChecked(false);
            // Once "notAskAgain" is set in the default preferences, a tip dialog (kind 3) is shown
            // instead of asking again.
            if (PreferenceManager.getDefaultSharedPreferences(prayerTimesActivity).getBoolean("notAskAgain", false)) {
                TextTipDialog dialog2 = new TextTipDialog();
                DialogHelper.showDialog(dialog2, prayerTimesActivity, new LocationCallback(prayerTimesActivity, 3));
                return;
            } else {
                PermissionHelper.requestNotificationPermission(prayerTimesActivity);
                return;
            }
        }
        PrayTime prayTime = this.prayTime;
        // The checked state decides whether this prayer's alarm is scheduled or cancelled.
        if (z) {
            PrayerAlarmManagerHolder lock = PrayerAlarmManager.lock;
            Application application = prayerTimesActivity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            lock.getInstance(application).scheduleAlarmClock(prayTime);
        } else {
            PrayerAlarmManagerHolder lock2 = PrayerAlarmManager.lock;
            Application application2 = prayerTimesActivity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application2, "getApplication(...)");
            lock2.getInstance(application2).cancelAlarm(prayTime);
        }
        // The flag key is the type plus "_enable", for example "fajr" gives "fajr_enable". A type
        // outside these six still gets its alarm changed but stores no flag. A null type throws
        // here, because a String switch cannot take null.
        String type = prayTime.getType();
        switch (type) {
            case "asr":
                PrayerAlarmManagerHolder lock3 = PrayerAlarmManager.lock;
                Application application3 = prayerTimesActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application3, "getApplication(...)");
                lock3.getInstance(application3).getPreferences().edit().putBoolean("asr_enable", z).apply();
                break;
            case "dhuhr":
                PrayerAlarmManagerHolder lock4 = PrayerAlarmManager.lock;
                Application application4 = prayerTimesActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application4, "getApplication(...)");
                lock4.getInstance(application4).getPreferences().edit().putBoolean("dhuhr_enable", z).apply();
                break;
            case "fajr":
                PrayerAlarmManagerHolder lock5 = PrayerAlarmManager.lock;
                Application application5 = prayerTimesActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application5, "getApplication(...)");
                lock5.getInstance(application5).getPreferences().edit().putBoolean("fajr_enable", z).apply();
                break;
            case "isya":
                PrayerAlarmManagerHolder lock6 = PrayerAlarmManager.lock;
                Application application6 = prayerTimesActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application6, "getApplication(...)");
                lock6.getInstance(application6).getPreferences().edit().putBoolean("isya_enable", z).apply();
                break;
            case "maghrib":
                PrayerAlarmManagerHolder lock7 = PrayerAlarmManager.lock;
                Application application7 = prayerTimesActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application7, "getApplication(...)");
                lock7.getInstance(application7).getPreferences().edit().putBoolean("maghrib_enable", z).apply();
                break;
            case "sunrise":
                PrayerAlarmManagerHolder lock8 = PrayerAlarmManager.lock;
                Application application8 = prayerTimesActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application8, "getApplication(...)");
                lock8.getInstance(application8).getPreferences().edit().putBoolean("sunrise_enable", z).apply();
                break;
        }
        // Runs after the flag above is written. The service stays up only while some prayer is
        // enabled; otherwise it is stopped with a "dismiss" intent.
        PrayerAlarmManagerHolder lock9 = PrayerAlarmManager.lock;
        Application application9 = prayerTimesActivity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application9, "getApplication(...)");
        if (lock9.getInstance(application9).hasAnyPrayerEnabled()) {
            prayerTimesActivity.startPrayerTimeService();
        } else {
            int i2 = PrayerTimeService.defaultFlags;
            Intent intentAction = new Intent(prayerTimesActivity, PrayerTimeService.class).setAction("dismiss");
            Intrinsics.checkNotNullExpressionValue(intentAction, "setAction(...)");
            prayerTimesActivity.stopService(intentAction);
        }
    }
}
