package app.compass.callback;

import android.app.Application;
import android.location.Location;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.MapActivity;
import com.google.android.gms.maps.model.LatLng;

import app.util.ContextHelper;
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
                DetailPanelBinding panelBinding = mapActivity.getBinding();
                Application applicationContext = mapActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplication(...)");
                // Each coordinate goes to both a summary view and a detail view. Keep the pairs in
                // step when the format call changes.
                panelBinding.latitudeText.setText(CoordinateFormatter.formatLatitude(applicationContext, location.getLatitude()));
                DetailPanelBinding panelBinding2 = mapActivity.getBinding();
                Application applicationContext2 = mapActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplication(...)");
                panelBinding2.latitudeDetailText.setText(CoordinateFormatter.formatLatitude(applicationContext2, location.getLatitude()));
                DetailPanelBinding panelBinding3 = mapActivity.getBinding();
                Application applicationContext3 = mapActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplication(...)");
                panelBinding3.longitudeText.setText(CoordinateFormatter.formatLongitude(applicationContext3, location.getLongitude()));
                DetailPanelBinding panelBinding4 = mapActivity.getBinding();
                Application applicationContext4 = mapActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplication(...)");
                panelBinding4.longitudeDetailText.setText(CoordinateFormatter.formatLongitude(applicationContext4, location.getLongitude()));
                DetailPanelBinding panelBinding5 = mapActivity.getBinding();
                NumberFormat numberFormat = mapActivity.decimalFormat;
                // Location accuracy is a radius in metres. The summary view prefixes "± " and the
                // detail view shows the bare value.
                panelBinding5.accuracyText.setText(TextUtil.join("\u00b1 ", numberFormat.format(NumberUtils.round(location.getAccuracy(), 2)), "m"));
                mapActivity.getBinding().accuracyDetailText.setText(TextUtil.concat(numberFormat.format(NumberUtils.round(location.getAccuracy(), 2)), "m"));
                location.getAltitude();
                // Altitude uses the shared DECIMAL_FORMAT, not the activity's decimalFormat. The
                // speed line after it multiplies metres per second by 3.6, so 2.5 m/s shows as 9
                // km/h.
                String altitude = mapActivity.getString(R.string.compass_unit_meters, NumberUtils.DECIMAL_FORMAT.format(location.getAltitude()));
                Intrinsics.checkNotNullExpressionValue(altitude, "getString(...)");
                mapActivity.getBinding().altitudeText.setText(altitude);
                mapActivity.getBinding().speedText.setText(TextUtil.concat(numberFormat.format(NumberUtils.round(location.getSpeed() * 3.6d, 2)), "km/h"));
                DetailPanelBinding panelBinding6 = mapActivity.getBinding();
                // No geocoded address exists in this branch, so the address view only ever gets a
                // status text. It shows failed-to-get when ContextHelper.isNetworkAvailable returns
                // true and no-network otherwise.
                boolean networkAvailable = ContextHelper.isNetworkAvailable(mapActivity);
                String addressStatus;
                if (networkAvailable) {
                    addressStatus = mapActivity.getString(R.string.compass_failed_get_location);
                } else {
                    addressStatus = mapActivity.getString(R.string.compass_no_network_state);
                }
                panelBinding6.addressText.setText(addressStatus);
                return unit;
            default:
                // Fills the same fields as kind 1 from the Location inside the AddressResult, then
                // adds the geocoded address line.
                AddressResult addressResult = (AddressResult) obj;
                Location resultLocation = addressResult.location;
                mapActivity.mLatLng = new LatLng(resultLocation.getLatitude(), resultLocation.getLongitude());
                DetailPanelBinding panelBinding7 = mapActivity.getBinding();
                Application applicationContext5 = mapActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(applicationContext5, "getApplication(...)");
                panelBinding7.latitudeText.setText(CoordinateFormatter.formatLatitude(applicationContext5, resultLocation.getLatitude()));
                DetailPanelBinding panelBinding8 = mapActivity.getBinding();
                Application applicationContext6 = mapActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(applicationContext6, "getApplication(...)");
                panelBinding8.latitudeDetailText.setText(CoordinateFormatter.formatLatitude(applicationContext6, resultLocation.getLatitude()));
                DetailPanelBinding panelBinding9 = mapActivity.getBinding();
                Application applicationContext7 = mapActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(applicationContext7, "getApplication(...)");
                panelBinding9.longitudeText.setText(CoordinateFormatter.formatLongitude(applicationContext7, resultLocation.getLongitude()));
                DetailPanelBinding panelBinding10 = mapActivity.getBinding();
                Application applicationContext8 = mapActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(applicationContext8, "getApplication(...)");
                panelBinding10.longitudeDetailText.setText(CoordinateFormatter.formatLongitude(applicationContext8, resultLocation.getLongitude()));
                DetailPanelBinding panelBinding11 = mapActivity.getBinding();
                NumberFormat numberFormat2 = mapActivity.decimalFormat;
                panelBinding11.accuracyText.setText(TextUtil.join("\u00b1 ", numberFormat2.format(NumberUtils.round(resultLocation.getAccuracy(), 2)), "m"));
                mapActivity.getBinding().accuracyDetailText.setText(TextUtil.concat(numberFormat2.format(NumberUtils.round(resultLocation.getAccuracy(), 2)), "m"));
                mapActivity.getBinding().altitudeText.setText(TextUtil.concat(numberFormat2.format(Float.valueOf(resultLocation.getSpeed())), "m"));
                resultLocation.getAltitude();
                // Altitude and speed follow the same rules as kind 1: the value is in metres, and
                // speed is multiplied by 3.6 to turn m/s into km/h.
                String resultAltitude = mapActivity.getString(R.string.compass_unit_meters, NumberUtils.DECIMAL_FORMAT.format(resultLocation.getAltitude()));
                Intrinsics.checkNotNullExpressionValue(resultAltitude, "getString(...)");
                mapActivity.getBinding().altitudeText.setText(resultAltitude);
                mapActivity.getBinding().speedText.setText(TextUtil.concat(numberFormat2.format(NumberUtils.round(resultLocation.getSpeed() * 3.6d, 2)), "km/h"));
                DetailPanelBinding panelBinding12 = mapActivity.getBinding();
                String resultAddress;
                // When ContextHelper.isNetworkAvailable is false, the no-network text wins whatever
                // the address holds.
                if (!ContextHelper.isNetworkAvailable(mapActivity)) {
                    resultAddress = mapActivity.getString(R.string.compass_no_network_state);
                } else {
                    // Address.getAddressLine gives null when no line exists at that index. Null or
                    // empty falls back to the failed-to-get text.
                    String addressLine = addressResult.address.getAddressLine(0);
                    if (addressLine == null || addressLine.length() == 0) {
                        resultAddress = mapActivity.getString(R.string.compass_failed_get_location);
                    } else {
                        resultAddress = addressResult.address.getAddressLine(0);
                    }
                }
                panelBinding12.addressText.setText(resultAddress);
                return unit;
        }
    }
}
