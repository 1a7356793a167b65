package focus

import ads.AdsCallback
import androidx.appcompat.app.AppCompatActivity
import app.ads.util.AdsUtils

/**
 * The guide screen's name for AdsUtils.initializeAds: the ad consent, then the listener.
 */
object WindowFocusHelper {
    @JvmStatic
    fun onFocused(activity: AppCompatActivity, listener: AdsCallback) = AdsUtils.initializeAds(activity, listener)
}
