/*
 * Sizes the guide screen's top and bottom spacer views to the system bar insets each time window
 * insets are applied. It then returns the insets unchanged so later handling still sees them.
 */
package app.compass.callback;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import app.alarm.ringer.SystemCompat;

import com.fenvaro.compass2.ui.activity.AppGuideActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final AppGuideActivity activity;

    public InsetsListener(AppGuideActivity appGuideActivity) {
        activity = appGuideActivity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        // On API 30 and above the height is the status bar inset's top minus its bottom from
        // SystemCompat; older releases use the deprecated system window top inset.
        int statusBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? SystemCompat.getStatusBarInsets(windowInsets).top - SystemCompat.getStatusBarInsets(windowInsets).bottom : windowInsets.getSystemWindowInsetTop();

        // Changing the height alone does not trigger a relayout; setting the params back does.
        ViewGroup.LayoutParams topParams = activity.getBinding().topSpace.getLayoutParams();
        topParams.height = statusBar;
        activity.getBinding().topSpace.setLayoutParams(topParams);

        // The navigation bar height uses the same split, bottom minus top on API 30 and above; for
        // example, a bottom inset of 48 with a top of 0 gives a 48 px spacer.
        int nav = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? SystemCompat.getNavigationBarInsets(windowInsets).bottom - SystemCompat.getNavigationBarInsets(windowInsets).top : windowInsets.getSystemWindowInsetBottom();

        ViewGroup.LayoutParams bottomParams = activity.getBinding().bottomSpace.getLayoutParams();
        bottomParams.height = nav;
        activity.getBinding().bottomSpace.setLayoutParams(bottomParams);
        return windowInsets;
    }
}
