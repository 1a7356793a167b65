package compat;

import android.view.WindowManager;

/**
 * Lets a full-screen window lay out into the display cutout (API 28+).
 */
public final class WindowAttributesHelper {
    public static void apply(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
