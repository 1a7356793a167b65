package geometry

/** A rotation as the quaternion (x, y, z, w). */
class Quaternion(x: Float, y: Float, z: Float, w: Float) {
    val components = floatArrayOf(x, y, z, w)

    /** A copy of the components, free to change. */
    fun toArray(): FloatArray = components.clone()

    companion object {
        @JvmField
        val IDENTITY = Quaternion(0f, 0f, 0f, 1f)
    }
}
