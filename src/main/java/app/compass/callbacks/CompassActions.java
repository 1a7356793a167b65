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

/**
 * Selected by caseIndex. 0 opens MapActivity and 1 opens AccuracyActivity. 2 and 3 both show the
 * location-loading message. Any other index shows the loading view and adds a layout listener.
 */
public final class CompassActions implements Function0<Unit> {
    public final int caseIndex;
    public final DigitalCompassActivity activity;

    public CompassActions(DigitalCompassActivity activity, int index) {
        this.caseIndex = index;
        this.activity = activity;
    }
    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        DigitalCompassActivity digitalCompassActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                digitalCompassActivity.startActivity(new Intent(digitalCompassActivity, MapActivity.class));
                return unit;
            case 1:
                digitalCompassActivity.startActivity(new Intent(digitalCompassActivity, AccuracyActivity.class));
                return unit;
            case 2:
                String string = digitalCompassActivity.getString(R.string.compass_get_location_loading_tips);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastUtils.showToast(digitalCompassActivity, string);
                return unit;
            case 3:
                String string2 = digitalCompassActivity.getString(R.string.compass_get_location_loading_tips);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                ToastUtils.showToast(digitalCompassActivity, string2);
                return unit;
            default:
                DigitalCompassBinding digitalCompassBinding = digitalCompassActivity.getBinding();
                digitalCompassActivity.getBinding().adBottomEmptyLayout.setVisibility(View.VISIBLE);
                FrameLayout frameLayout = digitalCompassBinding.adBottomLayout;
                // The empty ad layout becomes visible before the listener is added. Each call to this
                // case adds another listener.
                frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(frameLayout, digitalCompassActivity, 5));
                return unit;
        }
    }
}
