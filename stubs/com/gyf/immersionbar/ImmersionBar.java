// Stand-in for the ImmersionBar system-bar library's entry point (see g.java).
package com.gyf.immersionbar;

import android.app.Activity;

public final class ImmersionBar {
    private ImmersionBar() {
    }

    public static g with(Activity activity) {
        return new g(activity);
    }

    public static g n(Activity activity) {
        return new g(activity);
    }
}
