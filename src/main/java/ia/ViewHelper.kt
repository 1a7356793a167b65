package ia

import ads.AdsManager
import android.view.ViewGroup

/**
 * The level screen's names for the AdsManager banner calls.
 */
object ViewHelper {
    @JvmStatic
    fun attach(host: Any?, container: ViewGroup, onShown: Any?) = AdsManager.showBanner(host, container, onShown)

    @JvmStatic
    fun detach(container: ViewGroup) = AdsManager.releaseBanner(container)
}
