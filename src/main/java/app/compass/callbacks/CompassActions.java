/*
 * Runs one of several fixed no-argument actions for a DigitalCompassActivity and always returns
 * Unit; the index passed at construction chooses the action. Indices 0 and 1 start the map and
 * accuracy activities, 2 and 3 both toast the same location-loading tip, and any other index
 * reveals the bottom empty ad layout and registers a GlobalLayoutCallback on the bottom ad
 * container.
 */
package app.compass.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.AccuracyActivity;
import com.fenvaro.compass2.ui.activity.MapActivity;
import com.fenvaro.compass2.ui.activity.compass.DigitalCompassActivity;
import app.ui.binding.DigitalCompassBinding;
import app.compass.callback.GlobalLayoutCallback;
import toast.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CompassActions implements Function0<Unit> {
    /**
     * Fixed per instance, so instances built with different indices act as separate callbacks
     * sharing one class.
     */
    public final int caseIndex;
    public final DigitalCompassActivity activity;

    public CompassActions(DigitalCompassActivity activity, int index) {
        this.caseIndex = index;
        this.activity = activity;
    }
    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                // Both screens are started with an explicit intent that carries no extras.
                activity.startActivity(new Intent(activity, MapActivity.class));
                return unit;
            case 1:
                activity.startActivity(new Intent(activity, AccuracyActivity.class));
                return unit;
            case 2:
                String loadingTips = activity.getString(R.string.compass_get_location_loading_tips);
                Intrinsics.checkNotNullExpressionValue(loadingTips, "getString(...)");
                ToastUtils.showToast(activity, loadingTips);
                return unit;
            case 3:
                // Case 3 repeats case 2 exactly, reading the same string resource and showing the
                // same toast.
                String loadingTipsAfterEnable = activity.getString(R.string.compass_get_location_loading_tips);
                Intrinsics.checkNotNullExpressionValue(loadingTipsAfterEnable, "getString(...)");
                ToastUtils.showToast(activity, loadingTipsAfterEnable);
                return unit;
            default:
                DigitalCompassBinding digitalCompassBinding = activity.getBinding();
                activity.getBinding().adBottomEmptyLayout.setVisibility(View.VISIBLE);
                // The listener receives the ad container itself, the activity and the value 5.
                FrameLayout frameLayout = digitalCompassBinding.adBottomLayout;
                // The empty ad layout becomes visible before the listener is added. Each call to this
                // case adds another listener.
                frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(frameLayout, activity, 5));
                return unit;
        }
    }
}
