package app.ads.util

import ads.AdsCallback
import androidx.appcompat.app.AppCompatActivity

/**
 * What follows the ad consent of a screen (kind 11: AdsUtils.initializeAds): run() once ads may
 * go on tells the screen's listener.
 */
class NextAction(val kind: Int, val activity: AppCompatActivity, val listener: AdsCallback) : AdsCallback {
    fun run() = onReady()

    override fun onReady() = listener.onReady()

    override fun onMessage(message: String?) = listener.onMessage(message)
}
