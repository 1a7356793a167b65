// Stand-in for the maps SDK's Marker (Play services draws the real one): the options it was added
// with, its rotation, and its removal from the stand-in map.
package mapobjects;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

public final class MapMarker {
    public final MarkerOptions options;
    public float rotation;
    private final List<MapMarker> onMap;

    public MapMarker(MarkerOptions options, List<MapMarker> onMap) {
        this.options = options;
        this.rotation = options.getRotation();
        this.onMap = onMap;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void remove() {
        onMap.remove(this);
    }
}
