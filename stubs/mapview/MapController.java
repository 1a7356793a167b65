// Stand-in for the maps SDK's GoogleMap (com.google.android.gms.maps.GoogleMap), whose renderer needs
// Play services: keeps the camera, markers, circles, map type and layers the map screen sets, and
// draws nothing. The shrunk build's names mapview.MapController, map.MapController, map.MapState and
// a4.b_2 are this one class.
package mapview;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import mapobjects.MapCircle;
import mapobjects.MapMarker;
import support.CameraMoveCallback;

public final class MapController {
    /** The markers and circles on the map, in the order they were added. */
    public final List<MapMarker> markers = new ArrayList<>();
    public final List<MapCircle> circles = new ArrayList<>();
    public MapStyleOptions mapStyle;
    public boolean buildingsEnabled = true;
    public boolean trafficEnabled;
    private int mapType = 1;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private CameraMoveCallback listener;

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Moves the camera at once; the camera-move listener hears of it, as with the real map. */
    public void moveCamera(UnaryOperator<CameraPosition> update) {
        camera = update.apply(camera);
        if (listener != null) {
            listener.onCameraMove();
        }
    }

    public MapMarker addMarker(MarkerOptions options) {
        MapMarker marker = new MapMarker(options, markers);
        markers.add(marker);
        return marker;
    }

    public MapCircle addCircle(CircleOptions options) {
        MapCircle circle = new MapCircle(options, circles);
        circles.add(circle);
        return circle;
    }

    public void clear() {
        markers.clear();
        circles.clear();
    }

    /** setOnCameraMoveListener. */
    public void setListener(CameraMoveCallback listener) {
        this.listener = listener;
    }

    /** 1 normal, 2 satellite, 3 terrain, 4 hybrid. */
    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setMapStyle(MapStyleOptions style) {
        mapStyle = style;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }
}
