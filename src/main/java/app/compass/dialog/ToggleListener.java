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

                // Checked removes any custom style. Unchecked applies a MapStyleOptions built from
                // the dialog. The saved flag is isChecked either way.
                if (isChecked) {

                    MapController mapState = mapTypeSettingsDialog.mapState;

                    // With no map state only the preference is written, so the choice still
                    // persists.
                    if (mapState != null) {

                        mapState.setMapStyle(null);
                    }
                } else {

                    MapStyleOptions mapStyleOptions = MapStyleOptions.loadRawResourceStyle(mapTypeSettingsDialog.requireContext(), R.raw.map_style_no_labels);

                    MapController mapState2 = mapTypeSettingsDialog.mapState;

                    if (mapState2 != null) {

                        mapState2.setMapStyle(mapStyleOptions);
                    }
                }

                Application application = mapTypeSettingsDialog.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");

                SharedPreferences.Editor editor = AppSettings.lock.getInstance(application).getPrefs().edit();

                if (editor != null) {

                    SharedPreferences.Editor editorPutBoolean = editor.putBoolean("google_map_is_label_enabled", isChecked);

                    if (editorPutBoolean != null) {

                        editorPutBoolean.apply();


                    }

                    return;

                }

                return;

            case 1:

                MapTypeSettingsDialog mapTypeSettingsDialog2 = (MapTypeSettingsDialog) this.owner;

                MapController mapState3 = mapTypeSettingsDialog2.mapState;

                if (mapState3 != null) {

                    // Same pattern as the other kinds: update the live map if present, then always
                    // persist the flag.
                    mapState3.setBuildingsEnabled(isChecked);
                }

                Application application2 = mapTypeSettingsDialog2.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(application2, "getApplication(...)");

                AppSettings.lock.getInstance(application2).getPrefs().edit().putBoolean("google_map_is_buildings_enabled", isChecked).apply();

                return;

            case 2:

                MapTypeSettingsDialog mapTypeSettingsDialog3 = (MapTypeSettingsDialog) this.owner;

                MapController mapState4 = mapTypeSettingsDialog3.mapState;

                if (mapState4 != null) {

                    mapState4.setTrafficEnabled(isChecked);
                }

                Application application3 = mapTypeSettingsDialog3.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(application3, "getApplication(...)");

                SharedPreferences.Editor editor2 = AppSettings.lock.getInstance(application3).getPrefs().edit();

                if (editor2 != null) {

                    SharedPreferences.Editor editorPutBoolean2 = editor2.putBoolean("google_map_is_traffic_enabled", isChecked);

                    if (editorPutBoolean2 != null) {

                        editorPutBoolean2.apply();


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
