// Stand-in for the maps SDK's SupportMapFragment (it needs Play services): a plain fragment, put at
// R.id.map by the layout, that holds a stand-in map and hands it to getMapAsync's callback on the
// main thread. It shows nothing.
package mapfragment;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import mapview.MapController;
import support.MapReadyCallback;

public class MapFragmentDelegate extends Fragment {
    public final MapController map = new MapController();

    public void getMapAsync(MapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
