package ads

import android.app.Activity
import listener.InterstitialShowListener

/**
 * The full-screen callback of a shown interstitial, handing its end to the caller's listener.
 */
class InterstitialShowCallback(
    val listener: InterstitialShowListener?,
    val preload: Boolean,
    val helper: AdsHelper,
    val activity: Activity
)
