package ads

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

/**
 * The settings and digital-compass screens' names for the AdsManager calls.
 */
object AdHelper {
    @JvmStatic
    fun loadAd(host: Any?, container: ViewGroup, onShown: Any?) = AdsManager.showBanner(host, container, onShown)

    @JvmStatic
    fun showBannerAd(host: Any?, container: ViewGroup, onShown: Any?) = AdsManager.showBanner(host, container, onShown)

    @JvmStatic
    fun showSensorsDialog(activity: AppCompatActivity, then: () -> Any?) = AdsManager.runWithAd(activity, then)

    @JvmStatic
    fun showInterstitialAd(activity: AppCompatActivity, then: () -> Any?) = AdsManager.runWithAd(activity, then)

    @JvmStatic
    fun destroyAd(container: ViewGroup) = AdsManager.releaseBanner(container)

    @JvmStatic
    fun adRelease(container: ViewGroup) = AdsManager.releaseBanner(container)
}
