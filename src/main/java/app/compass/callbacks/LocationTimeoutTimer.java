/*
 * Runs a countdown that either polls a screen's location label once per second or, for a
 * KindSupplier, calls invoke every second. For kinds 0 to 2, onTick compares currentLocationTv
 * with the loading2 tips string and cancels as soon as the text differs. onFinish therefore fires
 * only if the label still read loading at each tick for the whole 15 s. It checks the label once
 * more before writing failure text and showing a toast. Nothing runs until a caller invokes
 * CountDownTimer's start().
 */
package app.compass.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.compass.DigitalCompassActivity;
import com.fenvaro.compass2.ui.activity.compass.QiblaCompassActivity;
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity;

import app.prayer.KindSupplier;
import app.ui.base.BaseActivity;
import app.ui.binding.DigitalCompassBinding;
import app.ui.binding.LoadingCardBinding;
import app.ui.binding.QiblaCompassBinding;
import kotlin.jvm.internal.Intrinsics;
import toast.ToastUtils;

/**
 * Watches a location-loading label and reacts when it stops or times out. The kind decides what
 * the target is cast to: 0 is DigitalCompassActivity, 1 is QiblaCompassActivity, 2 is
 * PrayerTimesActivity, and anything else is KindSupplier. A mismatched pair throws
 * ClassCastException on the first tick.
 */
public final class LocationTimeoutTimer extends CountDownTimer {
    /**
     * Selects the branch in both onTick and onFinish. The two-argument constructor takes it from
     * the caller, and the KindSupplier constructor fixes it at 3.
     */
    public final int kind;
    /**
     * Typed as Object so one field can hold an activity or a KindSupplier, and each callback casts
     * it again.
     */
    public final Object target;

    public LocationTimeoutTimer(BaseActivity<?> timeoutTarget, int kind) {
        // 15000 ms total with a 1000 ms interval gives about one tick per second. If the label
        // still shows loading at every tick, onFinish runs at about 15 s.
        super(15000L, 1000L);
        this.kind = kind;
        this.target = timeoutTarget;
    }

    public LocationTimeoutTimer(KindSupplier supplier) {
        // A Long.MAX_VALUE duration never really finishes, so this acts as a 1 s repeating timer.
        // Kind 3 reaches the default branches, where onFinish does nothing and onTick calls
        // invoke().
        super(Long.MAX_VALUE, 1000L);
        this.kind = 3;
        this.target = supplier;
    }

    private final void reset() {
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        switch (this.kind) {
            case 0: {
                DigitalCompassActivity digitalActivity = (DigitalCompassActivity) target;
                // The label is checked again because it may have changed after the last tick. If
                // it shows any other text, onFinish returns without changing anything.
                if (Intrinsics.areEqual(digitalActivity.getBinding().currentLocationTv.getText().toString(), digitalActivity.getString(R.string.compass_get_location_loading2_tips))) {
                    DigitalCompassBinding digitalCompassBinding = digitalActivity.getBinding();
                    String providerText = digitalActivity.getString(R.string.compass_change_location_provider);
                    // Swapping in the change-provider text also means that a later kind 0 timer on
                    // this label sees non-loading text and cancels on its first tick.
                    digitalCompassBinding.currentLocationTv.setText(providerText);
                    String failureText = digitalActivity.getString(R.string.compass_get_location_loading_failure);
                    Intrinsics.checkNotNullExpressionValue(failureText, "getString(...)");
                    ToastUtils.showToast(digitalActivity, failureText);
                    return;
                }
                return;
            }
            case 1: {
                // Same flow as kind 0, against the Qibla compass binding.
                QiblaCompassActivity qiblaActivity = (QiblaCompassActivity) target;
                if (Intrinsics.areEqual(qiblaActivity.getBinding().currentLocationTv.getText().toString(), qiblaActivity.getString(R.string.compass_get_location_loading2_tips))) {
                    QiblaCompassBinding qiblaCompassBinding = qiblaActivity.getBinding();
                    String providerText = qiblaActivity.getString(R.string.compass_change_location_provider);
                    qiblaCompassBinding.currentLocationTv.setText(providerText);
                    String failureText = qiblaActivity.getString(R.string.compass_get_location_loading_failure);
                    Intrinsics.checkNotNullExpressionValue(failureText, "getString(...)");
                    ToastUtils.showToast(qiblaActivity, failureText);
                    return;
                }
                return;
            }
            case 2: {
                PrayerTimesActivity prayerTimesActivity = (PrayerTimesActivity) target;
                if (Intrinsics.areEqual(prayerTimesActivity.getBinding().currentLocationTv.getText().toString(), prayerTimesActivity.getString(R.string.compass_get_location_loading2_tips))) {
                    // Prayer times uses a different card. It hides the spinner, shows a failure
                    // status and a prompt to tap for location, then toasts.
                    View view = prayerTimesActivity.getBinding().loadingView;
                    // GONE takes the spinner out of layout entirely rather than only hiding it.
                    Intrinsics.checkNotNullExpressionValue(view, "loadingView");
                    view.setVisibility(View.GONE);
                    LoadingCardBinding statusBinding = prayerTimesActivity.getBinding();
                    String failedText = prayerTimesActivity.getString(R.string.compass_failed_to_get);
                    statusBinding.tipsTimeTv.setText(failedText);
                    LoadingCardBinding locationBinding = prayerTimesActivity.getBinding();
                    String clickText = prayerTimesActivity.getString(R.string.compass_click_get_location);
                    locationBinding.currentLocationTv.setText(clickText);
                    String failureText = prayerTimesActivity.getString(R.string.compass_get_location_loading_failure);
                    Intrinsics.checkNotNullExpressionValue(failureText, "getString(...)");
                    ToastUtils.showToast(prayerTimesActivity, failureText);
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        switch (this.kind) {
            case 0: {
                DigitalCompassActivity digitalActivity = (DigitalCompassActivity) target;
                // While the label still shows the loading2 tips text, the tick does nothing and
                // the countdown continues.
                if (Intrinsics.areEqual(digitalActivity.getBinding().currentLocationTv.getText().toString(), digitalActivity.getString(R.string.compass_get_location_loading2_tips))) {
                    return;
                }
                // Any other text, including an empty one, counts as loaded. cancel stops further
                // ticks and keeps onFinish from running.
                cancel();
                return;
            }
            case 1: {
                QiblaCompassActivity qiblaActivity = (QiblaCompassActivity) target;
                if (Intrinsics.areEqual(qiblaActivity.getBinding().currentLocationTv.getText().toString(), qiblaActivity.getString(R.string.compass_get_location_loading2_tips))) {
                    return;
                }
                cancel();
                return;
            }
            case 2: {
                // Kind 2 reads currentLocationTv through the prayer-times binding but follows the
                // same cancel rule.
                PrayerTimesActivity prayerTimesActivity = (PrayerTimesActivity) target;
                if (Intrinsics.areEqual(prayerTimesActivity.getBinding().currentLocationTv.getText().toString(), prayerTimesActivity.getString(R.string.compass_get_location_loading2_tips))) {
                    return;
                }
                cancel();
                return;
            }
            // Every kind other than 0–2 lands here and needs a KindSupplier target. It is called
            // once per second for as long as the timer runs.
            default:
                ((KindSupplier) target).invoke();
                return;
        }
    }
}
