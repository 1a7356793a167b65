package app.compass.callback;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import app.alarm.ringer.SystemCompat;

import com.fenvaro.compass2.ui.activity.AppGuideActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sizes the guide's top and bottom spacer views to the system bar insets so content stays clear of
 * the bars.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final AppGuideActivity activity;

    public InsetsListener(AppGuideActivity appGuideActivity) {
        activity = appGuideActivity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View _unused, WindowInsets windowInsets) {
        int defaultZero = AppGuideActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(_unused, "<unused var>");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        // API 30 and above read the status bar insets through SystemCompat. Older versions use the
        // system window top inset.
        int statusBar = Build.VERSION.SDK_INT >= 30 ? SystemCompat.getStatusBarInsets(windowInsets).top - SystemCompat.getStatusBarInsets(windowInsets).bottom : windowInsets.getSystemWindowInsetTop();

        AppGuideActivity activity = this.activity;

        ViewGroup.LayoutParams layoutParams = activity.getBinding().topSpace.getLayoutParams();
        layoutParams.height = statusBar;
        activity.getBinding().topSpace.setLayoutParams(layoutParams);

        int nav = Build.VERSION.SDK_INT >= 30 ? SystemCompat.getNavigationBarInsets(windowInsets).bottom - SystemCompat.getNavigationBarInsets(windowInsets).top : windowInsets.getSystemWindowInsetBottom();

        ViewGroup.LayoutParams layoutParams2 = activity.getBinding().bottomSpace.getLayoutParams();
        layoutParams2.height = nav;
        activity.getBinding().bottomSpace.setLayoutParams(layoutParams2);
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets;
    }
}
