package app.ads

import ads.AdsManager
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

/**
 * The Qibla compass screen's names for the AdsManager calls.
 */
object AdsUtils {
    @JvmStatic
    fun showBanner(host: Any?, container: ViewGroup, onShown: Any?) = AdsManager.showBanner(host, container, onShown)

    @JvmStatic
    fun showInterstitial(activity: AppCompatActivity, then: () -> Any?) = AdsManager.runWithAd(activity, then)

    @JvmStatic
    fun destroyBanner(container: ViewGroup) = AdsManager.releaseBanner(container)
}
