// Stand-in for the maker's ad library: the native-ad group and its slots (the guide screen calls
// them BannerAdLoader / bannerAds / BannerAd). No native ad is ever loaded here.
package nativead

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.FrameLayout

import ads.NativeLoadCallback
import components.Component

class NativeAdGroup : Component() {
    val slots = SparseArray<NativeAdSlotImpl>()
    val bannerAds: SparseArray<NativeAdSlotImpl> get() = slots
}

open class NativeAdSlotImpl(val type: Int) : Component() {
    fun loadAd(context: Context, container: FrameLayout, layout: String, platformType: Int, style: Int, callback: NativeLoadCallback) {}

    fun destroy(container: ViewGroup) {}
}

class CustomNativeAdSlot : NativeAdSlotImpl(0)
