package app.prayer2;

import base.BaseDialogFragment;
import permission.PermissionDialog;
import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity;
import com.facebook.appevents.j_2;

import ke.b_2;

import le.l_2;

import yd.m_2;

/**
 * Dialog callback. Kind 0 only sets the tip text and leaves the dialog open. Any other kind calls
 * h0 on the dialog, then j_2.e with the activity.
 */
public final class LocationPermissionCallback implements b_2 {

    public final PrayerTimesActivity activity;
    public final int kind;
    public final PermissionDialog permissionHost;

    public LocationPermissionCallback(PermissionDialog permissionDialog, PrayerTimesActivity activity, int i) {
        this.kind = i;
        this.permissionHost = permissionDialog;
        this.activity = activity;
    }

    @Override
    public final Object t(Object obj) {
        m_2 lock = m_2.a;
        switch (kind) {
            case 0:
                l_2.f((BaseDialogFragment) obj, "it");
                PermissionDialog permissionHost = this.permissionHost;
                PrayerTimesActivity activity = this.activity;
                // The text is read from the activity's resources, so it follows the current
                // locale.
                String string = activity.getString(R.string.compass_request_location_permission);
                l_2.e(string, "getString(...)");
                permissionHost.setMessage(string);
                return lock;
            default:
                l_2.f((BaseDialogFragment) obj, "it");
                this.permissionHost.dismiss();
                j_2.e(this.activity);
                return lock;
        }
    }
}
