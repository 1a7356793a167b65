package app.prayer;

import app.util.ContextHelper;
import base.BaseDialogFragment;
import permission.PermissionDialog;
import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog callback. Kind 0 only sets the tip text and leaves the dialog open. Any other kind calls
 * h0 on the dialog, then ContextHelper.openAppSettings with the activity.
 */
public final class LocationPermissionCallback implements Function1 {

    public final PrayerTimesActivity activity;
    public final int kind;
    public final PermissionDialog permissionHost;

    public LocationPermissionCallback(PermissionDialog permissionDialog, PrayerTimesActivity activity, int i) {
        this.kind = i;
        this.permissionHost = permissionDialog;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit lock = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((BaseDialogFragment) obj, "it");
                PermissionDialog permissionHost = this.permissionHost;
                PrayerTimesActivity activity = this.activity;
                // The text is read from the activity's resources, so it follows the current
                // locale.
                String string = activity.getString(R.string.compass_request_location_permission);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                permissionHost.setMessage(string);
                return lock;
            default:
                Intrinsics.checkNotNullParameter((BaseDialogFragment) obj, "it");
                this.permissionHost.dismiss();
                ContextHelper.openAppSettings(this.activity);
                return lock;
        }
    }
}
