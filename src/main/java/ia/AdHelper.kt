package ia

import ads.AdsManager
import android.view.ViewGroup

/**
 * The sensors screen's names for the AdsManager banner calls.
 */
object AdHelper {
    @JvmStatic
    fun loadAd(host: Any?, container: ViewGroup, onShown: Any?) = AdsManager.showBanner(host, container, onShown)

    @JvmStatic
    fun destroyAd(container: ViewGroup) = AdsManager.releaseBanner(container)
}
