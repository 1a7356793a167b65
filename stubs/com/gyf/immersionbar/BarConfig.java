// Stand-in for the ImmersionBar library's bar measurements (BarConfig): getStatusBarHeight is the
// status bar's height in pixels, read from the platform's status_bar_height dimension (0 when it
// has none).
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.res.Resources;

public final class BarConfig {
    private final int mStatusBarHeight;

    public BarConfig(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        mStatusBarHeight = id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public int getStatusBarHeight() {
        return mStatusBarHeight;
    }
}
