package permission

/**
 * What a permission request reports back: onGranted(requestCode) once every asked permission is
 * held, else onDenied(requestCode, the denied ones).
 */
class PermissionRequest {
    var onGranted: ((Int) -> Any?)? = null
    var onDenied: ((Int, List<PermissionInfo>) -> Any?)? = null
}
