/*
 * Acts as the one-argument callback for a PermissionDialog shown by a QiblaCompassActivity, with
 * an int kind choosing between two behaviours in one invoke. The constructor only stores the
 * dialog, activity and kind. invoke casts its argument to BaseDialogFragment just to null-check
 * it, then acts on the stored dialog, not on the argument.
 */
package app.compass.callbacks;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.compass.QiblaCompassActivity;

import app.util.PermissionChecker;
import base.BaseDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import permission.PermissionDialog;

/**
 * Callback for the Qibla compass permission dialog. Kind 0 shows the location-permission
 * explanation. Any other kind dismisses the dialog and then passes the activity to
 * PermissionChecker.openAppSettings.
 */
public final class QiblaCompassPermissionHandler implements Function1 {
    public final QiblaCompassActivity activity;
    /**
     * Only 0 selects the message branch; every other value, negative ones included, reaches the
     * default.
     */
    public final int kind;
    public final PermissionDialog dialog;

    public QiblaCompassPermissionHandler(PermissionDialog permissionDialog, QiblaCompassActivity qiblaCompassActivity, int kind) {
        this.kind = kind;
        this.dialog = permissionDialog;
        this.activity = qiblaCompassActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object fragment) {
        PermissionDialog permissionDialog = this.dialog;
        QiblaCompassActivity qiblaCompassActivity = this.activity;
        switch (this.kind) {
            case 0:
                // A non-BaseDialogFragment argument throws ClassCastException, and a null one
                // fails the Kotlin null check, before anything else runs.
                Intrinsics.checkNotNullParameter((BaseDialogFragment) fragment, "it");
                String string = qiblaCompassActivity.getString(R.string.compass_request_location_permission);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                permissionDialog.setMessage(string);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((BaseDialogFragment) fragment, "it");
                // The dismissal happens before PermissionChecker.openAppSettings is called.
                permissionDialog.dismiss();
                PermissionChecker.openAppSettings(qiblaCompassActivity);
                return Unit.INSTANCE;
        }
    }
}
