// Stand-in for the maps SDK's GoogleMap.OnCameraMoveListener.
package support;

public interface CameraMoveCallback {
    void onCameraMove();
}
