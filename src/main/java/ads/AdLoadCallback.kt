package ads

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import api.InterstitialAdListener
import factory.AdsFactory

/**
 * A full-screen ad load (kind 0 interstitial, 1 app-open) over the ad networks in turn: when one
 * network fails, the next one in the iterator is tried.
 */
class AdLoadCallback(
    val listener: Any?,
    val index: Int,
    val helper: AdsHelper,
    val context: Context,
    val factories: MutableListIterator<AdsFactory>,
    val kind: Int
) {
    fun onLoadFailed(error: String) {
        if (kind == 0) {
            helper.loadInterstitialAd(context as AppCompatActivity, factories, listener as InterstitialAdListener?)
        } else {
            helper.loadAppOpen(context, factories, listener as AdLoadCallback?)
        }
    }
}
