package app.compass.callback;

import androidx.core.app.ActivityCompat;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.MapActivity;
import com.fenvaro.compass2.ui.activity.compass.DigitalCompassActivity;
import com.fenvaro.compass2.ui.activity.compass.QiblaCompassActivity;
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity;

import dialog.DialogHelper;

import java.util.List;

import app.ui.binding.DetailPanelBinding;
import app.ui.binding.DigitalCompassBinding;
import app.ui.binding.LoadingCardBinding;
import app.ui.binding.QiblaCompassBinding;
import app.compass.callbacks.DigitalCompassPermissionHandler;
import app.compass.callbacks.QiblaCompassPermissionHandler;
import app.util.ContextHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import permission.PermissionDialog;
import permission.PermissionInfo;
import permission.PermissionHost;
import app.prayer.LocationPermissionCallback;

/**
 * Handles a location-permission denial for four screens chosen by kind: 0 map, 1 digital compass,
 * 2 Qibla compass, any other prayer times. The host is cast to that screen's activity, so a kind
 * that does not match the host throws ClassCastException.
 */
public final class PermissionRequestCallback implements Function2 {
    public final int kind;
    public final PermissionHost host;

    public PermissionRequestCallback(PermissionHost permissionHost, int kind) {
        this.kind = kind;
        this.host = permissionHost;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        List list = (List) obj2;
        // deniedPermissions must be non-null. An empty list counts as not granted.
        Intrinsics.checkNotNullParameter(list, "deniedPermissions");
        Unit unit = Unit.INSTANCE;
        PermissionHost permissionHost = this.host;
        switch (this.kind) {
            case 0:
                // Coordinates are reset to "-" so no earlier position stays on screen after the
                // denial.
                MapActivity mapActivity = (MapActivity) permissionHost;
                ((DetailPanelBinding) mapActivity.getBinding()).latitudeText.setText("-");
                ((DetailPanelBinding) mapActivity.getBinding()).longitudeText.setText("-");
                // Only the first denied entry is rechecked. checkSelfPermission returning 0
                // (PERMISSION_GRANTED) means it has been granted since, and no dialog is built.
                boolean mapGranted = !list.isEmpty() && mapActivity.checkSelfPermission(((PermissionInfo) list.get(0)).name) == 0;
                // The dialog is built only when three things hold: ContextHelper.isLocationGranted is
                // false, the permission is still missing, and shouldShowRequestPermissionRationale
                // returns false for coarse location.
                if (!ContextHelper.isLocationGranted(mapActivity) && !mapGranted && !ActivityCompat.shouldShowRequestPermissionRationale(mapActivity, "android.permission.ACCESS_COARSE_LOCATION")) {
                    PermissionDialog permissionDialog = new PermissionDialog();
                    DialogHelper.showDialog(permissionDialog, mapActivity, null);
                    // The view-created listener sets the message. The action listener handles the
                    // button. Both keep the same dialog and activity.
                    permissionDialog.onViewCreatedListener = new PermissionResultCallback(permissionDialog, mapActivity, 0);
                    permissionDialog.onActionListener = new PermissionResultCallback(permissionDialog, mapActivity, 1);
                }
                return unit;
            case 1:
                // Same rule as the map case. The location hint text is also reset.
                DigitalCompassActivity digitalCompassActivity = (DigitalCompassActivity) permissionHost;
                ((DigitalCompassBinding) digitalCompassActivity.getBinding()).currentLocationTv.setText(digitalCompassActivity.getString(R.string.compass_click_get_location));
                ((DigitalCompassBinding) digitalCompassActivity.getBinding()).latitudeTv.setText("-");
                ((DigitalCompassBinding) digitalCompassActivity.getBinding()).longitudeTv.setText("-");
                boolean digitalGranted = !list.isEmpty() && digitalCompassActivity.checkSelfPermission(((PermissionInfo) list.get(0)).name) == 0;
                if (!ContextHelper.isLocationGranted(digitalCompassActivity) && !digitalGranted && !ActivityCompat.shouldShowRequestPermissionRationale(digitalCompassActivity, "android.permission.ACCESS_COARSE_LOCATION")) {
                    PermissionDialog permissionDialog2 = new PermissionDialog();
                    DialogHelper.showDialog(permissionDialog2, digitalCompassActivity, null);
                    permissionDialog2.onViewCreatedListener = new DigitalCompassPermissionHandler(permissionDialog2, digitalCompassActivity, 0);
                    permissionDialog2.onActionListener = new DigitalCompassPermissionHandler(permissionDialog2, digitalCompassActivity, 1);
                }
                return unit;
            case 2:
                // Same rule as the map case. The Qibla hint is reset as well.
                QiblaCompassActivity qiblaCompassActivity = (QiblaCompassActivity) permissionHost;
                ((QiblaCompassBinding) qiblaCompassActivity.getBinding()).currentLocationTv.setText(qiblaCompassActivity.getString(R.string.compass_click_get_qibla_angle));
                ((QiblaCompassBinding) qiblaCompassActivity.getBinding()).latitudeTv.setText("-");
                ((QiblaCompassBinding) qiblaCompassActivity.getBinding()).longitudeTv.setText("-");
                boolean qiblaGranted = !list.isEmpty() && qiblaCompassActivity.checkSelfPermission(((PermissionInfo) list.get(0)).name) == 0;
                if (!ContextHelper.isLocationGranted(qiblaCompassActivity) && !qiblaGranted && !ActivityCompat.shouldShowRequestPermissionRationale(qiblaCompassActivity, "android.permission.ACCESS_COARSE_LOCATION")) {
                    PermissionDialog permissionDialog3 = new PermissionDialog();
                    DialogHelper.showDialog(permissionDialog3, qiblaCompassActivity, null);
                    permissionDialog3.onViewCreatedListener = new QiblaCompassPermissionHandler(permissionDialog3, qiblaCompassActivity, 0);
                    permissionDialog3.onActionListener = new QiblaCompassPermissionHandler(permissionDialog3, qiblaCompassActivity, 1);
                }
                return unit;
            default:
                // Same rule as the map case. The content layout is hidden with GONE (8), so it
                // takes no space.
                PrayerTimesActivity prayerTimesActivity = (PrayerTimesActivity) permissionHost;
                ((LoadingCardBinding) prayerTimesActivity.getBinding()).currentLocationTv.setText(prayerTimesActivity.getString(R.string.compass_click_get_location));
                ((LoadingCardBinding) prayerTimesActivity.getBinding()).tipsTimeTv.setText(prayerTimesActivity.getString(R.string.compass_failed_to_get));
                ((LoadingCardBinding) prayerTimesActivity.getBinding()).loadingView.setVisibility(8);
                boolean prayerGranted = !list.isEmpty() && prayerTimesActivity.checkSelfPermission(((PermissionInfo) list.get(0)).name) == 0;
                if (!ContextHelper.isLocationGranted(prayerTimesActivity) && !prayerGranted && !ActivityCompat.shouldShowRequestPermissionRationale(prayerTimesActivity, "android.permission.ACCESS_COARSE_LOCATION")) {
                    PermissionDialog permissionDialog4 = new PermissionDialog();
                    DialogHelper.showDialog(permissionDialog4, prayerTimesActivity, null);
                    permissionDialog4.onViewCreatedListener = new LocationPermissionCallback(permissionDialog4, prayerTimesActivity, 0);
                    permissionDialog4.onActionListener = new LocationPermissionCallback(permissionDialog4, prayerTimesActivity, 1);
                }
                return unit;
        }
    }
}
