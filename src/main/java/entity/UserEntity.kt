package entity

/**
 * The registered install: one row of table user.
 */
class UserEntity(val userId: String, var lastTime: Long) {
    var appName: String? = null
    var appVersion: String? = null
}
