// Stand-in for the ImmersionBar system-bar library under the name the shrunk build gives it
// (com.gyf.immersionbar.ImmersionBar is final and lacks these members, so the real one cannot be
// used): it keeps the status and navigation bar colours asked for and sets them on the window in
// e() (init). c(), l() and h() change nothing here.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

public class g {
    /** The bar colours: x status bar, y navigation bar. */
    public static final class BarParams {
        public int x;
        public int y;
    }

    public final Activity activity;
    public final BarParams E = new BarParams();

    public g(Activity activity) {
        this.activity = activity;
        Window window = activity.getWindow();
        E.x = window.getStatusBarColor();
        E.y = window.getNavigationBarColor();
    }

    public static g n(Activity activity) {
        return new g(activity);
    }

    public g c() {
        return this;
    }

    /** statusBarColor(colorRes) */
    public g k(int colorRes) {
        E.x = activity.getColor(colorRes);
        return this;
    }

    /** navigationBarColor(colorRes) */
    public g g(int colorRes) {
        E.y = activity.getColor(colorRes);
        return this;
    }

    public g l() {
        return this;
    }

    public g h() {
        return this;
    }

    public g transparentBar() {
        E.x = Color.TRANSPARENT;
        E.y = Color.TRANSPARENT;
        return this;
    }

    /** init: sets the colours on the window. */
    public void e() {
        Window window = activity.getWindow();
        window.setStatusBarColor(E.x);
        window.setNavigationBarColor(E.y);
    }
}
