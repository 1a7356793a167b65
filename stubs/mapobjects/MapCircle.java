// Stand-in for the maps SDK's Circle (Play services draws the real one): the options it was added
// with, and its removal from the stand-in map.
package mapobjects;

import com.google.android.gms.maps.model.CircleOptions;

import java.util.List;

public final class MapCircle {
    public final CircleOptions options;
    private final List<MapCircle> onMap;

    public MapCircle(CircleOptions options, List<MapCircle> onMap) {
        this.options = options;
        this.onMap = onMap;
    }

    public void remove() {
        onMap.remove(this);
    }
}
