package app.prayer;

import android.view.View;

import ads.AdsManager;
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity;

import ke.a_2;
import yd.m_2;

/**
 * The prayer screen's ad follow-ups: kind 0 runs once the bottom banner shows and uncovers its
 * space; kind 1 runs after a tap on the place has got the location, and shows an interstitial
 * when one is due.
 */
public final class LayoutCallback implements a_2 {

    public final PrayerTimesActivity activity;
    public final int kind;

    public LayoutCallback(PrayerTimesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object c() {
        if (kind == 0) {
            activity.getBinding().adBottomEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            AdsManager.runWithAd(activity, () -> m_2.a);
        }
        return m_2.a;
    }
}
