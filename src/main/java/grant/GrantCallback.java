package grant;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity;

import app.compass.callbacks.LocationTimeoutTimer;
import app.ui.binding.LoadingCardBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.util.PermissionChecker;
/**
 * The prayer screen's location grant (kind 3): while the place still asks for a tap, locating
 * restarts, the loading texts show and the 15 s timeout starts over; then the caller's follow-up
 * runs.
 */
public final class GrantCallback implements Function1 {

    public final int kind;
    public final PrayerTimesActivity activity;
    public final Function0 callback;

    public GrantCallback(int kind, PrayerTimesActivity activity, Function0 callback) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object requestCode) {
        LoadingCardBinding binding = activity.getBinding();
        if (PermissionChecker.isLocationGranted(activity) && binding.currentLocationTv.getText().toString().equals(activity.getString(R.string.compass_click_get_location))) {
            activity.getLocationViewModel().restartLocationServices();
            binding.currentLocationTv.setText(activity.getString(R.string.compass_get_location_loading2_tips));
            binding.tipsTimeTv.setText(activity.getString(R.string.compass_loading_3point));
            LocationTimeoutTimer timer = activity.getLocationTimeoutTimer();
            timer.cancel();
            timer.start();
        }
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
