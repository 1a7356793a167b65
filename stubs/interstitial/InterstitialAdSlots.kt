// Stand-in for the maker's ad library: the interstitial group and its slots. No interstitial is
// ever loaded here (interstitialAd stays null, isLoading false).
package interstitial

import android.app.Activity
import android.content.Context
import android.util.SparseArray

import ads.AdLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import components.Component

class InterstitialAdGroup : Component() {
    val slots = SparseArray<InterstitialAdSlot>()
}

class InterstitialAdSlot(val type: Int) : Component() {
    val interstitialAd: InterstitialAd? = null
    var isLoading = false

    fun getUnitId(activity: Activity, appId: Int, slotId: Int): String? = null

    fun prepare(context: Context) {}

    fun loadAd(activity: Activity, callback: AdLoadCallback) {}

    fun loadAdWithUnitId(activity: Activity, unitId: String?, callback: AdLoadCallback, fallback: () -> Unit) {}
}
