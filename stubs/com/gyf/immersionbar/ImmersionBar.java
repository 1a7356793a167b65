// Stand-in for the ImmersionBar system-bar library's entry point (see g.java).
package com.gyf.immersionbar;

import android.app.Activity;

public final class ImmersionBar {
    public static g with(Activity activity) {
        return new g(activity);
    }
}
