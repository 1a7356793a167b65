// Stand-in for the maps SDK's CameraUpdateFactory (the real one needs Play services): each update
// is the change it makes to the stand-in map's camera.
package camera;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.function.UnaryOperator;

public final class CameraUpdates {
    public static UnaryOperator<CameraPosition> newCameraPosition(CameraPosition position) {
        return camera -> position;
    }

    /** Keeps zoom, tilt and bearing. */
    public static UnaryOperator<CameraPosition> newLatLng(LatLng target) {
        return camera -> new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
    }
}
