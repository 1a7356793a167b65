/*
 * Button handler for a PermissionDialog shown from PrayerTimesActivity. The kind passed at
 * construction fixes which of the two actions each invoke performs.
 */
package app.prayer;

import app.util.PermissionChecker;
import base.BaseDialogFragment;
import permission.PermissionDialog;
import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog callback. Kind 0 only sets the tip text and leaves the dialog open. Any other kind calls
 * dismiss() on the dialog, then PermissionChecker.openAppSettings with the activity.
 */
public final class LocationPermissionCallback implements Function1 {

    public final PrayerTimesActivity activity;
    /**
     * Only 0 selects the message update; every other value, negatives included, selects dismiss
     * and open settings.
     */
    public final int kind;
    public final PermissionDialog dialog;

    public LocationPermissionCallback(PermissionDialog dialog, PrayerTimesActivity activity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The argument must be a BaseDialogFragment: the cast throws ClassCastException
                // otherwise, and null is rejected before the message is read.
                Intrinsics.checkNotNullParameter((BaseDialogFragment) obj, "it");
                String message = this.activity.getString(R.string.compass_request_location_permission);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                // The text is read from the compass_request_location_permission resource, so it
                // follows the device's locale.
                this.dialog.setMessage(message);
                return unit;
            default:
                Intrinsics.checkNotNullParameter((BaseDialogFragment) obj, "it");
                // The dialog is dismissed before the settings screen is opened, so it is already
                // closed when the user returns.
                this.dialog.dismiss();
                PermissionChecker.openAppSettings(this.activity);
                return unit;
        }
    }
}
