// Stand-in name: androidx.core.content.ContextCompat's permission check under the readable name
// the recovered code uses; hands on to the real one.
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ContextChecks {
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
