package permission

/** One permission that a request found denied. */
class PermissionInfo(@JvmField val name: String)
