package ads

import android.app.Application
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import util.AppUtils

/**
 * The screens' ad calls, over the app's AdsHelper.
 */
object AdsManager {
    /**
     * Shows an interstitial when one is due and ready; when none is shown, runs then at once.
     */
    @JvmStatic
    fun runWithAd(activity: AppCompatActivity, then: () -> Any?) {
        if (!AppUtils.getAdsHelper(activity.application).showInterstitial(activity)) {
            then()
        }
    }

    /**
     * Loads a banner into the container of an activity's screen; onShown is the caller's, for an
     * ad once it shows.
     */
    @JvmStatic
    fun showBanner(host: Any?, container: ViewGroup, onShown: Any?) {
        val activity = container.context as? AppCompatActivity ?: return
        AppUtils.getAdsHelper(activity.application).loadBanner(activity, container)
    }

    /**
     * Releases the banner of the container.
     */
    @JvmStatic
    fun releaseBanner(container: ViewGroup) {
        AppUtils.getAdsHelper(container.context.applicationContext as Application).removeBannerAd(container, 200)
    }
}
