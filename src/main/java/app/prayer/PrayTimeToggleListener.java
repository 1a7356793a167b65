/*
 * Reacts to one prayer's on/off switch in PrayerTimesActivity. A change that is allowed schedules
 * or cancels that prayer's alarm through the PrayerAlarmManager singleton and writes the matching
 * type plus "_enable" preference. It then starts the prayer time service if any prayer is still
 * enabled, or stops it otherwise. A blocked turn-on resets the switch and sends the user to a tip
 * dialog or a permission request.
 */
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
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Turning a switch on needs every check: on the first failed one the switch is forced off
        // and the method returns. If the state really changes, setChecked(false) calls this
        // listener again, and turning off always goes through, so the alarm is cancelled.
        if (isChecked && !PermissionChecker.isLocationGranted(activity)) {
            // Example: turning fajr on without location permission. setChecked(false) re-enters
            // with isChecked false, which cancels the fajr alarm, stores fajr_enable as false and
            // updates the service. Only then does this outer call show the tip dialog, with
            // PrayerTimesCallback kind 6, and return.
            compoundButton.setChecked(false);
            TextTipDialog dialog = new TextTipDialog();
            DialogHelper.showDialog(dialog, activity, new PrayerTimesCallback(activity, 6));
            return;
        }
        if (isChecked && !PermissionChecker.hasNotificationPermission(activity)) {
            compoundButton.setChecked(false);
            // The switch stays off after the request; nothing here turns it back on once
            // permission is granted.
            activity.requestNotificationPermission();
            return;
        }
        if (isChecked && !PermissionHelper.isNotificationEnabled(activity)) {
            compoundButton.setChecked(false);
            // notAskAgain is read from the default shared preferences and reads false when the key
            // is missing. While it is false the request is made again through PermissionHelper;
            // once it is true, a tip dialog with PrayerTimesCallback kind 3 is shown instead.
            if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("notAskAgain", false)) {
                TextTipDialog dialog = new TextTipDialog();
                DialogHelper.showDialog(dialog, activity, new PrayerTimesCallback(activity, 3));
                return;
            } else {
                PermissionHelper.requestNotificationPermission(activity);
                return;
            }
        }
        if (isChecked) {
            Application application = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            // All three checks passed. The manager is obtained with the Application, not the
            // activity, in both branches.
            PrayerAlarmManager.lock.getInstance(application).scheduleAlarmClock(prayTime);
        } else {
            Application application = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            PrayerAlarmManager.lock.getInstance(application).cancelAlarm(prayTime);
        }
        // A null type throws NullPointerException at this switch. A type outside the six cases
        // still has its alarm scheduled or cancelled, but no flag is stored. Example: "isya"
        // switched off writes isya_enable = false.
        String type = prayTime.getType();
        switch (type) {
            case "asr": {
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                PrayerAlarmManager.lock.getInstance(application).getPreferences().edit().putBoolean("asr_enable", isChecked).apply();
                break;
            }
            case "dhuhr": {
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                PrayerAlarmManager.lock.getInstance(application).getPreferences().edit().putBoolean("dhuhr_enable", isChecked).apply();
                break;
            }
            case "fajr": {
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                PrayerAlarmManager.lock.getInstance(application).getPreferences().edit().putBoolean("fajr_enable", isChecked).apply();
                break;
            }
            case "isya": {
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                PrayerAlarmManager.lock.getInstance(application).getPreferences().edit().putBoolean("isya_enable", isChecked).apply();
                break;
            }
            case "maghrib": {
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                PrayerAlarmManager.lock.getInstance(application).getPreferences().edit().putBoolean("maghrib_enable", isChecked).apply();
                break;
            }
            case "sunrise": {
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                PrayerAlarmManager.lock.getInstance(application).getPreferences().edit().putBoolean("sunrise_enable", isChecked).apply();
                break;
            }
        }
        Application application = activity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        // Runs after the flag write, and apply() updates the in-memory preferences at once. If
        // hasAnyPrayerEnabled reads those flags, switching off the last enabled prayer takes the
        // stop branch.
        if (PrayerAlarmManager.lock.getInstance(application).hasAnyPrayerEnabled()) {
            activity.startPrayerTimeService();
        } else {
            // stopService matches by component, so the "dismiss" action does not change which
            // service is stopped.
            Intent intentAction = new Intent(activity, PrayerTimeService.class).setAction("dismiss");
            Intrinsics.checkNotNullExpressionValue(intentAction, "setAction(...)");
            activity.stopService(intentAction);
        }
    }
}
