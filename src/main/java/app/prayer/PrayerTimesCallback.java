package app.prayer;

import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.provider.Settings;
import android.view.View;

import app.compass.dialog.TextTipDialog;
import app.ui.binding.LoadingCardBinding;
import com.fenvaro.compass.qibla.praytimes.model.PrayerTime;
import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity;

import format.CoordinateFormatter;
import geo.AddressResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The prayer screen's callbacks, chosen by kind: 0, 12 and 13 are the location-off dialog's close,
 * settings and exit hooks; 1, 2, 3, 5 and 6 fill a tip dialog (notification rationale, location
 * off in the app, notifications off, notification denied, location not granted); 4, 7, 8, 9, 10
 * and 11 observe the times, the status line, the provider, the fix, its address and the service.
 */
public final class PrayerTimesCallback implements Function1 {

    public final PrayerTimesActivity activity;
    public final int kind;

    public PrayerTimesCallback(PrayerTimesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        LoadingCardBinding binding = activity.getBinding();
        switch (kind) {
            case 0:
                activity.setLocationDialog(null);
                break;
            case 1: {
                TextTipDialog dialog = tip(obj, R.string.compass_prayer_notification_rationale, R.string.compass_prayer_allow);
                dialog.calibrateListener = new PrayerPermissionCallback(activity, dialog, 0);
                break;
            }
            case 2: {
                TextTipDialog dialog = tip(obj, R.string.compass_prayer_location_off, R.string.compass_prayer_turn_on);
                dialog.calibrateListener = new PrayerPermissionCallback(activity, dialog, 1);
                // The second button leaves the screen, which shows nothing while location is off.
                dialog.neutralText.setText(R.string.compass_prayer_exit);
                dialog.neutralCard.setVisibility(View.VISIBLE);
                dialog.neutralText.setVisibility(View.VISIBLE);
                dialog.resetListener = new PrayerPermissionCallback(activity, dialog, 2);
                break;
            }
            case 3: {
                TextTipDialog dialog = tip(obj, R.string.notification_dialog_message, R.string.dialog_go_settings);
                dialog.calibrateListener = new PrayerPermissionCallback(activity, dialog, 3);
                break;
            }
            case 4:
                activity.showPrayerTimes((PrayerTime) obj);
                binding.loadingView.setVisibility(View.GONE);
                break;
            case 5: {
                TextTipDialog dialog = tip(obj, R.string.compass_prayer_notification_denied, R.string.dialog_go_settings);
                dialog.calibrateListener = new PrayerPermissionCallback(activity, dialog, 4);
                break;
            }
            case 6: {
                TextTipDialog dialog = tip(obj, R.string.compass_request_location_permission, R.string.dialog_go_settings);
                dialog.calibrateListener = new PrayerPermissionCallback(activity, dialog, 5);
                break;
            }
            case 7:
                // The status starts as the number 0 before the first tick; only text is shown.
                if (obj instanceof String) {
                    binding.tipsTimeTv.setText((String) obj);
                }
                break;
            case 8:
                // The provider changed: locate again.
                PrayerTimesActivity.refreshPrayerTimes(activity, null);
                break;
            case 9: {
                Location location = (Location) obj;
                activity.getPrayerTimesViewModel().updateLocation(location.getLatitude(), location.getLongitude(), activity.getCalendar());
                break;
            }
            case 10: {
                AddressResult result = (AddressResult) obj;
                Address address = result.address;
                // The place from street to region, joined by ", "; the coordinates when no address
                // was found.
                StringBuilder place = new StringBuilder();
                for (String part : new String[]{address.getThoroughfare(), address.getSubLocality(), address.getLocality(), address.getAdminArea()}) {
                    if (part != null && !part.isEmpty()) {
                        place.append(place.length() == 0 ? "" : ", ").append(part);
                    }
                }
                if (place.length() == 0) {
                    place.append(CoordinateFormatter.formatLatitude(activity, result.location.getLatitude())).append(", ")
                            .append(CoordinateFormatter.formatLongitude(activity, result.location.getLongitude()));
                }
                binding.currentLocationTv.setText(place);
                break;
            }
            case 11:
                // The service state changes nothing on this screen.
                break;
            case 12:
                // Opens the system location settings; the dialog closes itself.
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                activity.setLocationDialog(null);
                break;
            default:
                activity.finish();
                break;
        }
        return Unit.INSTANCE;
    }

    /** Fills the tip dialog's title, message and positive button. */
    private TextTipDialog tip(Object obj, int message, int positive) {
        TextTipDialog dialog = (TextTipDialog) obj;
        dialog.setTitleText(activity.getString(R.string.compass_prayer_times_title));
        dialog.setContentText(activity.getString(message));
        dialog.setPositiveText(activity.getString(positive));
        return dialog;
    }
}
