// Stand-in for the maps SDK's OnMapReadyCallback, taking the stand-in map.
package support;

import mapview.MapController;

public interface MapReadyCallback {
    void onMapReady(MapController map);
}
