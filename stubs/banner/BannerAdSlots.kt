// Stand-in for the maker's ad library: the banner group and its slots. No banner is ever loaded
// here, so no container gets an ad view.
package banner

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup

import ads.BannerLoadCallback
import com.google.android.gms.ads.BaseAdView
import components.Component
import wrapper.AdWrapper

class BannerAdGroup : Component() {
    val slots = SparseArray<BannerAdSlot>()
}

open class BannerAdSlot(val type: Int) : Component() {
    val containers = ArrayList<ViewGroup>()
    val adViews = HashMap<ViewGroup, AdWrapper>()

    fun getAdSize(context: Context, width: Int): Any? = null

    fun getUnitIdAndView(context: Context, adView: BaseAdView, appId: Int, slotId: Int): Pair<String?, Any?> = Pair(null, adView)

    fun prepare(context: Context) {}

    fun loadAd(context: Context, container: ViewGroup, view: Any?, gravity: Int, x: Int, y: Int, callback: BannerLoadCallback) {}

    fun loadAdWithUnitId(container: ViewGroup, view: Any?, gravity: Int, x: Int, y: Int, callback: BannerLoadCallback, fallback: () -> Unit) {}
}

class CustomBannerAdSlot(type: Int) : BannerAdSlot(type)
