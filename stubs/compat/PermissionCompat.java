// Stand-in name: androidx.core.app.ActivityCompat's rationale check under the readable name the
// recovered code uses; hands on to the real one.
package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionCompat {
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
