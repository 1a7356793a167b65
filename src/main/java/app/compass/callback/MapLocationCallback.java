/*
 * Reacts to one of three MapActivity events, chosen by kind: kind 0 takes a permission string and
 * calls requestLocationPermissions, kind 1 takes a fresh Location, and any other kind takes an
 * AddressResult holding a Location and an Address. Both location branches store the position in
 * activity.mLatLng and then fill the same detail panel rows through activity.getBinding():
 * latitude and longitude in two views each, accuracy, altitude, speed and address. Numbers are
 * formatted with activity.decimalFormat or NumberUtils.DECIMAL_FORMAT, and coordinates go through
 * CoordinateFormatter with the Application as context. Every branch returns Unit.
 */
package app.compass.callback;

import android.app.Application;
import android.location.Location;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.MapActivity;
import com.google.android.gms.maps.model.LatLng;

import app.util.ContextHelper;

import app.text.TextUtil;
import app.ui.binding.DetailPanelBinding;
import format.CoordinateFormatter;
import geo.AddressResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.NumberUtils;

/**
 * kind is fixed at construction, so one instance always handles the same event type, and every
 * branch reads and writes the same activity instance.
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
        // Any value other than 0 or 1 falls to the AddressResult branch, so the argument must
        // match the kind or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                // The argument is cast to String before the permission request starts, so a
                // non-String value throws here.
                String permission = (String) obj;
                activity.requestLocationPermissions();
                return unit;
            case 1:
                Location location = (Location) obj;
                // mLatLng is replaced on every fix, so the stored position and the panel
                // describe the same Location.
                activity.mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                // Called after mLatLng is assigned, so the activity already holds the new position
                // when the overlay update runs.
                MapActivity.updateLocationOverlay(activity);
                DetailPanelBinding latitudePanel = activity.getBinding();
                Application latitudeContext = activity.getApplication();
                // checkNotNullExpressionValue throws NullPointerException if getApplication
                // returned null, before any text is set for that row.
                Intrinsics.checkNotNullExpressionValue(latitudeContext, "getApplication(...)");
                // Latitude and longitude are each written twice, to the compact text and to the
                // detail text, with the same formatter call, so both views show the same value for
                // one fix.
                latitudePanel.latitudeText.setText(CoordinateFormatter.formatLatitude(latitudeContext, location.getLatitude()));
                DetailPanelBinding latitudeDetailPanel = activity.getBinding();
                Application latitudeDetailContext = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(latitudeDetailContext, "getApplication(...)");
                latitudeDetailPanel.latitudeDetailText.setText(CoordinateFormatter.formatLatitude(latitudeDetailContext, location.getLatitude()));
                DetailPanelBinding longitudePanel = activity.getBinding();
                Application longitudeContext = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(longitudeContext, "getApplication(...)");
                longitudePanel.longitudeText.setText(CoordinateFormatter.formatLongitude(longitudeContext, location.getLongitude()));
                DetailPanelBinding longitudeDetailPanel = activity.getBinding();
                Application longitudeDetailContext = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(longitudeDetailContext, "getApplication(...)");
                longitudeDetailPanel.longitudeDetailText.setText(CoordinateFormatter.formatLongitude(longitudeDetailContext, location.getLongitude()));
                DetailPanelBinding accuracyPanel = activity.getBinding();
                // Location.getAccuracy is in metres; the rounded value is formatted with
                // activity.decimalFormat and joined with a ± prefix and an m suffix, while the
                // detail view on the next line gets the same number without the prefix.
                accuracyPanel.accuracyText.setText(TextUtil.join("\u00b1 ", activity.decimalFormat.format(NumberUtils.round(location.getAccuracy(), 2)), "m"));
                activity.getBinding().accuracyDetailText.setText(TextUtil.concat(activity.decimalFormat.format(NumberUtils.round(location.getAccuracy(), 2)), "m"));
                location.getAltitude();
                // Location.getAltitude is in metres; it is formatted with
                // NumberUtils.DECIMAL_FORMAT and passed as the format argument of the
                // compass_unit_meters string.
                String altitude = activity.getString(R.string.compass_unit_meters, NumberUtils.DECIMAL_FORMAT.format(location.getAltitude()));
                Intrinsics.checkNotNullExpressionValue(altitude, "getString(...)");
                activity.getBinding().altitudeText.setText(altitude);
                // Location.getSpeed is in metres per second, and multiplying by 3.6 gives km/h: 5
                // m/s becomes 18.0 before rounding and formatting.
                activity.getBinding().speedText.setText(TextUtil.concat(activity.decimalFormat.format(NumberUtils.round(location.getSpeed() * 3.6d, 2)), "km/h"));
                DetailPanelBinding addressPanel = activity.getBinding();
                // No geocoded address exists in this branch, so the address view only ever gets a
                // status text. It shows failed-to-get when ContextHelper.isNetworkAvailable returns
                // true and no-network otherwise.
                boolean networkAvailable = ContextHelper.isNetworkAvailable(activity);
                String addressStatus;
                if (networkAvailable) {
                    addressStatus = activity.getString(R.string.compass_failed_get_location);
                } else {
                    addressStatus = activity.getString(R.string.compass_no_network_state);
                }
                addressPanel.addressText.setText(addressStatus);
                return unit;
            default:
                // AddressResult carries both the Location and the geocoded Address; a
                // non-AddressResult argument throws ClassCastException here.
                AddressResult addressResult = (AddressResult) obj;
                Location resultLocation = addressResult.location;
                // mLatLng is updated as in kind 1, but this branch calls no overlay update.
                activity.mLatLng = new LatLng(resultLocation.getLatitude(), resultLocation.getLongitude());
                DetailPanelBinding resultLatitudePanel = activity.getBinding();
                Application resultLatitudeContext = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(resultLatitudeContext, "getApplication(...)");
                resultLatitudePanel.latitudeText.setText(CoordinateFormatter.formatLatitude(resultLatitudeContext, resultLocation.getLatitude()));
                DetailPanelBinding resultLatitudeDetailPanel = activity.getBinding();
                Application resultLatitudeDetailContext = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(resultLatitudeDetailContext, "getApplication(...)");
                resultLatitudeDetailPanel.latitudeDetailText.setText(CoordinateFormatter.formatLatitude(resultLatitudeDetailContext, resultLocation.getLatitude()));
                DetailPanelBinding resultLongitudePanel = activity.getBinding();
                Application resultLongitudeContext = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(resultLongitudeContext, "getApplication(...)");
                resultLongitudePanel.longitudeText.setText(CoordinateFormatter.formatLongitude(resultLongitudeContext, resultLocation.getLongitude()));
                DetailPanelBinding resultLongitudeDetailPanel = activity.getBinding();
                Application resultLongitudeDetailContext = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(resultLongitudeDetailContext, "getApplication(...)");
                resultLongitudeDetailPanel.longitudeDetailText.setText(CoordinateFormatter.formatLongitude(resultLongitudeDetailContext, resultLocation.getLongitude()));
                DetailPanelBinding resultAccuracyPanel = activity.getBinding();
                resultAccuracyPanel.accuracyText.setText(TextUtil.join("\u00b1 ", activity.decimalFormat.format(NumberUtils.round(resultLocation.getAccuracy(), 2)), "m"));
                activity.getBinding().accuracyDetailText.setText(TextUtil.concat(activity.decimalFormat.format(NumberUtils.round(resultLocation.getAccuracy(), 2)), "m"));
                activity.getBinding().altitudeText.setText(TextUtil.concat(activity.decimalFormat.format(Float.valueOf(resultLocation.getSpeed())), "m"));
                resultLocation.getAltitude();
                String resultAltitude = activity.getString(R.string.compass_unit_meters, NumberUtils.DECIMAL_FORMAT.format(resultLocation.getAltitude()));
                Intrinsics.checkNotNullExpressionValue(resultAltitude, "getString(...)");
                // altitudeText ends up with this value, the formatted altitude in metres, built
                // the same way as in kind 1.
                activity.getBinding().altitudeText.setText(resultAltitude);
                // Speed is converted from metres per second to km/h as in kind 1.
                activity.getBinding().speedText.setText(TextUtil.concat(activity.decimalFormat.format(NumberUtils.round(resultLocation.getSpeed() * 3.6d, 2)), "km/h"));
                DetailPanelBinding resultAddressPanel = activity.getBinding();
                String resultAddress;
                // When ContextHelper.isNetworkAvailable is false, the no-network text wins whatever
                // the address holds.
                if (!ContextHelper.isNetworkAvailable(activity)) {
                    resultAddress = activity.getString(R.string.compass_no_network_state);
                } else {
                    // The first address line is read once for the check and again for the
                    // assignment; an Address with no lines or an empty first line shows the
                    // failed-to-get text.
                    String addressLine = addressResult.address.getAddressLine(0);
                    if (addressLine == null || addressLine.length() == 0) {
                        resultAddress = activity.getString(R.string.compass_failed_get_location);
                    } else {
                        resultAddress = addressResult.address.getAddressLine(0);
                    }
                }
                resultAddressPanel.addressText.setText(resultAddress);
                return unit;
        }
    }
}
