package lc

import android.content.res.Resources

/** dp to pixels on the device's display. */
object DimenUtils {
    @JvmStatic
    fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density
}
