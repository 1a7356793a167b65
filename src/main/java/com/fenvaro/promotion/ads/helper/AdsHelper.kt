/*
 * Sets up the ad sources and serves banner, interstitial and app-open ads, and falls back to an
 * in-house promotion screen when no interstitial is shown. At construction the class fills
 * adConfigs (only when the application is an AdsConfigProvider) and registers itself for activity
 * and process lifecycle events; each process ON_START posts an app-open load. Every load method
 * walks adConfigs with a shared list iterator and hands that iterator, with its index, to a
 * callback object. The show paths read the same ad-unit maps, and showPromotionInterstitial keeps
 * its pacing in frequencyCap. resetAdState clears this shared state and destroys every loaded ad
 * type.
 */
package com.fenvaro.promotion.ads.helper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner

import action.ActionCallback

import adclient.FullScreenCallbackWrapper

import admob.AdMobSource

import adview.BannerAdView

import appopen.FullScreenCallback

import banner.BannerAdType
import banner.BannerAdUnit
import banner.BannerAdUnitVariant

import bannerview.BannerAdHolder

import callbacks.ActivityLifecycleCallbacksImpl
import callbacks.InterstitialShowListener

import com.google.android.gms.ads.AdActivity
import com.google.android.gms.internal.ads.eo
import com.google.android.gms.internal.ads.q1_2
import com.google.android.gms.internal.ads.ug

import config.AdsDefaults
import config.BannerLoadCallback
import config.IAdsHelperConfig

import consent.ConsentComponent
import consent.ConsentInformationImpl
import consent.ConsentInformationProvider

import fallback.AppOpenLoadFallback
import fallback.BannerLoadFallback
import fallback.InterstitialLoadFallback

import fullscreen.InterstitialAdType
import fullscreen.InterstitialAdUnit

import holder.ConfigHolder

import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean

import listener.AdsConfigProvider
import listener.AppOpenAdsListener
import listener.BannerAdsListener
import listener.InterstitialAdsListener

import loader.AdLoadCallback

import nativead.AdUnitGroup
import nativead.NativeAdUnit
import nativead.NativeAdUnitVariant

import net.fenvaro.android.xmlparser.activity.ExitRateActivity
import net.fenvaro.android.xmlparser.activity.PromotionInterstitialActivity
import net.fenvaro.android.xmlparser.activity.ReInstallActivity
import net.fenvaro.android.xmlparser.application.AbstractApplication
import net.fenvaro.android.xmlparser.feedback.FeedbackActivity
import net.fenvaro.android.xmlparser.gift.GiftWithGameActivity
import net.fenvaro.android.xmlparser.utils.AppUtils

import privacy.AdsPrivacyConfig

import promotion.PromotionData

import retry.Backoff

import rewarded.RewardedAdUnit

import screen.PromotionScreenActivity

import show.AppOpenShowCallback

import source.AdsSource

/**
 * Observes the process lifecycle; the constructor must run on the main thread, because it calls
 * ProcessLifecycleOwner's addObserver, which requires the main thread.
 */
class AdsHelper(private val application: Application) : LifecycleEventObserver {
    companion object {
        @JvmField
        val DEFAULT_CONFIG = ConfigHolder(7, false).apply {
            value = AdsDefaults.DEFAULT
        }

        @JvmStatic
        fun loadAppOpen(helper: AdsHelper) {
            if (helper.canShowAds()) {
                if (helper.enabled) {
                    helper.resumeHandled = true
                    helper.loadAppOpenAd(helper.application, helper.adConfigs.listIterator(), null)
                }
            } else return
        }

        @JvmStatic
        fun loadInterstitials(helper: AdsHelper, context: Context) {
            if (helper.adConfigs.isNotEmpty()) {
                helper.loadInterstitialAd(
                    context, helper.adConfigs.listIterator(), null
                )
            }
        }

        @JvmStatic
        fun showAppOpenAd(helper: AdsHelper, activity: Activity) {
            if (helper.canShowAds()) {
                for (adConfig in helper.adConfigs) {
                    adConfig as AdMobSource
                    val ad = AdMobSource.appOpenAdType ?: continue
                    val banner = ad.ads[500, null] ?: continue

                    if (banner.isAdAvailable(activity)) {
                        if (ad.ads[500, null] != null) {
                            FrameLayout(activity)
                            helper.displayAppOpenAd(activity, null)
                        } else {
                            val intent = Intent(activity, AppOpenAdsActivity::class.java)
                            activity.startActivityForResult(
                                intent, 4369
                            )
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun showPromotionInterstitial(
            helper: AdsHelper,
            activity: Activity,
            listener: ActionCallback?,
            flags: Int
        ): Boolean {
            // Bit 8 of flags drops the caller's listener; for example, flags = 9 gives callback =
            // null, while flags = 1 keeps the listener.
            val callback = if ((flags and 8) != 0) {
                null
            } else {
                listener
            }
            val hasAd = helper.isInterstitialLoaded()
            val app = helper.application
            // True only when the application implements IAdsHelperConfig, the first promotion app
            // is present, and its "<package>.icon_bannerPath" file already exists in filesDir; it
            // gates the first promotion when the counter is 0.
            val promoAvailable =
                if (app is IAdsHelperConfig) {
                    val apps = PromotionData.promotionApps

                    if (apps != null && apps.isNotEmpty()) {
                        val packInfo = apps[0]
                        if (packInfo != null) {
                            val path: String = packInfo.packageName + ".icon_bannerPath"
                            val file1 = File(activity.filesDir, path)
                            file1.exists()
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else false

            // The counter pair paces interstitials: with b = 2 and a = 1, 1 % 2 != 0, so a becomes
            // 2 and the ad is skipped; on the next call 2 % 2 == 0, so b becomes 3, a resets to 1
            // and the ad is shown. After each show the gap grows by one call.
            val freq = helper.frequencyCap
            // When the interstitial is skipped by the frequency cap, the promotion dialog is tried instead
            run frequency@{
                // Inside this branch the method either shows an interstitial and returns true,
                // returns false, or leaves the block early to try the promotion.
                if (hasAd) {
                    // With b == 0 (first use) or b == 1, the modulo test passes at once, so the
                    // interstitial is shown and b grows.
                    if (freq.b == 0) {
                        freq.b += 1
                        freq.a = 1
                    } else if (freq.a % freq.b != 0) {
                        freq.a += 1
                        return@frequency
                    } else {
                        freq.b += 1
                        freq.a = 1
                    }
                    // The counters have already advanced at this point, so a false here still uses
                    // up this turn of the pacing.
                    if (!helper.isInterstitialLoaded()) {
                        return false
                    }
                    // The listener carries the filtered callback, the helper and the activity into
                    // the full-screen callback attached after show.
                    val admobListener = InterstitialShowListener().apply {
                        this.listener = callback
                        active = true
                        this.helper = helper
                        this.activity = activity
                    }
                    for (config2 in helper.adConfigs) {
                        val entry = config2.getAdType(1)
                        if (entry is InterstitialAdType) {
                            val servesAnInterstitialAd = entry.ads[100, null]
                            if (servesAnInterstitialAd != null) {
                                val app2 = activity.application
                                // The application is cast to AbstractApplication whenever it is an
                                // AdsConfigProvider, so such an application must extend
                                // AbstractApplication; sources are skipped while ads are not
                                // allowed.
                                if (app2 is AdsConfigProvider && !(app2 as AbstractApplication).isAdsAllowed()) {
                                    continue
                                }
                                val ad = servesAnInterstitialAd.interstitialAd
                                if (ad != null) {
                                    // The ad is shown before its full-screen callback is attached.
                                    // A RemoteException while attaching is logged, and true is
                                    // still returned because show has already been called.
                                    ad.show(activity)
                                    val fullScreenCallback = FullScreenCallback(admobListener, 1, servesAnInterstitialAd)
                                    try {
                                        (ad as ug).c?.setFullScreenCallback(FullScreenCallbackWrapper(fullScreenCallback))
                                        return true
                                    } catch (e: RemoteException) {
                                        eo.g("#007 Could not call remote method.", e)
                                        return true
                                    }
                                }
                            }
                        } else continue
                    }
                    // Reached when no source had a loaded interstitial unit 100; no promotion is
                    // tried in that case.
                    return false
                }
                // Without a loaded ad, the counter still advances between multiples of b, so
                // pacing continues while nothing is loaded.
                if (freq.b != 0) {
                    if (freq.a % freq.b != 0) {
                        freq.a++
                    }
                }
            }
            // When c is set, the promotion fallback is switched off entirely.
            if (freq.c) {
                return false
            }
            // A counter of 0 means pacing has never started; the first promotion needs
            // promoAvailable, and it then sets b and a. Later calls pass only when a equals
            // freq.a().
            if (freq.a == 0) {
                if (!promoAvailable) {
                    return false
                }
                freq.b += 1
                freq.a = freq.a()
            } else if (freq.a != freq.a()) {
                return false
            }
            if (app !is IAdsHelperConfig) {
                return false
            }
            // Wraps the filtered callback; the wrapper reaches the promotion activity through a
            // static field at the end of this method.
            val closeCallback = ActionCallback(callback, 14)
            if (PromotionData.shouldSkipPromotion(activity)) {
                return false
            }
            val promotionApps = PromotionData.promotionApps
            // The promotion needs a non-empty app list and the "com.android.vending" package
            // installed on the device.
            if (promotionApps == null || promotionApps.isEmpty() ||
                !AppUtils.isAppInstalled(activity, "com.android.vending")
            ) {
                return false
            }
            val promotionApp = promotionApps[0]
            // The app never promotes itself, and it never promotes an entry with a blank package
            // name.
            if (promotionApp == null || TextUtils.equals(promotionApp.packageName, activity.packageName) ||
                TextUtils.isEmpty(promotionApp.packageName)
            ) {
                return false
            }
            // The default SharedPreferences are cached in PromotionData the first time they are
            // needed.
            val prefs = PromotionData.preferences
                ?: PreferenceManager.getDefaultSharedPreferences(activity).also { PromotionData.preferences = it }
            // When the promoted package changes, its show count is reset to 0 under the new name.
            // The next step then stores 1, so after any launch the count for the current package
            // is 1.
            if (promotionApp.packageName != prefs.getString("start_dialog_packagename", "")) {
                val editor = prefs.edit()
                editor.putInt("start_dialog_times", 0)
                editor.putString("start_dialog_packagename", promotionApp.packageName)
                editor.apply()
            }
            if (prefs.getInt("start_dialog_times", 0) != 1) {
                prefs.edit().putInt("start_dialog_times", 1).apply()
            }
            var index: Int
            val withoutBanner: Boolean
            // Picks a banner slot. If both URLs are empty, slot 0 is used with no banner. If both
            // URLs are set, a time-seeded index is drawn from 0..1, or from 0..2 when
            // fallbackContent is present; index 2 means no banner. If only one URL is set, the
            // index comes from 0..1, and index 1 means no banner only when fallbackContent is
            // present.
            if (TextUtils.isEmpty(promotionApp.bannerUrl) && TextUtils.isEmpty(promotionApp.secondBannerUrl)) {
                index = 0
                withoutBanner = true
            } else if (!TextUtils.isEmpty(promotionApp.bannerUrl) && !TextUtils.isEmpty(promotionApp.secondBannerUrl)) {
                val options = booleanArrayOf(false, false, !TextUtils.isEmpty(promotionApp.fallbackContent))
                index = Random(System.currentTimeMillis())
                    .nextInt(if (TextUtils.isEmpty(promotionApp.fallbackContent)) 2 else 3)
                withoutBanner = options[index]
            } else {
                val options = booleanArrayOf(false, !TextUtils.isEmpty(promotionApp.fallbackContent))
                index = Random(System.currentTimeMillis()).nextInt(2)
                withoutBanner = options[index]
            }
            // These defaults apply only when withoutBanner is true: the first banner file and
            // bannerUrl.
            var bannerPath = promotionApp.packageName + ".icon_bannerPath"
            var banner = promotionApp.bannerUrl
            if (!withoutBanner) {
                val banners = arrayOf(banner, promotionApp.secondBannerUrl)
                val bannerPaths = arrayOf(
                    promotionApp.packageName + ".icon_bannerPath",
                    promotionApp.packageName + ".icon_bannerPath2"
                )
                // If the chosen slot has no URL, the other slot is used; for example, with only
                // secondBannerUrl set and index 0, index becomes 1 and the path becomes
                // "<package>.icon_bannerPath2".
                if (TextUtils.isEmpty(banners[index])) {
                    if (index == 0) {
                        index++
                    } else {
                        index--
                    }
                }
                banner = banners[index]
                bannerPath = bannerPaths[index]
            }
            // The chosen banner file must already exist locally, or nothing is shown and false is
            // returned.
            if (!File(activity.filesDir, bannerPath).exists()) {
                return false
            }
            val icon = promotionApp.iconUrl
            val title = promotionApp.title
            val descKey = promotionApp.descKey
            val description = promotionApp.description
            val packageName = promotionApp.packageName
            val bannerUrl = promotionApp.bannerUrl
            // The close callback travels through a static field rather than the intent, so it must
            // be assigned before startActivity.
            PromotionInterstitialActivity.closeCallback = closeCallback
            val intent = Intent(activity, PromotionInterstitialActivity::class.java)
            intent.putExtra("path", bannerPath)
            intent.putExtra("icon", icon)
            intent.putExtra("title", title)
            intent.putExtra("desc_key", descKey)
            intent.putExtra("desc", description)
            intent.putExtra("package_name", packageName)
            // "banner" holds the chosen URL, while "banner_path" always holds the first bannerUrl,
            // whichever slot was chosen.
            intent.putExtra("banner", banner)
            intent.putExtra("banner_path", bannerUrl)
            intent.putExtra("without_banner", withoutBanner)
            activity.startActivity(intent)
            return true
        }
    }

    /**
     * Private preferences file; it holds the app_open_time counter that is read on ON_CREATE and
     * written by resetAdState.
     */
    @Suppress("DEPRECATION")
    private val preferences = application.getSharedPreferences(
        "ads_helper_config", Context.MODE_PRIVATE
    )
    /**
     * Filled only in init when the application is an AdsConfigProvider; otherwise it stays empty,
     * and every load, show and check method finds nothing to do.
     */
    private val adConfigs: MutableList<AdsSource> = ArrayList()
    /**
     * Lists AppOpenAdsActivity, the AdMob AdActivity (added once per source) and the promotion
     * activities, as assembled in init.
     */
    private val excludedActivities: MutableList<Class<*>> = ArrayList()
    /**
     * Resolved once at construction through two casts, so the consent component must provide a
     * ConsentInformationImpl or the constructor throws.
     */
    private val consentChecker =
        (ConsentComponent.get(application).informationProvider as ConsentInformationProvider)
            .provide() as ConsentInformationImpl
    /**
     * Starts from the stored "app_open_time" on process ON_CREATE; resetAdState increments it and
     * saves it back.
     */
    private var appOpenCount = 0
    private val loadingFlag = AtomicBoolean(false)
    private val enabled = true

    /**
     * Replaced by a fresh instance in init and in resetAdState: built with 3 for IAdsHelperConfig
     * applications, otherwise with configLevel.
     */
    private var frequencyCap: q1_2
    /**
     * 3 when the application is an AdsConfigProvider, 4 otherwise; it is only used to build
     * frequencyCap.
     */
    private val configLevel: Int
    private val backoff = Backoff(0, 0, 1)

    private var activityRef: WeakReference<Activity>? = null
    /**
     * resetAdState destroys this holder's ad view and clears the container below it.
     */
    private var openAdHolder: BannerAdHolder? = null
    private var bannerContainer: FrameLayout? = null

    private var resumeHandled = false
    private var appOpenShown = false
    private var interstitialLoaded = false
    private var webViewInitialized = false

    private val lifecycleObserver = MutableLiveData(1)

    /**
     * Only an AdsConfigProvider application gets a source. Its ad types are keyed 0 for banner, 1
     * for interstitial, 2 for native and 3 for rewarded, with units 200–206, 100/102/103, 300–306
     * and 308, and 400. The load and show paths use banner 200, interstitial 100 and app-open 500.
     */
    init {
        if (application is AdsConfigProvider) {
            adConfigs.clear()
            configLevel = 3
            val country = Locale.getDefault().country
            val countryCode = country.uppercase(Locale.getDefault())
            if (!TextUtils.isEmpty(countryCode)) {
                TextUtils.equals("RU", countryCode)
            }
            val sources = ArrayList<AdsSource>()
            val adMobSource: AdsSource = AdMobSource()
            val adTypes = adMobSource.adTypes
            val bannerType = BannerAdType()
            val bannerAds = bannerType.ads
            bannerAds.put(200, BannerAdUnit(0))
            bannerAds.put(201, BannerAdUnit(5))
            bannerAds.put(202, BannerAdUnit(4))
            bannerAds.put(203, BannerAdUnit(2))
            bannerAds.put(204, BannerAdUnit(3))
            bannerAds.put(205, BannerAdUnit(1))
            bannerAds.put(206, BannerAdUnitVariant(1))
            adTypes.put(0, bannerType)
            val interstitialType = InterstitialAdType()
            val interstitialAds = interstitialType.ads
            interstitialAds.put(100, InterstitialAdUnit(0))
            interstitialAds.put(102, InterstitialAdUnit(1))
            interstitialAds.put(103, InterstitialAdUnit(2))
            adTypes.put(1, interstitialType)
            val nativeGroup = AdUnitGroup(0)
            val nativeUnits = nativeGroup.units
            nativeUnits.put(301, NativeAdUnit())
            nativeUnits.put(302, NativeAdUnit())
            nativeUnits.put(303, NativeAdUnit())
            nativeUnits.put(300, NativeAdUnit())
            nativeUnits.put(304, NativeAdUnit())
            nativeUnits.put(308, NativeAdUnit())
            nativeUnits.put(305, NativeAdUnitVariant())
            nativeUnits.put(306, NativeAdUnit())
            adTypes.put(2, nativeGroup)
            val rewardedGroup = AdUnitGroup(1)
            rewardedGroup.units.put(400, RewardedAdUnit())
            adTypes.put(3, rewardedGroup)
            sources.add(adMobSource)
            excludedActivities.clear()
            excludedActivities.add(AppOpenAdsActivity::class.java)
            for (source in sources) {
                adConfigs.add(source)
                excludedActivities.addAll(arrayOf<Class<*>>(AdActivity::class.java).asList())
            }
            // This cast throws unless the application extends AbstractApplication.
            application as AbstractApplication
            val promotionActivities = ArrayList<Class<*>>()
            promotionActivities.add(PromotionScreenActivity::class.java)
            promotionActivities.add(GiftWithGameActivity::class.java)
            promotionActivities.add(ExitRateActivity::class.java)
            promotionActivities.add(FeedbackActivity::class.java)
            promotionActivities.add(ReInstallActivity::class.java)
            excludedActivities.addAll(promotionActivities)
        } else {
            configLevel = 4
        }
        // Both branches cast the same way; IAdsHelperConfig applications always get 3, regardless
        // of configLevel.
        frequencyCap = if (application is IAdsHelperConfig) {
            application as AbstractApplication
            q1_2(3)
        } else {
            q1_2(configLevel)
        }
        // Registration comes last, after every field has been initialized, because callbacks may
        // reach this helper as soon as they are registered.
        application.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksImpl(this, 1))
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // ProcessLifecycleOwner sends ON_CREATE once per process, so the stored count is
            // loaded a single time.
            Lifecycle.Event.ON_CREATE -> {
                appOpenCount = preferences.getInt(
                    "app_open_time", 0
                )
            }

            // ON_START fires each time the app returns to the foreground; the load is posted 100
            // ms later on the main looper instead of running inline.
            Lifecycle.Event.ON_START -> {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    loadAppOpen(this)
                }, 100)
            }

            else -> {}
        }

    }

    /**
     * Either of two checks is enough; consent is consulted only when the first check fails. The
     * AdsPrivacyConfig branch does not change the result.
     */
    fun canShowAds(): Boolean {
        val app = application
        if (app is AdsPrivacyConfig) {
            app.javaClass
        }
        return com.bumptech.glide.d.m(app) || consentChecker.canRequestAds()
    }

    /**
     * Always requests banner unit 200 with an empty unit id, -1 and zero size limits, starting
     * from the first source.
     */
    fun showBanner(context: Context, container: ViewGroup) {
        if (adConfigs.isNotEmpty()) {
            loadBannerAd(
                context,
                adConfigs.listIterator(),
                container,
                200,
                "",
                -1,
                0,
                0,
                null
            )
        }
    }


    /**
     * Tries one source per call. The callback receives the iterator, this source's index and every
     * argument, the state needed to call this method again for the next source.
     */
    fun loadBannerAd(
        context: Context,
        iterator: MutableListIterator<AdsSource>,
        reference: ViewGroup,
        adType: Int,
        unitId: String,
        p6: Int,
        maxWidth: Int,
        maxHeight: Int,
        op: BannerAdsListener?
    ) {
        if (!this.canShowAds()) return

        if (iterator.hasNext()) {
            val index = iterator.nextIndex()
            val adConfig = iterator.next()

            // If the source has no banner type, the method returns without notifying op, and the
            // iterator has already moved past this source.
            val ad = adConfig.getAdType(0) as? BannerAdType ?: return

            val currentOp = BannerLoadCallback(
                op,
                index,
                this,
                context,
                iterator,
                reference,
                adType,
                unitId,
                p6,
                maxWidth,
                maxHeight
            )

            val targetAd = ad.ads[adType, null]
            if (targetAd != null) {
                val app = context.applicationContext
                if (app is Application) {
                    // When ads are disallowed, the callback gets onResult(null) instead of a
                    // failure.
                    if (app is AdsConfigProvider && !(app as AbstractApplication).isAdsAllowed()) {
                        currentOp.onResult(null)
                        return
                    }
                }

                val adView = BannerAdView(context).apply {
                    setAdSize(targetAd.getAdSize(context, Int.MIN_VALUE))
                    delegate.adManager.prepare()
                }
                // The container is recorded before loading; removeBanner later removes it and
                // destroys the view stored for it in adViews.
                targetAd.containers.also {
                    it.add(reference)
                }

                // An empty config key means a direct load after prepare; otherwise the unit loads
                // with a BannerLoadFallback that holds the same arguments and callback.
                val (configKey, body) = targetAd.createRequest(context, adView)
                if (TextUtils.isEmpty(configKey)) {
                    targetAd.prepare(context)
                    targetAd.load(context, reference, body, p6, maxWidth, maxHeight, currentOp)
                } else {
                    targetAd.loadWithFallback(reference, body, p6, maxWidth, maxHeight, currentOp,
                        BannerLoadFallback(targetAd, context, reference, body, p6, maxWidth, maxHeight, currentOp, 1))
                }
            } else currentOp.onFailed("Banner " + adType + " not exit")
        }
    }

    /**
     * Unlike the banner path, a disallowed-ads application returns here without calling the
     * listener.
     */
    fun loadInterstitialAd(
        context: Context, iterator: MutableListIterator<AdsSource>, listener: InterstitialAdsListener?
    ) {
        if (!this.canShowAds()) return

        if (iterator.hasNext()) {
            val index = iterator.nextIndex()
            val adConfig = iterator.next()

            val s = adConfig.getAdType(1) as? InterstitialAdType ?: return

            val o = AdLoadCallback(
                listener,
                index,
                this,
                context,
                iterator,
                2
            )

            val ad = s.ads[100, null]
            if (ad != null) {
                val app = context.applicationContext
                if (app is Application) {
                    if (app is AdsConfigProvider && !(app as AbstractApplication).isAdsAllowed()) {
                        return
                    }
                }
                // isLoading is set before the load starts; isInterstitialReady reports this flag.
                ad.isLoading = true
                val str = ad.getConfigKey(context)

                if (TextUtils.isEmpty(str)) {
                    ad.prepare(context)
                    ad.load(context, o)
                } else {
                    ad.loadWithFallback(context, str, o, InterstitialLoadFallback(ad, context, o, 1))
                }

            } else o.onFailed("InterstitialAd 100 not exit")

        }
    }

    /**
     * No canShowAds check is made here, so callers such as loadAppOpen must apply it. The source
     * is cast to AdMobSource, and the unit comes from the class-level appOpenAdType.
     */
    fun loadAppOpenAd(
        context: Context, iterator: MutableListIterator<AdsSource>, callback: AdLoadCallback?
    ) {
        if (iterator.hasNext()) {
            val index = iterator.nextIndex()
            val config = iterator.next()

            config as AdMobSource

            val ad = AdMobSource.appOpenAdType ?: return

            val currentO = AdLoadCallback(
                callback,
                index,
                this,
                context,
                iterator,
                3
            )

            val appOpenAd = ad.ads[500, null]
            if (appOpenAd != null) {
                // A unit that is already available or already loading is left alone, so repeated
                // ON_START events start no duplicate loads.
                if (!appOpenAd.isAdAvailable(context) && !appOpenAd.isLoading) {
                    appOpenAd.isLoading = true
                    val str = AppOpenAdUnit.getConfigKey(context, 8320)
                    if (TextUtils.isEmpty(str)) {
                        appOpenAd.prepare(context)
                        appOpenAd.load(context, currentO)
                    } else {
                        appOpenAd.loadWithFallback(context, str, currentO,
                            AppOpenLoadFallback(appOpenAd, context, currentO, 1))
                    }
                }
            } else currentO.onFailed("AppOpenAd 500 not exit")
        }
    }

    fun isAppOpenReady(context: Context): Boolean {
        for (adsSource in adConfigs) {
            adsSource as AdMobSource
            val appOpen = AdMobSource.appOpenAdType ?: continue
            val adConfig = appOpen.ads[500, null] ?: continue
            if (adConfig.isAdAvailable(context)) {
                return true
            }
        }
        return false
    }

    /**
     * True as soon as any source holds a loaded interstitial object for unit 100.
     */
    fun isInterstitialLoaded(): Boolean {
        for (adsSource in adConfigs) {
            val interstitialType = adsSource.getAdType(1) as? InterstitialAdType ?: continue
            val adConfig = interstitialType.ads[100, null] ?: continue
            if (adConfig.interstitialAd != null) return true
        }
        return false
    }

    /**
     * True while unit 100 of any source has isLoading set, which says nothing about whether an ad
     * object exists.
     */
    fun isInterstitialReady(): Boolean {
        for (adsSource in adConfigs) {
            val interstitialType = adsSource.getAdType(1) as? InterstitialAdType ?: continue
            val adConfig = interstitialType.ads[100, null] ?: continue
            if (adConfig.isLoading) {
                return true
            }
        }
        return false
    }

    /**
     * Runs across every source, detaching the container from unit key and destroying its view;
     * units that do not know this container are left unchanged.
     */
    fun removeBanner(reference: ViewGroup, key: Int) {
        for (adsSource in adConfigs) {
            val ad = adsSource.getAdType(0) as? BannerAdType ?: continue
            val act = ad.ads[key, null] ?: continue

            if (act.containers.contains(reference)) {
                act.containers.remove(reference)
            }

            val adBannerView = act.adViews[reference]
            if (adBannerView != null) {
                adBannerView.adView.destroy()
                reference.removeAllViews()
                act.adViews.remove(reference)
            }
        }
    }

    /**
     * isShowing is set before the ad is shown, so a repeated call skips this unit; the full-screen
     * callback is attached only after the show call.
     */
    fun displayAppOpenAd(activity: Activity, operation: AppOpenAdsListener?) {
        for (adsSource in adConfigs) {
            adsSource as AdMobSource
            val appOpenType = AdMobSource.appOpenAdType ?: continue
            val cb = AppOpenShowCallback(
                this, 28, operation
            )
            val ad = appOpenType.ads[500, null] ?: continue
            if (ad.isShowing || !ad.isAdAvailable(activity)) continue
            val appOpenAd = ad.appOpenAd ?: continue
            ad.isShowing = true
            appOpenAd.b(activity)
            appOpenAd.b.v = FullScreenCallback(ad, 0, cb)
        }
    }

    /**
     * Increments and saves the open count, replaces frequencyCap so pacing starts over, clears the
     * loading and shown flags, and destroys the held banner, its container and every ad type in
     * every source. Ads must therefore be loaded again afterwards.
     */
    fun resetAdState() {
        appOpenCount++
        resumeHandled = false
        preferences.edit().putInt(
            "app_open_time", appOpenCount
        ).apply()
        if (application is IAdsHelperConfig) {
            application as AbstractApplication
            frequencyCap = q1_2(3)
        } else {
            frequencyCap = q1_2(configLevel)
        }
        loadingFlag.set(false)
        webViewInitialized = false
        appOpenShown = false
        openAdHolder?.adView?.destroy()
        openAdHolder = null
        bannerContainer?.removeAllViews()
        bannerContainer = null
        for (adsSource in adConfigs) {
            val adTypes = adsSource.adTypes
            val size = adTypes.size()
            for (id in 0..<size) {
                adTypes.valueAt(id).destroy()
            }
        }
    }

    /**
     * A WebView is built on the application context before the sources are initialized. The flag
     * is set only after all sources succeed, so after an exception a later call tries again.
     */
    fun initWebView() {
        val app = application
        if (webViewInitialized) return
        try {
            WebView(app)
            for (adsSource in adConfigs) {
                adsSource.initialize(app)
            }
            webViewInitialized = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
