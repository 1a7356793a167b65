/*
 * Handles a denied location-permission result for one of four host screens, picked by kind: 0 is
 * MapActivity, 1 DigitalCompassActivity, 2 QiblaCompassActivity and any other value
 * PrayerTimesActivity. It is invoked with a request code and the list of denied PermissionInfo
 * entries. Each branch first resets the screen's location text to placeholders, then may show a
 * PermissionDialog whose two listeners come from a per-screen callback class, built with kind 0
 * for onViewCreatedListener and kind 1 for onActionListener. The host must be the activity type
 * the kind names, or the cast throws ClassCastException.
 */
package app.compass.callback;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.MapActivity;
import com.fenvaro.compass2.ui.activity.compass.DigitalCompassActivity;
import com.fenvaro.compass2.ui.activity.compass.QiblaCompassActivity;
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity;

import app.util.PermissionChecker;
import dialog.DialogHelper;

import java.util.List;

import app.compass.callbacks.DigitalCompassPermissionHandler;
import app.compass.callbacks.QiblaCompassPermissionHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import permission.PermissionDialog;
import permission.PermissionInfo;
import permission.PermissionHost;
import app.prayer.LocationPermissionCallback;

/**
 * host is stored as the PermissionHost interface and downcast per kind, so one class serves all
 * four screens.
 */
public final class PermissionRequestCallback implements Function2 {
    public final int kind;
    public final PermissionHost host;

    public PermissionRequestCallback(PermissionHost permissionHost, int kind) {
        this.kind = kind;
        this.host = permissionHost;
    }

    @Override
    public final Object invoke(Object requestCode, Object denied) {
        ((Number) requestCode).intValue();
        List deniedPermissions = (List) denied;
        // A null list fails here with NullPointerException, before any view is touched.
        Intrinsics.checkNotNullParameter(deniedPermissions, "deniedPermissions");
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                MapActivity mapActivity = (MapActivity) host;
                // Latitude and longitude fall back to a dash, so the screen shows no coordinates
                // after the denial.
                mapActivity.getBinding().latitudeText.setText("-");
                mapActivity.getBinding().longitudeText.setText("-");
                // Only the first denied entry is rechecked. checkSelfPermission returning
                // PERMISSION_GRANTED means it has been granted since, and no dialog is built.
                boolean mapGranted = !deniedPermissions.isEmpty() && mapActivity.checkSelfPermission(((PermissionInfo) deniedPermissions.get(0)).name) == PackageManager.PERMISSION_GRANTED;
                // The dialog is built only when three things hold: PermissionChecker.isLocationGranted
                // is false, the permission is still missing, and
                // shouldShowRequestPermissionRationale returns false for coarse location.
                if (!PermissionChecker.isLocationGranted(mapActivity) && !mapGranted && !ActivityCompat.shouldShowRequestPermissionRationale(mapActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // For example, with an empty denied list the recheck gives false, so whether
                    // this dialog appears depends only on isLocationGranted and the rationale
                    // check.
                    PermissionDialog permissionDialog = new PermissionDialog();
                    // The dialog is shown first and its listeners are set on the same instance
                    // right after; PermissionResultCallback kind 0 sets the message, and kind 1
                    // dismisses and opens the app settings.
                    DialogHelper.showDialog(permissionDialog, mapActivity, null);
                    permissionDialog.onViewCreatedListener = new PermissionResultCallback(permissionDialog, mapActivity, 0);
                    permissionDialog.onActionListener = new PermissionResultCallback(permissionDialog, mapActivity, 1);
                }
                return unit;
            case 1:
                // Same flow as the map case, but the current-location text is also replaced with
                // the click-to-get-location prompt, and DigitalCompassPermissionHandler supplies
                // the listeners.
                DigitalCompassActivity digitalCompassActivity = (DigitalCompassActivity) host;
                digitalCompassActivity.getBinding().currentLocationTv.setText(digitalCompassActivity.getString(R.string.compass_click_get_location));
                digitalCompassActivity.getBinding().latitudeTv.setText("-");
                digitalCompassActivity.getBinding().longitudeTv.setText("-");
                boolean digitalGranted = !deniedPermissions.isEmpty() && digitalCompassActivity.checkSelfPermission(((PermissionInfo) deniedPermissions.get(0)).name) == PackageManager.PERMISSION_GRANTED;
                // If isLocationGranted returns true, no dialog appears even when the denied list
                // is non-empty.
                if (!PermissionChecker.isLocationGranted(digitalCompassActivity) && !digitalGranted && !ActivityCompat.shouldShowRequestPermissionRationale(digitalCompassActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    PermissionDialog digitalDialog = new PermissionDialog();
                    DialogHelper.showDialog(digitalDialog, digitalCompassActivity, null);
                    digitalDialog.onViewCreatedListener = new DigitalCompassPermissionHandler(digitalDialog, digitalCompassActivity, 0);
                    digitalDialog.onActionListener = new DigitalCompassPermissionHandler(digitalDialog, digitalCompassActivity, 1);
                }
                return unit;
            case 2:
                // Same as the digital compass case, except that the prompt asks the user to tap
                // for the qibla angle and QiblaCompassPermissionHandler supplies the listeners.
                QiblaCompassActivity qiblaCompassActivity = (QiblaCompassActivity) host;
                qiblaCompassActivity.getBinding().currentLocationTv.setText(qiblaCompassActivity.getString(R.string.compass_click_get_qibla_angle));
                qiblaCompassActivity.getBinding().latitudeTv.setText("-");
                qiblaCompassActivity.getBinding().longitudeTv.setText("-");
                boolean qiblaGranted = !deniedPermissions.isEmpty() && qiblaCompassActivity.checkSelfPermission(((PermissionInfo) deniedPermissions.get(0)).name) == PackageManager.PERMISSION_GRANTED;
                if (!PermissionChecker.isLocationGranted(qiblaCompassActivity) && !qiblaGranted && !ActivityCompat.shouldShowRequestPermissionRationale(qiblaCompassActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    PermissionDialog qiblaDialog = new PermissionDialog();
                    DialogHelper.showDialog(qiblaDialog, qiblaCompassActivity, null);
                    qiblaDialog.onViewCreatedListener = new QiblaCompassPermissionHandler(qiblaDialog, qiblaCompassActivity, 0);
                    qiblaDialog.onActionListener = new QiblaCompassPermissionHandler(qiblaDialog, qiblaCompassActivity, 1);
                }
                return unit;
            default:
                // Same rule as the map case. The content layout is hidden with GONE, so it takes no
                // space.
                PrayerTimesActivity prayerTimesActivity = (PrayerTimesActivity) host;
                // Instead of dashed coordinates, this screen gets the location prompt and a
                // failed-to-get tip in tipsTimeTv.
                prayerTimesActivity.getBinding().currentLocationTv.setText(prayerTimesActivity.getString(R.string.compass_click_get_location));
                prayerTimesActivity.getBinding().tipsTimeTv.setText(prayerTimesActivity.getString(R.string.compass_failed_to_get));
                prayerTimesActivity.getBinding().loadingView.setVisibility(View.GONE);
                boolean prayerGranted = !deniedPermissions.isEmpty() && prayerTimesActivity.checkSelfPermission(((PermissionInfo) deniedPermissions.get(0)).name) == PackageManager.PERMISSION_GRANTED;
                if (!PermissionChecker.isLocationGranted(prayerTimesActivity) && !prayerGranted && !ActivityCompat.shouldShowRequestPermissionRationale(prayerTimesActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    PermissionDialog prayerDialog = new PermissionDialog();
                    DialogHelper.showDialog(prayerDialog, prayerTimesActivity, null);
                    // LocationPermissionCallback supplies the pair of listeners, again kind 0 for
                    // view creation and kind 1 for the action.
                    prayerDialog.onViewCreatedListener = new LocationPermissionCallback(prayerDialog, prayerTimesActivity, 0);
                    prayerDialog.onActionListener = new LocationPermissionCallback(prayerDialog, prayerTimesActivity, 1);
                }
                return unit;
        }
    }
}
