package grant;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity;

import app.compass.callbacks.LocationTimeoutTimer;
import app.ui.binding.LoadingCardBinding;
import app.util.ContextHelper;
import ke.a_2;
import ke.b_2;
import yd.m_2;

/**
 * The prayer screen's location grant (kind 3): while the place still asks for a tap, locating
 * restarts, the loading texts show and the 15 s timeout starts over; then the caller's follow-up
 * runs.
 */
public final class GrantCallback implements b_2 {

    public final int kind;
    public final PrayerTimesActivity activity;
    public final a_2 callback;

    public GrantCallback(int kind, PrayerTimesActivity activity, a_2 callback) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object t(Object requestCode) {
        PrayerTimesActivity activity = this.activity;
        LoadingCardBinding binding = activity.getBinding();
        if (ContextHelper.isLocationGranted(activity) && binding.currentLocationTv.getText().toString().equals(activity.getString(R.string.compass_click_get_location))) {
            activity.getLocationViewModel().restartLocationServices();
            binding.currentLocationTv.setText(activity.getString(R.string.compass_get_location_loading2_tips));
            binding.tipsTimeTv.setText(activity.getString(R.string.compass_loading_3point));
            LocationTimeoutTimer helper = activity.getHelper();
            helper.cancel();
            helper.start();
        }
        if (callback != null) {
            callback.c();
        }
        return m_2.a;
    }
}
