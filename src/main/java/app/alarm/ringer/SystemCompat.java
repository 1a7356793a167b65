/*
 * Static one-call wrappers over window-insets, SDK-extension and vibration APIs, each hard-coding
 * the constant it passes.
 */
package app.alarm.ringer;

import android.app.ApplicationExitInfo;
import android.graphics.Insets;
import android.os.Build;
import android.os.VibrationAttributes;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public abstract class SystemCompat {
    public static Insets getStatusBarInsets(WindowInsets insets) {
        // Returns only the status-bar part of the insets, not other bar types.
        return insets.getInsets(WindowInsets.Type.statusBars());
    }

    public static Insets getNavigationBarInsets(WindowInsets insets) {
        return insets.getInsets(WindowInsets.Type.navigationBars());
    }

    public static void setSystemBarsBehavior(WindowInsetsController controller) {
        // Hidden system bars reappear temporarily after a swipe.
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static int getSdkExtensionVersionR() {
        // The three version getters differ only in the extension they query: R, S or ad services.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static int getSdkExtensionVersionS() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    public static void stringifyExitInfo(ApplicationExitInfo info) {
        info.toString();
    }

    public static VibrationAttributes.Builder newVibrationAttributesBuilder() {
        return new VibrationAttributes.Builder();
    }

    /**
     * Returns the same builder with alarm usage, so it chains after newVibrationAttributesBuilder.
     */
    public static VibrationAttributes.Builder setAlarmUsage(VibrationAttributes.Builder builder) {
        return builder.setUsage(VibrationAttributes.USAGE_ALARM);
    }
}
