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
    val factoryIterator: MutableListIterator<AdsFactory>,
    val kind: Int
) {
    fun onLoadFailed(error: String) {
        if (kind == 0) {
            helper.loadInterstitialAd(context as AppCompatActivity, factoryIterator, listener as InterstitialAdListener?)
        } else {
            helper.loadAppOpen(context, factoryIterator, listener as AdLoadCallback?)
        }
    }
}
