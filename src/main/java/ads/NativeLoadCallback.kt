package ads

import android.content.Context
import android.widget.FrameLayout
import api.NativeAdListener
import factory.AdsFactory

/**
 * A native-ad load over the ad networks in turn: when one network fails, the next one in the
 * iterator is tried for the same container.
 */
class NativeLoadCallback(
    val listener: NativeAdListener?,
    val index: Int,
    val helper: AdsHelper,
    val context: Context,
    val factoryIterator: MutableListIterator<AdsFactory>,
    val container: FrameLayout,
    val layout: String,
    val style: Int,
    val platformType: Int
) {
    fun onLoadFailed(error: String) {
        helper.loadNativeAd(context, factoryIterator, container, layout, style, platformType, listener)
    }
}
