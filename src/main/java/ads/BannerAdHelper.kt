package ads

import android.view.ViewGroup

/**
 * The prayer-times screen's names for the AdsManager banner calls.
 */
object BannerAdHelper {
    @JvmStatic
    fun load(host: Any?, container: ViewGroup, onShown: Any?) = AdsManager.showBanner(host, container, onShown)

    @JvmStatic
    fun destroy(container: ViewGroup) = AdsManager.releaseBanner(container)
}
