/*
 * Handles the location permission dialog on the map screen. Kind 0 sets the dialog's message to
 * the need-location text. Any other kind dismisses the dialog and opens the system location source
 * settings.
 */
package app.compass.callback;

import android.content.Intent;
import android.provider.Settings;

import base.BaseDialogFragment;
import permission.PermissionDialog;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.MapActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionAction implements Function1 {
    public final MapActivity activity;
    public final PermissionDialog dialog;
    /**
     * 0 sets the message; every other value opens settings.
     */
    public final int kind;

    public LocationPermissionAction(PermissionDialog permissionDialog, MapActivity mapActivity, int type) {
        kind = type;
        dialog = permissionDialog;
        activity = mapActivity;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                BaseDialogFragment createdDialog = (BaseDialogFragment) o;
                // The dialog argument is only null-checked; both branches act on the dialog passed
                // to the constructor.
                Intrinsics.checkNotNullParameter(createdDialog, "it");
                String string = activity.getString(R.string.compass_need_location_permission);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                dialog.setMessage(string);
                return unit;
            default:
                BaseDialogFragment clickedDialog = (BaseDialogFragment) o;
                Intrinsics.checkNotNullParameter(clickedDialog, "it");
                dialog.dismiss();
                Intrinsics.checkNotNullParameter(activity, "context");
                // ACTION_LOCATION_SOURCE_SETTINGS opens the device's location services settings,
                // not the app's permission page.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivity(intent);
                return unit;
        }
    }
}
