/*
 * Serves as the one-argument callback for a PermissionDialog shown by a DigitalCompassActivity,
 * with an int kind choosing between two behaviours inside a single invoke. The constructor stores
 * the dialog, activity and kind. invoke casts its argument to BaseDialogFragment only so it can be
 * null-checked, then works on the stored dialog rather than on the argument.
 */
package app.compass.callbacks;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.compass.DigitalCompassActivity;

import app.util.PermissionChecker;
import base.BaseDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import permission.PermissionDialog;

/**
 * Callback for the digital compass permission dialog. Kind 0 puts the location-permission
 * explanation into the dialog. Any other kind dismisses the dialog and then passes the activity to
 * PermissionChecker.openAppSettings.
 */
public final class DigitalCompassPermissionHandler implements Function1 {
    public final DigitalCompassActivity activity;
    /**
     * Only 0 is special; every other value, negative ones included, takes the default branch.
     */
    public final int kind;
    public final PermissionDialog dialog;

    public DigitalCompassPermissionHandler(PermissionDialog permissionDialog, DigitalCompassActivity digitalCompassActivity, int kind) {
        this.kind = kind;
        this.dialog = permissionDialog;
        this.activity = digitalCompassActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object fragment) {
        PermissionDialog permissionDialog = this.dialog;
        DigitalCompassActivity digitalCompassActivity = this.activity;
        switch (this.kind) {
            case 0:
                // A non-BaseDialogFragment argument throws ClassCastException here, and a null one
                // fails the Kotlin null check, before the dialog is touched.
                Intrinsics.checkNotNullParameter((BaseDialogFragment) fragment, "it");
                String string = digitalCompassActivity.getString(R.string.compass_request_location_permission);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                permissionDialog.setMessage(string);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((BaseDialogFragment) fragment, "it");
                // The dialog is dismissed before PermissionChecker.openAppSettings runs.
                permissionDialog.dismiss();
                PermissionChecker.openAppSettings(digitalCompassActivity);
                return Unit.INSTANCE;
        }
    }
}
