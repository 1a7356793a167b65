/*
 * Bundles several no-argument actions for QiblaCompassActivity into one Function0, picked by kind.
 * Kind 0 shows the empty bottom ad placeholder and attaches a layout listener to the bottom ad
 * frame. Kind 1 opens MapActivity, kind 2 opens AccuracyActivity, and 3 or any other value toasts
 * the location-loading tips. Every branch returns Unit.INSTANCE.
 */
package app.compass.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.AccuracyActivity;
import com.fenvaro.compass2.ui.activity.MapActivity;
import com.fenvaro.compass2.ui.activity.compass.QiblaCompassActivity;

import app.compass.callback.GlobalLayoutCallback;
import app.ui.binding.QiblaCompassBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import toast.ToastUtils;

public final class QiblaCompassAction implements Function0<Unit> {
    public final QiblaCompassActivity activity;
    /**
     * Fixed at construction. No value makes invoke throw on the switch, because every unmatched
     * value takes the default toast branch.
     */
    public final int kind;

    public QiblaCompassAction(QiblaCompassActivity qiblaCompassActivity, int kind) {
        this.kind = kind;
        this.activity = qiblaCompassActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        Unit unit = Unit.INSTANCE;
        QiblaCompassActivity qiblaCompassActivity = this.activity;
        switch (this.kind) {
            case 0: {
                QiblaCompassBinding qiblaCompassBinding = qiblaCompassActivity.getBinding();
                // The empty layout is made visible first, and the listener added below fires on
                // layout passes that follow.
                qiblaCompassActivity.getBinding().adBottomEmptyLayout.setVisibility(View.VISIBLE);
                FrameLayout frameLayout = qiblaCompassBinding.adBottomLayout;
                // A global layout listener fires on every layout pass until it is removed, so
                // GlobalLayoutCallback may run more than once.
                frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(frameLayout, qiblaCompassActivity, 6));
                return unit;
            }
            case 1: {
                // Both navigation branches use explicit Intents naming the target class and carry
                // no extras.
                qiblaCompassActivity.startActivity(new Intent(qiblaCompassActivity, MapActivity.class));
                return unit;
            }
            case 2: {
                qiblaCompassActivity.startActivity(new Intent(qiblaCompassActivity, AccuracyActivity.class));
                return unit;
            }
            // Case 3 and the default run identical code, so any kind outside 0 to 2 shows the same
            // toast.
            case 3: {
                String string = qiblaCompassActivity.getString(R.string.compass_get_location_loading_tips);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastUtils.showToast(qiblaCompassActivity, string);
                return unit;
            }
            default: {
                String string = qiblaCompassActivity.getString(R.string.compass_get_location_loading_tips);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastUtils.showToast(qiblaCompassActivity, string);
                return unit;
            }
        }
    }
}
