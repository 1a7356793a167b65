// Stand-in for the maker's ad library: the app-open group, its slot and the full-screen callback.
// No app-open ad is ever loaded here (isAdAvailable is false).
package openad

import android.content.Context
import android.util.SparseArray

import ads.AdLoadCallback
import com.google.android.gms.internal.ads.pc_2
import components.Component

class AppOpenAdGroup : Component() {
    @JvmField
    val slots = SparseArray<AppOpenAdSlot>()
}

class AppOpenAdSlot : Component() {
    @JvmField
    var isLoading = false
    var isShowing = false
    val appOpenAd: pc_2? = null

    fun isAdAvailable(context: Context): Boolean = appOpenAd != null

    fun prepare(context: Context) {}

    fun loadAd(context: Context, callback: AdLoadCallback) {}

    fun loadAdWithUnitId(context: Context, unitId: String?, callback: AdLoadCallback, fallback: () -> Unit) {}

    companion object {
        @JvmStatic
        fun getUnitId(context: Context, slotId: Int): String? = null
    }
}

class FullScreenCallback(val kind: Int, val first: Any?, val second: Any?)
