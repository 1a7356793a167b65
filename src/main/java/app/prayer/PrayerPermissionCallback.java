package app.prayer;

import android.app.Application;

import androidx.fragment.app.DialogFragment;

import app.compass.dialog.TextTipDialog;
import base.BaseDialogFragment;
import app.util.PermissionChecker;
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Button callback for a tip dialog. `kind` picks the action. Every branch calls dismiss()
 * on prayerDialog and returns Unit.INSTANCE.
 */
public final class PrayerPermissionCallback implements Function1 {

    public final int kind;
    public final PrayerTimesActivity activity;
    public final TextTipDialog prayerDialog;

    public PrayerPermissionCallback(PrayerTimesActivity prayerTimesActivity, TextTipDialog textTipDialog, int i) {
        this.kind = i;
        this.activity = prayerTimesActivity;
        this.prayerDialog = textTipDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit lock = Unit.INSTANCE;
        DialogFragment prayerDialog = this.prayerDialog;
        PrayerTimesActivity activity = this.activity;
        // Kinds 3, 4 and any value outside 0..2 all do the same thing: open the app settings, then
        // call h0.
        switch (this.kind) {
            case 0:
                int i = PrayerTimesActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter((BaseDialogFragment) obj, "it");
                // Kind 0 requests POST_NOTIFICATIONS through the activity's launcher before
                // calling h0.
                activity.activityResultLauncher.launch("android.permission.POST_NOTIFICATIONS");
                prayerDialog.dismiss();
                return lock;
            case 1:
                int i2 = PrayerTimesActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter((BaseDialogFragment) obj, "it");
                prayerDialog.dismiss();
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                // Kind 1 stores the location flag through the Application context, not the
                // activity, and only then refreshes the prayer times.
                AppSettings.lock.getInstance(application).setMobileLocationServicesEnabled(true);
                PrayerTimesActivity.refreshPrayerTimes(activity, null);
                return lock;
            case 2:
                int i3 = PrayerTimesActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter((BaseDialogFragment) obj, "it");
                prayerDialog.dismiss();
                // Kind 2 closes the whole prayer-times screen, not just the dialog.
                activity.finish();
                return lock;
            case 3:
                int i4 = PrayerTimesActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter((BaseDialogFragment) obj, "it");
                PermissionChecker.openAppSettings(activity);
                prayerDialog.dismiss();
                return lock;
            case 4:
                int i5 = PrayerTimesActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter((BaseDialogFragment) obj, "it");
                PermissionChecker.openAppSettings(activity);
                prayerDialog.dismiss();
                return lock;
            default:
                int i6 = PrayerTimesActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter((BaseDialogFragment) obj, "it");
                PermissionChecker.openAppSettings(activity);
                prayerDialog.dismiss();
                return lock;
        }
    }

    /**
     * Same fields as the first constructor; only the argument order differs.
     */
    public PrayerPermissionCallback(TextTipDialog textTipDialog, PrayerTimesActivity prayerTimesActivity, int i) {
        this.kind = i;
        this.prayerDialog = textTipDialog;
        this.activity = prayerTimesActivity;
    }
}
