// Stand-in for the ImmersionBar library's bar measurements (BarConfig): a is the status bar's
// height in pixels, read from the platform's status_bar_height dimension (0 when it has none).
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.res.Resources;

public final class a_2 {
    public final int a;

    public a_2(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        a = id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
