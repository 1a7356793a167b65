// Stand-in for the maker's ad library's interfaces: an application that takes ads implements
// AdsApplication (this app does not), the listeners mark who hears of ad events.
package api

interface AdsApplication {
    fun canShowAd(): Boolean
}

interface AppOpenAdShowListener

interface BannerAdListener

interface InterstitialAdListener

interface NativeAdListener
