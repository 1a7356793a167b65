package app.prayer;

import android.view.View;

import ads.AdsManager;
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The prayer screen's ad follow-ups: kind 0 runs once the bottom banner shows and uncovers its
 * space; kind 1 runs after a tap on the place has got the location, and shows an interstitial
 * when one is due.
 */
public final class PrayerAdCallback implements Function0 {

    public final PrayerTimesActivity activity;
    public final int kind;

    public PrayerAdCallback(PrayerTimesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            activity.getBinding().adBottomEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            AdsManager.runWithAd(activity, () -> Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
