package support

import ads.AdsManager
import android.view.ViewGroup

/**
 * The map screen's names for the AdsManager banner calls.
 */
object BannerAdHelper {
    @JvmStatic
    fun showBanner(host: Any?, container: ViewGroup, onShown: Any?) = AdsManager.showBanner(host, container, onShown)

    @JvmStatic
    fun destroyBanner(container: ViewGroup) = AdsManager.releaseBanner(container)
}
