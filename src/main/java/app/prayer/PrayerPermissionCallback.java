/*
 * Runs the button action of a TextTipDialog opened from PrayerTimesActivity. The kind fixed at
 * construction chooses between these actions: request notification permission, mark mobile
 * location services enabled and refresh the times, close the activity, or open the app settings.
 * Both constructors set the same three fields and differ only in argument order.
 */
package app.prayer;

import android.Manifest;
import android.app.Application;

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

    /**
     * Read only in invoke: 0 to 2 have their own actions, and every other value opens the
     * settings.
     */
    public final int kind;
    public final PrayerTimesActivity activity;
    public final TextTipDialog prayerDialog;

    public PrayerPermissionCallback(PrayerTimesActivity activity, TextTipDialog prayerDialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.prayerDialog = prayerDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Kinds 3, 4 and any value outside 0..2 all do the same thing: open the app settings, then
        // dismiss the dialog.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((BaseDialogFragment) obj, "it");
                // Kind 0 requests POST_NOTIFICATIONS through the activity's launcher before
                // dismissing the dialog.
                activity.activityResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                // The dismiss follows the launch, so the dialog is closed while the system prompt
                // is up. The answer arrives through whatever callback the launcher was registered
                // with.
                prayerDialog.dismiss();
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((BaseDialogFragment) obj, "it");
                prayerDialog.dismiss();
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                // The setting is written before refreshPrayerTimes runs, so a refresh that reads
                // AppSettings sees location services enabled.
                AppSettings.lock.getInstance(application).setMobileLocationServicesEnabled(true);
                PrayerTimesActivity.refreshPrayerTimes(activity, null);
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter((BaseDialogFragment) obj, "it");
                prayerDialog.dismiss();
                // Kind 2 closes the whole screen after the dialog.
                activity.finish();
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter((BaseDialogFragment) obj, "it");
                PermissionChecker.openAppSettings(activity);
                prayerDialog.dismiss();
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter((BaseDialogFragment) obj, "it");
                PermissionChecker.openAppSettings(activity);
                prayerDialog.dismiss();
                return unit;
            default:
                Intrinsics.checkNotNullParameter((BaseDialogFragment) obj, "it");
                PermissionChecker.openAppSettings(activity);
                prayerDialog.dismiss();
                return unit;
        }
    }

    /**
     * Callers may pass the dialog and the activity in either order; both constructors produce the
     * same state.
     */
    public PrayerPermissionCallback(TextTipDialog prayerDialog, PrayerTimesActivity activity, int kind) {
        this.kind = kind;
        this.prayerDialog = prayerDialog;
        this.activity = activity;
    }
}
