package permission

/**
 * What a permission request reports back: onGranted(requestCode) once every asked permission is
 * held, else onDenied(requestCode, the denied ones). granted and denied are the same hooks under
 * the names the Qibla screen uses.
 */
class PermissionRequest {
    var onGranted: ((Int) -> Any?)? = null
    var onDenied: ((Int, List<PermissionInfo>) -> Any?)? = null
    var granted by this::onGranted
    var denied by this::onDenied
}
