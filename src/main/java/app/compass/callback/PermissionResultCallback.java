/*
 * Wires a PermissionDialog opened from MapActivity. Kind 0 runs when the dialog's view is created
 * and sets its message to the location-permission request text. Any other kind runs on the dialog
 * action: it dismisses the dialog and opens the app's settings through
 * PermissionChecker.openAppSettings.
 */
package app.compass.callback;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.MapActivity;

import app.util.PermissionChecker;
import base.BaseDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import permission.PermissionDialog;

public final class PermissionResultCallback implements Function1 {
    public final int kind;
    public final PermissionDialog dialog;
    public final MapActivity activity;

    public PermissionResultCallback(PermissionDialog permissionDialog, MapActivity mapActivity, int kind) {
        this.kind = kind;
        this.dialog = permissionDialog;
        this.activity = mapActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                BaseDialogFragment createdDialog = (BaseDialogFragment) obj;
                Intrinsics.checkNotNullParameter(createdDialog, "it");
                String message = this.activity.getString(R.string.compass_request_location_permission);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                this.dialog.setMessage(message);
                return unit;
            default:
                BaseDialogFragment clickedDialog = (BaseDialogFragment) obj;
                Intrinsics.checkNotNullParameter(clickedDialog, "it");
                // The dialog is dismissed before the settings screen opens, and the stored dialog
                // field is used rather than the argument passed in.
                this.dialog.dismiss();
                PermissionChecker.openAppSettings(this.activity);
                return unit;
        }
    }
}
