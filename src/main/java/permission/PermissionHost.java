package permission;

/** A screen that asks for permissions and is handed to the denial callbacks. */
public interface PermissionHost {
}
