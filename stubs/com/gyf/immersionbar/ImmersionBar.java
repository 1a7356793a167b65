// Stand-in for the ImmersionBar system-bar library (com.gyf.immersionbar, not served here): it
// keeps the status and navigation bar colours asked for and sets them on the window in init().
// c(), l() and h() change nothing here.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

public final class ImmersionBar {
    /** The bar colours. */
    public static final class BarParams {
        public int statusBarColor;
        public int navigationBarColor;
    }

    public final Activity activity;
    private final BarParams mBarParams = new BarParams();

    public ImmersionBar(Activity activity) {
        this.activity = activity;
        Window window = activity.getWindow();
        mBarParams.statusBarColor = window.getStatusBarColor();
        mBarParams.navigationBarColor = window.getNavigationBarColor();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar c() {
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        mBarParams.statusBarColor = activity.getColor(colorRes);
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        mBarParams.navigationBarColor = activity.getColor(colorRes);
        return this;
    }

    public ImmersionBar l() {
        return this;
    }

    public ImmersionBar h() {
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        mBarParams.statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar transparentBar() {
        mBarParams.statusBarColor = Color.TRANSPARENT;
        mBarParams.navigationBarColor = Color.TRANSPARENT;
        return this;
    }

    /** Sets the colours on the window. */
    public void init() {
        Window window = activity.getWindow();
        window.setStatusBarColor(mBarParams.statusBarColor);
        window.setNavigationBarColor(mBarParams.navigationBarColor);
    }
}
