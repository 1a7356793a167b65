/*
 * Dispatches one of thirteen handlers for a DigitalCompassActivity, chosen by the index fixed at
 * construction. Sensor readings update the compass rose, heading text, magnetic field row and
 * altitude row. Dialog events attach dismiss behaviour or open location settings, and location or
 * geocoded address results fill the coordinate and address rows. The cases share state through
 * public fields on the activity: locationDialog, magneticDialog, dialogShown, the two accuracy
 * strings, latitude and longitude. Case 1 gives the provider dialog a new instance with index 2,
 * and case 6 builds the low accuracy dialog with CompassHandler index 1.
 */
package app.compass.callbacks;

import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.provider.Settings;
import android.view.WindowManager;


import app.ui.binding.DigitalCompassBinding;
import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.compass.DigitalCompassActivity;
import app.compass.dialog.LocationProviderDialog;
import app.compass.dialog.LowAccuracyDialog;
import base.BaseDialogFragment;
import format.CoordinateFormatter;
import geo.AddressResult;
import geometry.CompassHeading;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import geometry.DirectionSample;
import kotlin.Pair;

import app.util.ContextHelper;
import dialog.DialogHelper;

import java.util.Locale;
import java.util.Objects;

public final class CompassCallback implements Function1 {
    /**
     * Selects the switch branch in invoke. Indices 0 to 11 each have their own case, and any other
     * value runs the address handler in the default branch.
     */
    public final int caseIndex;
    public final DigitalCompassActivity activity;

    public CompassCallback(DigitalCompassActivity activity, int index) {
        this.caseIndex = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                Pair pair = (Pair) obj;
                // The pair carries the accelerometer sample first and the magnetometer sample
                // second. CompassHeading.compute takes both together with the window manager.
                DirectionSample accelerometer = (DirectionSample) pair.getFirst();
                DirectionSample magnetometer = (DirectionSample) pair.getSecond();
                WindowManager windowManager = activity.getWindowManager();
                Intrinsics.checkNotNullExpressionValue(windowManager, "getWindowManager(...)");
                float directionSmoothValue = CompassHeading.compute(accelerometer, magnetometer, windowManager);
                float fullTurn = 360;
                // Java's % keeps the sign of the dividend, so a negative result is shifted up by
                // one full turn. For example, -30 stays -30 and then becomes 330, while 725 gives
                // 5.
                float heading = directionSmoothValue % fullTurn;
                if (heading < 0.0f) {
                    heading += fullTurn;
                }
                // Rotating the image by the negated heading turns the rose opposite to the device.
                // The text below is derived from the image's rotation as read back, not from
                // heading directly.
                activity.getBinding().compassImage.rotateTo(heading * -1);
                // Normalising the read-back rotation gives 360 - heading. For example, a heading of
                // 30 gives rotation -30, normalised to 330.
                float rotation = activity.getBinding().compassImage.getRotation() % fullTurn;
                if (rotation < 0.0f) {
                    rotation += fullTurn;
                }
                // |(int)(rotation - 360)| recovers the heading: 330 gives 30. A rotation of exactly
                // 0 gives 360, which getDirectionName maps to north. The cast truncates toward
                // zero, so 329.6 gives 30.
                String degreeFormat = activity.integerFormat.format(Integer.valueOf(Math.abs((int) (rotation - 360.0f))));
                String directionName = activity.getDirectionName(Math.abs((int) (rotation - 360.0f)));
                String fullDirection = degreeFormat + "° " + directionName;
                activity.getBinding().directionText.setText(fullDirection);
                return unit;
            case 1:
                BaseDialogFragment providerDialog = (LocationProviderDialog) obj;
                Intrinsics.checkNotNullParameter(providerDialog, "dialog");
                // Runs when the provider dialog is created. It only attaches case 2 as the dismiss
                // handler, so services restart whenever that dialog closes.
                providerDialog.dismissCallback = new CompassCallback(activity, 2);
                return unit;
            case 2:
                BaseDialogFragment dismissedProviderDialog = (BaseDialogFragment) obj;
                Intrinsics.checkNotNullParameter(dismissedProviderDialog, "it");
                // The dialog argument is used only for the null check. The restart goes through
                // the activity's location view model.
                activity.getLocationViewModel().restartLocationServices();
                return unit;
            case 3:
                BaseDialogFragment createdPermissionDialog = (BaseDialogFragment) obj;
                Intrinsics.checkNotNullParameter(createdPermissionDialog, "it");
                // Nothing is shown when no dialog is held.
                if (activity.locationDialog != null) {
                    // Case 3 gets the created dialog but writes the message into
                    // activity.locationDialog, not into its argument.
                    String string = activity.getString(R.string.compass_need_location_permission);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    activity.locationDialog.setMessage(string);
                }
                return unit;
            case 4:
                BaseDialogFragment dismissedPermissionDialog = (BaseDialogFragment) obj;
                Intrinsics.checkNotNullParameter(dismissedPermissionDialog, "it");
                // Drops the dialog reference, after which case 3 shows nothing.
                activity.locationDialog = null;
                return unit;
            case 5:
                BaseDialogFragment confirmedPermissionDialog = (BaseDialogFragment) obj;
                Intrinsics.checkNotNullParameter(confirmedPermissionDialog, "it");
                if (activity.locationDialog != null) {
                    // The dialog is dismissed before the settings screen opens. The reference is
                    // then cleared, so cases 3 and 5 skip it afterwards.
                    activity.locationDialog.dismiss();
                }
                // The system location settings screen opens even when no dialog is held.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivity(intent);
                activity.locationDialog = null;
                return unit;
            case 6:
                Float magneticField = (Float) obj;
                DigitalCompassBinding digitalCompassBinding = activity.getBinding();
                // The reading is formatted with integerFormat and then wrapped by the
                // compass_unit_magnetic_field string, which adds the unit.
                String formattedValue = activity.integerFormat.format(magneticField.floatValue());
                String valueWithUnit = activity.getString(R.string.compass_unit_magnetic_field, formattedValue);
                digitalCompassBinding.magneticText.setText(valueWithUnit);
                float readingForLowBand = magneticField.floatValue();
                // Four bands are tested by separate if statements: 20 or below is yellow, above 20
                // up to 70 is white, above 70 up to 90 is yellow, and above 90 is red. For
                // example, 55 gives white and 85 gives yellow. Exactly 20 falls in the lowest band
                // and exactly 70 in the white band.
                if (readingForLowBand <= 20.0f) {
                    // Every band at or below 90 resets dialogShown. After the field falls back and
                    // the dialog has been dismissed, the next reading above 90 shows it again.
                    activity.dialogShown = false;
                    activity.getBinding().magneticText.setTextColor(Color.YELLOW);
                }
                float readingForMidBand = magneticField.floatValue();
                if (20.0f < readingForMidBand && readingForMidBand <= 70.0f) {
                    activity.dialogShown = false;
                    activity.getBinding().magneticText.setTextColor(Color.WHITE);
                }
                float readingForUpperBand = magneticField.floatValue();
                if (70.0f < readingForUpperBand && readingForUpperBand <= 90.0f) {
                    activity.dialogShown = false;
                    activity.getBinding().magneticText.setTextColor(Color.YELLOW);
                }
                if (magneticField.floatValue() > 90.0f) {
                    // Both checks are needed. dialogShown stops a repeat while readings stay above
                    // 90, and a non-null magneticDialog stops a second dialog while the first is
                    // still open, even after dialogShown was reset.
                    if (!activity.dialogShown && activity.magneticDialog == null) {
                        activity.dialogShown = true;
                        LowAccuracyDialog lowAccuracyDialog = new LowAccuracyDialog();
                        // CompassHandler case 1 runs when the dialog is created; it sets the
                        // dismiss callback and fills in the stored accuracy strings. The dialog is
                        // stored in magneticDialog only after showDialog returns.
                        DialogHelper.showDialog(lowAccuracyDialog, activity, new CompassHandler(activity, 1));
                        activity.magneticDialog = lowAccuracyDialog;
                    }
                    activity.getBinding().magneticText.setTextColor(Color.RED);
                }
                if (activity.magneticDialog != null) {
                    // Every reading in any band reaches an open dialog, cast to int so that 95.7
                    // becomes 95.
                    activity.magneticDialog.setMagneticFieldValue((int) magneticField.floatValue());
                }
                return unit;
            case 7:
                Float pressure = (Float) obj;
                // A pressure of exactly 0 shows the not-available string. Otherwise pressure is
                // taken in hPa against the standard sea-level 1013.25. A reading of 1013.25 gives
                // 0 m. A reading of 900 gives (1 - 0.8882^0.190284) × 145366.45 ≈ 3242 ft, which ×
                // 0.3048 ≈ 988 m, and decimalFormat formats the result.
                if (pressure != null && pressure.floatValue() == 0.0f) {
                    activity.getBinding().altitudeText.setText(activity.getString(R.string.compass_value_not_available));
                } else {
                    // barometric formula: altitude in feet, converted to meters
                    float altitudeInMeters = (1 - (float) Math.pow(
                            pressure / 1013.25f, 0.190284f)) * 145366.45f * 0.3048f;
                    String altitudeString = activity.getString(R.string.compass_unit_meters, activity.decimalFormat.format(Float.valueOf(altitudeInMeters)));
                    Intrinsics.checkNotNullExpressionValue(altitudeString, "getString(...)");

                    activity.getBinding().altitudeText.setText(altitudeString);
                }
                return unit;
            case 8:
                String accelerometerAccuracy = (String) obj;
                Intrinsics.checkNotNullParameter(accelerometerAccuracy, "<set-?>");
                // Case 8 stores into accelerometerAccuracyText and case 9 into
                // magneticFieldAccuracyText. CompassHandler case 1 reads them back into the
                // accelerometer and magnetic field rows of a new dialog.
                activity.accelerometerAccuracyText = accelerometerAccuracy;
                // An open dialog is updated at once as well.
                if (activity.magneticDialog != null) {
                    activity.magneticDialog.setAccelerometerAccuracy(accelerometerAccuracy);
                }
                return unit;
            case 9:
                String magneticFieldAccuracy = (String) obj;
                Intrinsics.checkNotNullParameter(magneticFieldAccuracy, "<set-?>");
                activity.magneticFieldAccuracyText = magneticFieldAccuracy;
                if (activity.magneticDialog != null) {
                    activity.magneticDialog.setMagneticFieldAccuracy(magneticFieldAccuracy);
                }
                return unit;
            case 10:
                String provider = (String) obj;
                // The provider name is not used. Any provider notification triggers
                // refreshLocation through the activity's companion.
                DigitalCompassActivity.Companion.refreshLocation(activity, true, null);
                return unit;
            case 11:
                Location location = (Location) obj;
                Objects.toString(location);
                // The fix's coordinates are stored on the activity and formatted into the two
                // coordinate rows.
                activity.latitude = location.getLatitude();
                activity.longitude = location.getLongitude();
                activity.getBinding().latitudeTv.setText(CoordinateFormatter.formatLatitude(activity.getApplication(), activity.latitude));
                activity.getBinding().longitudeTv.setText(CoordinateFormatter.formatLongitude(activity.getApplication(), activity.longitude));
                DigitalCompassBinding addressBinding = activity.getBinding();
                // No address is known at this point, so the address row shows a status: the
                // failed-location text when a network is available, otherwise the no-network text.
                String statusText = ContextHelper.isNetworkAvailable(activity) ? activity.getString(R.string.compass_failed_get_location) : activity.getString(R.string.compass_no_network_state);
                addressBinding.currentLocationTv.setText(statusText);
                return unit;
            default:
                AddressResult addressResult = (AddressResult) obj;
                Address address = addressResult.address;
                if (ContextHelper.isNetworkAvailable(activity)) {
                    String addressLine = address.getAddressLine(0);
                    if (!(addressLine == null || addressLine.length() == 0)) {
                        StringBuilder fullAddressBuilder = new StringBuilder();
                        String locale = Locale.getDefault().getCountry();
                        if (Intrinsics.areEqual(locale, Locale.CHINA.getCountry())) {
                            String adminArea = address.getAdminArea();
                            if (!(adminArea == null || adminArea.length() == 0)) {
                                fullAddressBuilder.append(address.getAdminArea());
                            }
                            String locality = address.getLocality();
                            if (!(locality == null || locality.length() == 0)) {
                                fullAddressBuilder.append(address.getLocality());
                            }

                            String subLocality = address.getSubLocality();
                            if (subLocality == null || subLocality.length() == 0) {
                            } else {
                                fullAddressBuilder.append(address.getSubLocality());
                            }
                            String thoroughfare = address.getThoroughfare();
                            if (thoroughfare == null || thoroughfare.length() == 0) {
                            } else {
                                fullAddressBuilder.append(address.getThoroughfare());
                            }
                            String subThoroughfare = address.getSubThoroughfare();
                            if (subThoroughfare == null || subThoroughfare.length() == 0) {
                            } else {
                                fullAddressBuilder.append(address.getSubThoroughfare());
                            }
                            String premises = address.getPremises();
                            if (premises == null || premises.length() == 0) {
                            } else {
                                fullAddressBuilder.append(address.getPremises());
                            }
                        } else {
                            String premises = address.getPremises();
                            if (premises == null || premises.length() == 0) {
                            } else {
                                fullAddressBuilder.append(address.getPremises());
                                fullAddressBuilder.append(", ");
                            }
                            String subThoroughfare = address.getSubThoroughfare();
                            if (subThoroughfare == null || subThoroughfare.length() == 0) {
                            } else {
                                fullAddressBuilder.append(address.getSubThoroughfare());
                                fullAddressBuilder.append(", ");
                            }
                            String thoroughfare = address.getThoroughfare();
                            if (thoroughfare == null || thoroughfare.length() == 0) {
                            } else {
                                fullAddressBuilder.append(address.getThoroughfare());
                                fullAddressBuilder.append(", ");
                            }
                            String subLocality = address.getSubLocality();
                            if (subLocality == null || subLocality.length() == 0) {
                            } else {
                                fullAddressBuilder.append(address.getSubLocality());
                                fullAddressBuilder.append(", ");
                            }
                            String locality = address.getLocality();
                            if (locality == null || locality.length() == 0) {
                            } else {
                                fullAddressBuilder.append(address.getLocality());
                                fullAddressBuilder.append(", ");
                            }
                            String adminArea = address.getAdminArea();
                            if (adminArea == null || adminArea.length() == 0) {
                            } else {
                                fullAddressBuilder.append(address.getAdminArea());
                            }
                        }
                        String checkedFullAddress = fullAddressBuilder.toString();
                        Intrinsics.checkNotNullExpressionValue(checkedFullAddress, "toString(...)");
                        address.getAddressLine(0).getClass();
                    } else {
                        Intrinsics.checkNotNull(activity.getString(R.string.compass_failed_get_location));
                    }
                } else {
                    Intrinsics.checkNotNull(activity.getString(R.string.compass_no_network_state));
                }

                // The displayed address is built only from parts that are neither null nor empty,
                // in an order chosen by the default locale's country. If every part is missing,
                // the row shows an empty string.
                StringBuilder addressBuilder = new StringBuilder();
                String locale = Locale.getDefault().getCountry();
                String fullAddress;
                // When the default country matches China's, parts go from the largest area to the
                // smallest with no separators: admin area, locality, sub-locality, then
                // thoroughfare.
                if (Intrinsics.areEqual(locale, Locale.CHINA.getCountry())) {
                    String adminArea = address.getAdminArea();
                    if (adminArea == null || adminArea.length() == 0)
                    {
                    }
                    else
                    {
                        addressBuilder.append(address.getAdminArea());
                    }
                    String locality = address.getLocality();
                    if (locality == null || locality.length() == 0)
                    {
                    }
                    else
                    {
                        addressBuilder.append(address.getLocality());
                    }
                    String subLocality = address.getSubLocality();
                    if (subLocality == null || subLocality.length() == 0)
                    {
                    }
                    else
                    {
                        addressBuilder.append(address.getSubLocality());
                    }
                    String thoroughfare = address.getThoroughfare();
                    if (thoroughfare == null || thoroughfare.length() == 0)
                    {
                    }
                    else
                    {
                        addressBuilder.append(address.getThoroughfare());
                    }
                    fullAddress = addressBuilder.toString();
                }
                else
                {
                    // Otherwise parts go from street to region, and each present part except the
                    // admin area is followed by ", ". For example, thoroughfare Park Road,
                    // locality Springfield and admin area Ohio give "Park Road, Springfield,
                    // Ohio".
                    String thoroughfare = address.getThoroughfare();
                    if (thoroughfare == null || thoroughfare.length() == 0)
                    {
                    }
                    else
                    {
                        addressBuilder.append(address.getThoroughfare());
                        addressBuilder.append(", ");
                    }
                    String subLocality = address.getSubLocality();
                    if (subLocality == null || subLocality.length() == 0)
                    {
                    }
                    else
                    {
                        addressBuilder.append(address.getSubLocality());
                        addressBuilder.append(", ");
                    }
                    String locality = address.getLocality();
                    if (locality == null || locality.length() == 0)
                    {
                    }
                    else
                    {
                        addressBuilder.append(address.getLocality());
                        addressBuilder.append(", ");
                    }
                    String adminArea = address.getAdminArea();
                    if (adminArea == null || adminArea.length() == 0)
                    {
                    }
                    else
                    {
                        addressBuilder.append(address.getAdminArea());
                    }
                    fullAddress = addressBuilder.toString();
                }
                Intrinsics.checkNotNull(fullAddress);
                // The coordinates come from the geocoded address and overwrite those stored by
                // case 11, so both rows show the address's position.
                activity.latitude = address.getLatitude();
                activity.longitude = address.getLongitude();
                activity.getBinding().currentLocationTv.setText(fullAddress);
                activity.getBinding().latitudeTv.setText(CoordinateFormatter.formatLatitude(activity.getApplication(), activity.latitude));
                activity.getBinding().longitudeTv.setText(CoordinateFormatter.formatLongitude(activity.getApplication(), activity.longitude));
                return unit;
        }
    }
}
