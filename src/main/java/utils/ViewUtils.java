package utils;

import android.content.res.Resources;

/** Size helpers. */
public final class ViewUtils {
    /** dp to pixels of the device's display. */
    public static float dp(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }
}
