/*
 * Reacts to map-option switches in a MapTypeSettingsDialog by applying the change to the dialog's
 * map controller and saving the flag in AppSettings. Kind 0 toggles labels by swapping a no-labels
 * raw style in or out, kind 1 toggles buildings and kind 2 toggles traffic. Each kind changes the
 * map first, only when a controller exists, and then saves the checked state.
 */
package app.compass.dialog;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.fenvaro.compass.qiblafinder.R;
import com.google.android.gms.maps.model.MapStyleOptions;

import mapview.MapController;
import kotlin.jvm.internal.Intrinsics;
import app.prayer.AppSettings;

/**
 * One listener class serves several toggles. kind picks the option; owner must be a
 * MapTypeSettingsDialog for kinds 0 to 2, or the cast throws.
 */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;

    public final Object owner;

    public ToggleListener(int kind, Object owner) {

        this.kind = kind;

        this.owner = owner;
    }


    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // kind selects the map option that is toggled
        switch (this.kind) {

            case 0:

                MapTypeSettingsDialog mapTypeSettingsDialog = (MapTypeSettingsDialog) this.owner;

                // Checked means labels on, so the custom style is removed by passing null.
                if (isChecked) {

                    MapController mapState = mapTypeSettingsDialog.mapState;

                    if (mapState != null) {

                        mapState.setMapStyle(null);
                    }
                } else {

                    // Unchecked loads the no-labels style from raw resources; it is loaded before
                    // the null check, so this happens even with no map state.
                    MapStyleOptions mapStyleOptions = MapStyleOptions.loadRawResourceStyle(mapTypeSettingsDialog.requireContext(), R.raw.map_style_no_labels);

                    MapController mapState = mapTypeSettingsDialog.mapState;

                    if (mapState != null) {

                        mapState.setMapStyle(mapStyleOptions);
                    }
                }

                Application application = mapTypeSettingsDialog.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");

                SharedPreferences.Editor editor = AppSettings.lock.getInstance(application).getPrefs().edit();

                // A null editor skips saving; either way the case ends in a return.
                if (editor != null) {

                    // The saved value is isChecked itself, so true means labels are shown.
                    SharedPreferences.Editor editorPutBoolean = editor.putBoolean("google_map_is_label_enabled", isChecked);

                    if (editorPutBoolean != null) {

                        editorPutBoolean.apply();


                    }

                    return;

                }

                return;

            case 1:

                // Buildings follow the same pattern without any style loading; the preference is
                // written even when no controller exists.
                MapTypeSettingsDialog buildingsDialog = (MapTypeSettingsDialog) this.owner;

                MapController buildingsMap = buildingsDialog.mapState;

                if (buildingsMap != null) {

                    // The map only changes here when a controller is present.
                    buildingsMap.setBuildingsEnabled(isChecked);
                }

                Application buildingsContext = buildingsDialog.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(buildingsContext, "getApplication(...)");

                AppSettings.lock.getInstance(buildingsContext).getPrefs().edit().putBoolean("google_map_is_buildings_enabled", isChecked).apply();

                return;

            case 2:

                // Traffic repeats the buildings steps with its own key.
                MapTypeSettingsDialog trafficDialog = (MapTypeSettingsDialog) this.owner;

                MapController trafficMap = trafficDialog.mapState;

                if (trafficMap != null) {

                    trafficMap.setTrafficEnabled(isChecked);
                }

                Application trafficContext = trafficDialog.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(trafficContext, "getApplication(...)");

                SharedPreferences.Editor trafficEditor = AppSettings.lock.getInstance(trafficContext).getPrefs().edit();

                // As in the labels case, a null editor leaves the flag unsaved.
                if (trafficEditor != null) {

                    SharedPreferences.Editor trafficFlagEditor = trafficEditor.putBoolean("google_map_is_traffic_enabled", isChecked);

                    if (trafficFlagEditor != null) {

                        trafficFlagEditor.apply();


                    }

                    return;

                }

                return;

            default:

                // No toggle of the app uses another kind: the change is dropped.
                return;
        }
    }
}
