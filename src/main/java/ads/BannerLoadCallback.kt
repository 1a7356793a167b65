package ads

import android.content.Context
import android.view.ViewGroup
import api.BannerAdListener
import factory.AdsFactory

/**
 * A banner load over the ad networks in turn: when one network fails, the next one in the iterator
 * is tried for the same container and slot.
 */
class BannerLoadCallback(
    val listener: BannerAdListener?,
    val index: Int,
    val helper: AdsHelper,
    val context: Context,
    val factoryIterator: MutableListIterator<AdsFactory>,
    val container: ViewGroup,
    val bannerId: Int,
    val tag: String,
    val gravity: Int,
    val x: Int,
    val y: Int
) {
    fun onLoadFinished(adView: Any?) {}

    fun onLoadFailed(error: String) {
        helper.loadBannerAd(context, factoryIterator, container, bannerId, tag, gravity, x, y, listener)
    }
}
