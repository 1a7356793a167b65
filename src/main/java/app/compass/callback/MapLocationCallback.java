package app.compass.callback;

import android.app.Application;
import android.location.Location;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.MapActivity;
import com.google.android.gms.maps.model.LatLng;

import dialog.DialogHelper;

import java.text.NumberFormat;

import app.text.TextUtil;
import app.ui.binding.DetailPanelBinding;
import format.CoordinateFormatter;
import geo.AddressResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.NumberUtils;

/**
 * Routes one callback shape for MapActivity by kind. 0 handles a permission string, 1 a raw
 * Location fix, and any other value an AddressResult that carries both a Location and a geocoded
 * address. Kinds 1 and other fill the same detail panel fields.
 */
public final class MapLocationCallback implements Function1 {
    public final int kind;
    public final MapActivity activity;

    public MapLocationCallback(MapActivity mapActivity, int kind) {
        this.kind = kind;
        this.activity = mapActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MapActivity mapActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The permission string is never inspected, so any value leads to the same
                // request.
                String permission = (String) obj;
                mapActivity.requestLocationPermissions();
                return unit;
            case 1:
                Location location = (Location) obj;
                // mLatLng is replaced on every fix, so the stored position and the panel
                // describe the same Location.
                mapActivity.mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                MapActivity.updateLocationOverlay(mapActivity);
                DetailPanelBinding panelBinding = (DetailPanelBinding) mapActivity.getBinding();
                Application applicationContext = mapActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplication(...)");
                // Each coordinate goes to both a summary view and a detail view. Keep the pairs in
                // step when the format call changes.
                panelBinding.latitudeText.setText(CoordinateFormatter.formatLatitude(applicationContext, location.getLatitude()));
                DetailPanelBinding panelBinding2 = (DetailPanelBinding) mapActivity.getBinding();
                Application applicationContext2 = mapActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplication(...)");
                panelBinding2.latitudeDetailText.setText(CoordinateFormatter.formatLatitude(applicationContext2, location.getLatitude()));
                DetailPanelBinding panelBinding3 = (DetailPanelBinding) mapActivity.getBinding();
                Application applicationContext3 = mapActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplication(...)");
                panelBinding3.longitudeText.setText(CoordinateFormatter.formatLongitude(applicationContext3, location.getLongitude()));
                DetailPanelBinding panelBinding4 = (DetailPanelBinding) mapActivity.getBinding();
                Application applicationContext4 = mapActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplication(...)");
                panelBinding4.longitudeDetailText.setText(CoordinateFormatter.formatLongitude(applicationContext4, location.getLongitude()));
                DetailPanelBinding panelBinding5 = (DetailPanelBinding) mapActivity.getBinding();
                NumberFormat numberFormat = mapActivity.decimalFormat;
                // Location accuracy is a radius in metres. The summary view prefixes "± " and the
                // detail view shows the bare value.
                panelBinding5.accuracyText.setText(TextUtil.join("\u00b1 ", numberFormat.format(NumberUtils.round(location.getAccuracy(), 2)), "m"));
                ((DetailPanelBinding) mapActivity.getBinding()).accuracyDetailText.setText(TextUtil.concat(numberFormat.format(NumberUtils.round(location.getAccuracy(), 2)), "m"));
                location.getAltitude();
                // Altitude uses the shared DECIMAL_FORMAT, not the activity's decimalFormat. The
                // speed line after it multiplies metres per second by 3.6, so 2.5 m/s shows as 9
                // km/h.
                String string = mapActivity.getString(R.string.compass_unit_meters, NumberUtils.DECIMAL_FORMAT.format(location.getAltitude()));
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ((DetailPanelBinding) mapActivity.getBinding()).altitudeText.setText(string);
                ((DetailPanelBinding) mapActivity.getBinding()).speedText.setText(TextUtil.concat(numberFormat.format(NumberUtils.round(location.getSpeed() * 3.6d, 2)), "km/h"));
                DetailPanelBinding panelBinding6 = (DetailPanelBinding) mapActivity.getBinding();
                // No geocoded address exists in this branch, so the address view only ever gets a
                // status text. It shows failed-to-get when DialogHelper.isNetworkAvailable returns
                // true and no-network otherwise.
                boolean networkAvailable = DialogHelper.isNetworkAvailable(mapActivity);
                String string2;
                if (networkAvailable) {
                    string2 = mapActivity.getString(R.string.compass_failed_get_location);
                } else {
                    string2 = mapActivity.getString(R.string.compass_no_network_state);
                }
                panelBinding6.addressText.setText(string2);
                return unit;
            default:
                // Fills the same fields as kind 1 from the Location inside the AddressResult, then
                // adds the geocoded address line.
                AddressResult addressResult = (AddressResult) obj;
                Location location2 = addressResult.location;
                mapActivity.mLatLng = new LatLng(location2.getLatitude(), location2.getLongitude());
                DetailPanelBinding panelBinding7 = (DetailPanelBinding) mapActivity.getBinding();
                Application applicationContext5 = mapActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(applicationContext5, "getApplication(...)");
                panelBinding7.latitudeText.setText(CoordinateFormatter.formatLatitude(applicationContext5, location2.getLatitude()));
                DetailPanelBinding panelBinding8 = (DetailPanelBinding) mapActivity.getBinding();
                Application applicationContext6 = mapActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(applicationContext6, "getApplication(...)");
                panelBinding8.latitudeDetailText.setText(CoordinateFormatter.formatLatitude(applicationContext6, location2.getLatitude()));
                DetailPanelBinding panelBinding9 = (DetailPanelBinding) mapActivity.getBinding();
                Application applicationContext7 = mapActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(applicationContext7, "getApplication(...)");
                panelBinding9.longitudeText.setText(CoordinateFormatter.formatLongitude(applicationContext7, location2.getLongitude()));
                DetailPanelBinding panelBinding10 = (DetailPanelBinding) mapActivity.getBinding();
                Application applicationContext8 = mapActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(applicationContext8, "getApplication(...)");
                panelBinding10.longitudeDetailText.setText(CoordinateFormatter.formatLongitude(applicationContext8, location2.getLongitude()));
                DetailPanelBinding panelBinding11 = (DetailPanelBinding) mapActivity.getBinding();
                NumberFormat numberFormat2 = mapActivity.decimalFormat;
                panelBinding11.accuracyText.setText(TextUtil.join("\u00b1 ", numberFormat2.format(NumberUtils.round(location2.getAccuracy(), 2)), "m"));
                ((DetailPanelBinding) mapActivity.getBinding()).accuracyDetailText.setText(TextUtil.concat(numberFormat2.format(NumberUtils.round(location2.getAccuracy(), 2)), "m"));
                ((DetailPanelBinding) mapActivity.getBinding()).altitudeText.setText(TextUtil.concat(numberFormat2.format(Float.valueOf(location2.getSpeed())), "m"));
                location2.getAltitude();
                // Altitude and speed follow the same rules as kind 1: the value is in metres, and
                // speed is multiplied by 3.6 to turn m/s into km/h.
                String string3 = mapActivity.getString(R.string.compass_unit_meters, NumberUtils.DECIMAL_FORMAT.format(location2.getAltitude()));
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                ((DetailPanelBinding) mapActivity.getBinding()).altitudeText.setText(string3);
                ((DetailPanelBinding) mapActivity.getBinding()).speedText.setText(TextUtil.concat(numberFormat2.format(NumberUtils.round(location2.getSpeed() * 3.6d, 2)), "km/h"));
                DetailPanelBinding panelBinding12 = (DetailPanelBinding) mapActivity.getBinding();
                String string4;
                // When DialogHelper.isNetworkAvailable is false, the no-network text wins whatever the
                // address holds.
                if (!DialogHelper.isNetworkAvailable(mapActivity)) {
                    string4 = mapActivity.getString(R.string.compass_no_network_state);
                } else {
                    // Address.getAddressLine gives null when no line exists at that index. Null or
                    // empty falls back to the failed-to-get text.
                    String addressLine = addressResult.address.getAddressLine(0);
                    if (addressLine == null || addressLine.length() == 0) {
                        string4 = mapActivity.getString(R.string.compass_failed_get_location);
                    } else {
                        string4 = addressResult.address.getAddressLine(0);
                    }
                }
                panelBinding12.addressText.setText(string4);
                return unit;
        }
    }
}
