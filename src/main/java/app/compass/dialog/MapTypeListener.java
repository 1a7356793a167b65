/*
 * Applies the map type picked in a MapTypeSettingsDialog's radio group to its map controller,
 * refreshes the dialog's enabled views and then saves the type under google_map_type.
 */
package app.compass.dialog;

import android.app.Application;
import android.widget.RadioGroup;

import com.fenvaro.compass.qiblafinder.R;
import com.google.android.gms.maps.GoogleMap;

import mapview.MapController;
import kotlin.jvm.internal.Intrinsics;
import app.prayer.AppSettings;

public final class MapTypeListener implements RadioGroup.OnCheckedChangeListener {

    public final MapTypeSettingsDialog fragment;

    public MapTypeListener(MapTypeSettingsDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // mapState may be null; then the map is left alone, but the views and the preference are
        // still updated.
        MapController mapState = fragment.mapState;
        // The normal type covers the normal button and any unrecognised id.
        int mapType = GoogleMap.MAP_TYPE_NORMAL;
        if (mapState != null) {
            if (checkedId != R.id.map_normal_rb) {
                if (checkedId == R.id.map_satellite_rb) {
                    mapType = GoogleMap.MAP_TYPE_SATELLITE;
                } else if (checkedId == R.id.map_terrain_rb) {
                    mapType = GoogleMap.MAP_TYPE_TERRAIN;
                } else if (checkedId == R.id.map_hybrid_rb) {
                    mapType = GoogleMap.MAP_TYPE_HYBRID;
                }
            }
            // Example: checking map_terrain_rb sets MAP_TYPE_TERRAIN here, and that same value is
            // read back below and saved.
            mapState.setMapType(mapType);
        }
        // Runs before the preference is written, whether or not a map state exists.
        fragment.updateViewsEnabled();
        Application application = fragment
                .requireActivity()
                .getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        AppSettings settings = AppSettings.lock.getInstance(application);
        // The stored value is read back from the map state, so with no map state the normal type
        // is saved whatever button was checked.
        mapType = GoogleMap.MAP_TYPE_NORMAL;
        MapController readBackState = fragment.mapState;
        if (readBackState != null) {
            // Reading from the controller keeps the saved value equal to what the map actually
            // shows.
            mapType = readBackState.getMapType();
        }
        settings.getPrefs()
                .edit()
                .putInt("google_map_type", mapType)
                .apply();
    }
}
