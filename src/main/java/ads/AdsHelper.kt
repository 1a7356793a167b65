/*
 * Coordinates the app's ads. The constructor builds one ResponseFactory whose sparse-array groups
 * hold banner, interstitial, native and rewarded slots under numeric keys; app-open ads instead
 * live in the shared ResponseFactory.appOpenGroup under key 500. Each load walks adFactories
 * through a MutableListIterator, takes one factory per call and hands the iterator and that
 * factory's index to a callback object, after first passing the canShowAds() consent gate. The
 * show and ready methods only read back what those slots hold. showInterstitial throttles
 * interstitials with a growing FrequencyCap and can fall back to an in-house promotion screen;
 * resetAdState clears the shared state and every group.
 */
package ads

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

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner

import action.PromotionCloseAction
import adclient.FullScreenCallbackWrapper
import adlog.AdLogger
import ads.revenue.ResponseFactory
import api.AdsApplication
import api.AppOpenAdShowListener
import api.BannerAdListener
import api.InterstitialAdListener
import api.NativeAdListener
import banner.BannerAdGroup
import banner.BannerAdSlot
import banner.CustomBannerAdSlot
import device.PackageUtils
import factory.AdsFactory
import interstitial.InterstitialAdGroup
import interstitial.InterstitialAdSlot
import listener.InterstitialShowListener
import nativead.CustomNativeAdSlot
import nativead.NativeAdGroup
import nativead.NativeAdSlotImpl
import openad.AppOpenAdSlot
import openad.FullScreenCallback
import promotion.AppOpenDismissAction
import promotion.PromotionManager
import reward.RewardedAdGroup
import reward.RewardedAdSlot
import screen.PromotionActivity
import util.SingletonHolder
import wrapper.AdWrapper

import com.fenvaro.promotion.ads.helper.AppOpenAdsActivity
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.internal.ads.FrequencyCap
import com.google.android.gms.internal.ads.lk
import com.google.android.ump.UserMessagingPlatform

import consent.ConsentCheck

import executor.BackgroundExecutor

import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import net.fenvaro.android.xmlparser.activity.ExitRateActivity
import net.fenvaro.android.xmlparser.activity.PromotionInterstitialActivity
import net.fenvaro.android.xmlparser.activity.ReInstallActivity
import net.fenvaro.android.xmlparser.feedback.FeedbackActivity
import net.fenvaro.android.xmlparser.gift.GiftWithGameActivity

class AdsHelper(@JvmField val application: Application) : LifecycleEventObserver {
    /**
     * Never assigned in this class. When it is null or its activity has been collected, the
     * delayed show posted on ON_START does nothing.
     */
    var activityRef: WeakReference<Activity>? = null
    var bannerLayout: FrameLayout? = null
    /**
     * Destroyed and cleared by resetAdState. No other method here sets it.
     */
    var openAd: AdWrapper? = null
    /**
     * Loaded from prefs on the process ON_CREATE event. resetAdState increments it and writes it
     * back under the same key, so the count survives restarts.
     */
    var appOpenTime = 0
    /**
     * Guards initSdk so the WebView creation and SDK initialization run at most once until
     * resetAdState clears it. It becomes true as soon as the init coroutines are launched, not
     * when they finish.
     */
    var webViewInit = false
    @JvmField
    var dialogShown = false
    var adShowing = false
    /**
     * Set by loadAppOpenAd before a load starts and cleared by resetAdState.
     */
    var pendingOpenAd = false
    /**
     * A private preferences file used only for the persisted app_open_time counter.
     */
    val prefs = application.getSharedPreferences("ads_helper_config", Context.MODE_PRIVATE)
    @JvmField
    val adFactories = ArrayList<AdsFactory>()
    /**
     * Filled in init with AppOpenAdsActivity, one AdActivity entry per factory and five promotion
     * and feedback screens. It is cleared first, so it holds only this set.
     */
    val activityClasses = ArrayList<Class<*>>()
    @JvmField
    val consentInformation = UserMessagingPlatform.getConsentInformation(application)
    @JvmField
    val initialized = AtomicBoolean(false)
    val enabled = true
    val executor = BackgroundExecutor.create()
    val timer = MutableLiveData(1)
    /**
     * Is 2 for an AdsApplication and 4 otherwise. It is only used as the FrequencyCap argument
     * when the application does not implement IAdsHelperConfig.
     */
    val sdkType: Int
    /**
     * A var because resetAdState replaces it with a fresh cap built by the same rule as init. That
     * restarts the interstitial schedule.
     */
    var frequencyCap: FrequencyCap

    init {
        // Only an AdsApplication gets the factory and its slots. Otherwise adFactories stays empty,
        // so every load, show and ready check below does nothing or returns false.
        if (application is AdsApplication) {
            // Clearing first keeps the list at exactly one factory even though it is filled right
            // below.
            adFactories.clear()
            sdkType = 2
            val country = Locale.getDefault().country.uppercase(Locale.getDefault())
            if (!TextUtils.isEmpty(country)) {
                TextUtils.equals("RU", country)
            }
            val factories = ArrayList<AdsFactory>()
            val factory: AdsFactory = ResponseFactory()
            // The group keys 0 to 3 set here are the ones read back by getGroup(0) for banner, 1
            // for interstitial and 2 for native elsewhere in this class.
            val groups = factory.groups
            val bannerGroup = BannerAdGroup()
            val bannerSlots = bannerGroup.slots
            // Banner keys 200 to 206. loadBanner always asks for 200; loadBannerAd and
            // removeBannerAd accept any key.
            bannerSlots.put(200, BannerAdSlot(0))
            bannerSlots.put(201, BannerAdSlot(5))
            bannerSlots.put(202, BannerAdSlot(4))
            bannerSlots.put(203, BannerAdSlot(2))
            bannerSlots.put(204, BannerAdSlot(3))
            bannerSlots.put(205, BannerAdSlot(1))
            bannerSlots.put(206, CustomBannerAdSlot(1))
            groups.put(0, bannerGroup)
            val interstitialGroup = InterstitialAdGroup()
            val interstitialSlot = InterstitialAdSlot(0)
            val interstitialSlots = interstitialGroup.slots
            // Only key 100 is ever read by the load, show and ready checks in this class.
            interstitialSlots.put(100, interstitialSlot)
            interstitialSlots.put(102, InterstitialAdSlot(1))
            interstitialSlots.put(103, InterstitialAdSlot(2))
            groups.put(1, interstitialGroup)
            val nativeGroup = NativeAdGroup()
            val nativeSlot = NativeAdSlotImpl(4)
            val nativeSlots = nativeGroup.slots
            // Native keys run from 300 to 308, with no 307. loadNativeAd reads only 302.
            nativeSlots.put(301, nativeSlot)
            nativeSlots.put(302, NativeAdSlotImpl(5))
            nativeSlots.put(303, NativeAdSlotImpl(1))
            nativeSlots.put(300, NativeAdSlotImpl(6))
            nativeSlots.put(304, NativeAdSlotImpl(0))
            nativeSlots.put(308, NativeAdSlotImpl(2))
            nativeSlots.put(305, CustomNativeAdSlot())
            nativeSlots.put(306, NativeAdSlotImpl(3))
            groups.put(2, nativeGroup)
            val rewardedGroup = RewardedAdGroup()
            val rewardedSlot = RewardedAdSlot()
            rewardedGroup.slots.put(400, rewardedSlot)
            groups.put(3, rewardedGroup)
            factories.add(factory)
            activityClasses.clear()
            activityClasses.add(AppOpenAdsActivity::class.java)
            // Runs once, since factories holds one item, and adds AdActivity once for it.
            for (item in factories) {
                adFactories.add(item)
                activityClasses.addAll(listOf(AdActivity::class.java))
            }
            val excludedActivities = ArrayList<Class<*>>()
            excludedActivities.add(PromotionActivity::class.java)
            excludedActivities.add(GiftWithGameActivity::class.java)
            excludedActivities.add(ExitRateActivity::class.java)
            excludedActivities.add(FeedbackActivity::class.java)
            excludedActivities.add(ReInstallActivity::class.java)
            activityClasses.addAll(excludedActivities)
        } else {
            sdkType = 4
        }
        // An application implementing IAdsHelperConfig always gets FrequencyCap(2). Any other gets
        // FrequencyCap(sdkType), which is 2 or 4.
        frequencyCap = if (application is IAdsHelperConfig) FrequencyCap(2) else FrequencyCap(sdkType)
        // Each construction registers both observers again, so instances are meant to come from
        // the companion holder.
        application.registerActivityLifecycleCallbacks(AdsActivityLifecycleCallbacks(0, this))
        // ProcessLifecycleOwner sends ON_CREATE once per process and ON_START each time the app
        // returns to the foreground. Both arrive in onStateChanged.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun preloadInterstitialAd(activity: AppCompatActivity) {
        if (adFactories.isNotEmpty()) {
            // Starts at the first factory. No listener is passed, so only the internal
            // AdLoadCallback sees the result.
            loadInterstitialAd(activity, adFactories.listIterator(), null)
        }
    }

    fun loadAppOpenAd() {
        // enabled is a constant true, so only consent decides. loadAppOpen does not check consent
        // itself, which is why this check is needed here.
        if (canShowAds() && enabled) {
            pendingOpenAd = true
            loadAppOpen(application, adFactories.listIterator(), null)
        }
    }

    /**
     * Finds the app-open slot 500 and, when it holds an available ad, shows it through
     * preloadAppOpenAd, which marks the slot as showing so that a second iteration does not show
     * it again.
     */
    fun showAppOpenAd(activity: Activity) {
        if (canShowAds()) {
            for (factory in adFactories) {
                val group = ResponseFactory.appOpenGroup
                if (group != null) {
                    val slots = group.slots
                    // The slot comes from the shared appOpenGroup, not from the factory in the
                    // loop, so every iteration looks at the same slot.
                    val adSlot = slots.get(500, null)
                    if (adSlot != null && adSlot.isAdAvailable(activity)) {
                        if (slots.get(500, null) != null) {
                            FrameLayout(activity)
                            preloadAppOpenAd(activity, null)
                            continue
                        }
                        activity.startActivityForResult(Intent(activity, AppOpenAdsActivity::class.java), 4369)
                    }
                }
            }
        }
    }

    /**
     * Returns true when an interstitial or a promotion screen was opened. The FrequencyCap
     * counters are advanced before it is known whether a show succeeds, so a call that ends in
     * false can still move the schedule on.
     */
    fun showInterstitial(activity: AppCompatActivity, listener: InterstitialShowListener? = null): Boolean {
        val hasInterstitial = hasInterstitialReady()
        val isConfig = application is IAdsHelperConfig
        val bannerExists: Boolean
        // The banner file check only matters for the calls == 0 branch of the promotion path.
        // Outside IAdsHelperConfig it is always false.
        if (application is IAdsHelperConfig) {
            val apps = PromotionManager.apps
            if (apps != null && !apps.isEmpty()) {
                val gift = apps[0]
                // Computed up front because the promotion path below needs it when cap.calls is 0.
                bannerExists = if (gift != null) {
                    val path = "${gift.packageName}.icon_bannerPath"
                    File(activity.filesDir, path).exists()
                } else {
                    false
                }
            } else {
                bannerExists = false
            }
        } else {
            bannerExists = false
        }
        val cap = frequencyCap
        // Only every n-th call may show an ad; n grows after each shown ad
        run frequencyCheck@{
            if (hasInterstitial) {
                val interval = cap.interval
                if (interval == 0) {
                    cap.interval = interval + 1
                    cap.calls = 1
                } else {
                    val calls = cap.calls
                    if (calls % interval != 0) {
                        cap.calls = calls + 1
                        // Leaves only the run block, so a skipped interstitial turn falls through
                        // to the promotion checks below rather than returning.
                        return@frequencyCheck
                    }
                    cap.interval = interval + 1
                    cap.calls = 1
                }
                if (!hasInterstitialReady()) {
                    return false
                }
                // Built once and shared by every factory the loop tries.
                val showCallback = InterstitialShowCallback(listener, true, this, activity)
                for (factory in adFactories) {
                    val group = factory.getGroup(1)
                    if (group is InterstitialAdGroup) {
                        val adSlot = group.slots.get(100, null)
                        if (adSlot != null) {
                            val app = activity.application
                            // A factory whose application refuses ads is skipped. If every factory
                            // is skipped the method returns false after the counters have already
                            // moved.
                            if (app is AdsApplication && !app.canShowAd()) {
                                continue
                            }
                            val interstitialAd = adSlot.interstitialAd
                            if (interstitialAd != null) {
                                // The ad is shown first and the callback is attached afterwards
                                // through the lk cast. A RemoteException while attaching is logged
                                // and still reported as a shown ad.
                                interstitialAd.show(activity)
                                val callback = FullScreenCallback(1, showCallback, adSlot)
                                val impl = interstitialAd as lk
                                try {
                                    val remote = impl.adManager
                                    if (remote != null) {
                                        remote.setFullScreenContentCallback(FullScreenCallbackWrapper(callback))
                                    }
                                    return true
                                } catch (e: RemoteException) {
                                    AdLogger.logFailure("#007 Could not call remote method.", e)
                                    return true
                                }
                            }
                        }
                    }
                }
                return false
            }
            // With no interstitial ready, calls is bumped only between multiples of interval and
            // interval never grows, so the schedule pauses instead of moving on.
            val interval = cap.interval
            if (interval != 0) {
                val calls = cap.calls
                if (calls % interval != 0) {
                    cap.calls = calls + 1
                }
            }
        }
        // From here on the path decides whether to open the promotion interstitial instead. Each
        // check that fails returns false without showing anything.
        if (cap.stopped) {
            return false
        }
        val calls = cap.calls
        // calls of 0 is only reached here when the frequency block never set it. A promotion then
        // needs the banner file checked above; currentTurn() sets the new calls value.
        if (calls == 0) {
            if (!bannerExists) {
                return false
            }
            cap.interval++
            cap.calls = cap.currentTurn()
        } else if (calls != cap.currentTurn()) {
            return false
        }
        if (!isConfig) {
            return false
        }
        val closeAction = PromotionCloseAction(8, listener)
        if (PromotionManager.shouldSkip(activity)) {
            return false
        }
        val apps = PromotionManager.apps
        // A promotion is only offered when the first promoted app exists and the
        // com.android.vending package is installed.
        if (apps == null || apps.isEmpty() || !PackageUtils.isAppInstalled(activity, "com.android.vending")) {
            return false
        }
        val gift = apps[0]
        // The app never promotes itself, and an empty package name is refused.
        if (gift == null || TextUtils.equals(gift.packageName, activity.packageName) || TextUtils.isEmpty(gift.packageName)) {
            return false
        }
        if (PromotionManager.prefs == null) {
            PromotionManager.prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        }
        // A new promoted package resets start_dialog_times to 0 and records that package. The next
        // step then always leaves the count at 1.
        if (!gift.packageName.equals(PromotionManager.prefs!!.getString("start_dialog_packagename", ""))) {
            val editor = PromotionManager.prefs!!.edit()
            editor.putInt("start_dialog_times", 0)
            editor.putString("start_dialog_packagename", gift.packageName)
            editor.apply()
        }
        if (PromotionManager.prefs!!.getInt("start_dialog_times", 0) != 1) {
            PromotionManager.prefs!!.edit().putInt("start_dialog_times", 1).apply()
        }
        var index: Int
        val withoutBanner: Boolean
        // Picks index and withoutBanner. With both banners empty the screen goes without a banner.
        // With both set, index 0 or 1 selects banner or banner2, and index 2 is drawn only when
        // extraInfo is set and means no banner. With one set, index 1 means no banner when
        // extraInfo is set.
        if (TextUtils.isEmpty(gift.banner) && TextUtils.isEmpty(gift.banner2)) {
            index = 0
            withoutBanner = true
        } else if (!TextUtils.isEmpty(gift.banner) && !TextUtils.isEmpty(gift.banner2)) {
            val options = booleanArrayOf(false, false, !TextUtils.isEmpty(gift.extraInfo))
            index = Random(System.currentTimeMillis()).nextInt(if (TextUtils.isEmpty(gift.extraInfo)) 2 else 3)
            withoutBanner = options[index]
        } else {
            val options = booleanArrayOf(false, !TextUtils.isEmpty(gift.extraInfo))
            index = Random(System.currentTimeMillis()).nextInt(2)
            withoutBanner = options[index]
        }
        var path = "${gift.packageName}.icon_bannerPath"
        var banner = gift.banner
        if (!withoutBanner) {
            val banners = arrayOf(banner, gift.banner2)
            val paths = arrayOf(
                "${gift.packageName}.icon_bannerPath",
                "${gift.packageName}.icon_bannerPath2"
            )
            // Moves to the other banner when the drawn one is empty. For example, with banner
            // empty, banner2 set and no extraInfo, a draw of 0 becomes index 1 and banner2's path.
            if (TextUtils.isEmpty(banners[index])) {
                if (index == 0) {
                    index++
                } else {
                    index--
                }
            }
            banner = banners[index]
            path = paths[index]
        }
        // Whatever the choice, its image file must already exist in filesDir, or nothing is shown.
        if (!File(activity.filesDir, path).exists()) {
            return false
        }
        PromotionInterstitialActivity.b0 = closeAction
        val intent = Intent(activity, PromotionInterstitialActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("icon", gift.icon)
        intent.putExtra("title", gift.title)
        intent.putExtra("desc_key", gift.descKey)
        intent.putExtra("desc", gift.desc)
        intent.putExtra("package_name", gift.packageName)
        intent.putExtra("banner", banner)
        // banner_path always carries gift.banner, while banner carries whichever of banner and
        // banner2 was chosen.
        intent.putExtra("banner_path", gift.banner)
        intent.putExtra("without_banner", withoutBanner)
        activity.startActivity(intent)
        return true
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Restores the persisted counter once per process, before any foreground show.
                appOpenTime = prefs.getInt("app_open_time", 0)
            }
            Lifecycle.Event.ON_START -> {
                // The 100 ms delay is posted on the main looper. activityRef is read only when the
                // delay fires, so a show is tried on the activity set by then.
                Handler(Looper.getMainLooper()).postDelayed({
                    activityRef?.get()?.let { showAppOpenAd(it) }
                }, 100L)
            }
            else -> {}
        }
    }

    fun canShowAds(): Boolean {
        // True without asking UMP when ConsentCheck reports consent is not required. Otherwise the
        // result is canRequestAds() from the cached consent state.
        return if (ConsentCheck.isNotRequired(application)) true else consentInformation.canRequestAds()
    }

    /**
     * Always requests banner key 200 with an empty tag, gravity -1, offset 0,0 and no listener.
     */
    fun loadBanner(activity: AppCompatActivity, container: ViewGroup) {
        if (adFactories.isNotEmpty()) {
            loadBannerAd(
                activity, adFactories.listIterator(),
                container, 200, "", -1, 0, 0, null
            )
        }
    }

    /**
     * Each call consumes one factory from the iterator; BannerLoadCallback receives that iterator
     * and the index along with all the layout arguments. When consent is missing, the iterator is
     * exhausted or the group is not a BannerAdGroup, it returns without calling any callback.
     */
    fun loadBannerAd(
        context: Context,
        factoryIterator: MutableListIterator<AdsFactory>,
        container: ViewGroup,
        bannerId: Int,
        tag: String,
        gravity: Int,
        x: Int,
        y: Int,
        listener: BannerAdListener?
    ) {
        if (!canShowAds()) return
        if (factoryIterator.hasNext()) {
            val index = factoryIterator.nextIndex()
            val group = factoryIterator.next().getGroup(0) as? BannerAdGroup
            if (group != null) {
                val loadCallback = BannerLoadCallback(
                    listener, index, this, context, factoryIterator,
                    container, bannerId, tag, gravity, x, y
                )
                val bannerSlot = group.slots.get(bannerId, null)
                if (bannerSlot != null) {
                    val applicationContext = context.applicationContext
                    if (applicationContext is Application) {
                        // An AdsApplication that refuses ads gets onLoadFinished(null) rather than
                        // a failure, so the listener sees an empty finish.
                        if (applicationContext is AdsApplication && !applicationContext.canShowAd()) {
                            loadCallback.onLoadFinished(null)
                            return
                        }
                    }
                    val adView: BaseAdView = AdView(context)
                    adView.setAdSize(bannerSlot.getAdSize(context, Int.MIN_VALUE))
                    (adView.x.c as v2.d_2).z()
                    // The container is recorded on the slot before loading. removeBannerAd later
                    // takes it out again.
                    bannerSlot.containers.add(container)
                    // The slot type only chooses the last getUnitIdAndView argument. Types 2 and 3
                    // use the same value, and so do type 4 and any other type.
                    val result = when (bannerSlot.type) {
                        0 -> bannerSlot.getUnitIdAndView(context, adView, 4628, 4320)
                        1 -> bannerSlot.getUnitIdAndView(context, adView, 4628, 4329)
                        2 -> bannerSlot.getUnitIdAndView(context, adView, 4628, 4326)
                        3 -> bannerSlot.getUnitIdAndView(context, adView, 4628, 4326)
                        4 -> bannerSlot.getUnitIdAndView(context, adView, 4628, 4323)
                        else -> bannerSlot.getUnitIdAndView(context, adView, 4628, 4323)
                    }
                    val unitId = result.first
                    val bannerView = result.second

                    // With no unit id the slot is prepared and loaded directly. Otherwise
                    // loadAdWithUnitId gets a lambda that runs the same prepare-then-loadAd steps,
                    // and that method decides whether to call it.
                    if (TextUtils.isEmpty(unitId)) {
                        bannerSlot.prepare(context)
                        bannerSlot.loadAd(context, container, bannerView, gravity, x, y, loadCallback)
                    } else {
                        bannerSlot.loadAdWithUnitId(
                            container, bannerView, gravity, x, y, loadCallback
                        ) {
                            bannerSlot.prepare(context)
                            bannerSlot.loadAd(context, container, bannerView, gravity, x, y, loadCallback)
                        }
                    }
                } else {
                    // A missing key is reported through the callback with this message text.
                    loadCallback.onLoadFailed("Banner $bannerId not exit")
                }
            }
        }
    }

    /**
     * Follows the same iterator pattern as loadBannerAd, with AdLoadCallback mode 0. Only slot 100
     * is loaded.
     */
    fun loadInterstitialAd(
        activity: AppCompatActivity,
        factoryIterator: MutableListIterator<AdsFactory>,
        listener: InterstitialAdListener?
    ) {
        if (!canShowAds()) return
        if (factoryIterator.hasNext()) {
            val index = factoryIterator.nextIndex()
            val group = factoryIterator.next().getGroup(1) as? InterstitialAdGroup
            if (group != null) {
                val loadCallback = AdLoadCallback(
                    listener, index, this,
                    activity, factoryIterator, 0
                )
                val interstitialAdSlot = group.slots.get(100, null)
                if (interstitialAdSlot != null) {
                    val applicationContext = activity.applicationContext
                    if (applicationContext is Application) {
                        if (applicationContext is AdsApplication && !applicationContext.canShowAd()) {
                            // Unlike the banner path, a refusing AdsApplication returns with no
                            // callback. isLoading stays as it was because it has not been set yet.
                            return
                        }
                    }
                    // Set before the unit id lookup, so isInterstitialLoaded reports true from
                    // here on. Clearing it is up to the slot or its callback.
                    interstitialAdSlot.isLoading = true
                    // Type 0, type 1 and any other type each pass a different second argument to
                    // getUnitId.
                    val unitId = when (interstitialAdSlot.type) {
                        0 -> interstitialAdSlot.getUnitId(activity, 4628, 5320)
                        1 -> interstitialAdSlot.getUnitId(activity, 4628, 5323)
                        else -> interstitialAdSlot.getUnitId(activity, 4628, 5326)
                    }
                    if (TextUtils.isEmpty(unitId)) {
                        interstitialAdSlot.prepare(activity)
                        interstitialAdSlot.loadAd(activity, loadCallback)
                    } else {
                        interstitialAdSlot.loadAdWithUnitId(activity, unitId, loadCallback) {
                            interstitialAdSlot.prepare(activity)
                            interstitialAdSlot.loadAd(activity, loadCallback)
                        }
                    }
                } else {
                    loadCallback.onLoadFailed("InterstitialAd 100 not exit")
                }
            }
        }
    }

    /**
     * Always loads native slot 302, whatever layout or style is given. The slot does its own
     * loading, with no unit-id step here.
     */
    fun loadNativeAd(
        context: Context,
        factoryIterator: MutableListIterator<AdsFactory>,
        container: FrameLayout,
        layout: String,
        style: Int,
        platformType: Int,
        listener: NativeAdListener?
    ) {
        if (!canShowAds()) return
        if (factoryIterator.hasNext()) {
            val index = factoryIterator.nextIndex()
            val group = factoryIterator.next().getGroup(2) as? NativeAdGroup
            if (group != null) {
                val loadCallback = NativeLoadCallback(
                    listener, index, this, context,
                    factoryIterator, container, layout, style, platformType
                )
                val nativeAdSlot = group.slots.get(302, null)
                if (nativeAdSlot != null) {
                    nativeAdSlot.loadAd(context, container, layout, platformType, style, loadCallback)
                } else {
                    loadCallback.onLoadFailed("NativeAd 302 not exit")
                }
            }
        }
    }

    /**
     * 重置广告状态
     */
    fun resetAdState() {
        // The persisted open counter goes up on every reset.
        appOpenTime += 1
        pendingOpenAd = false

        prefs.edit().putInt("app_open_time", appOpenTime).apply()

        // A fresh cap restarts the interstitial schedule from its first call.
        frequencyCap = if (application is IAdsHelperConfig) FrequencyCap(2) else FrequencyCap(sdkType)
        initialized.set(false)
        webViewInit = false
        dialogShown = false
        openAd?.destroy()
        openAd = null
        // Only the views are removed here. Banner slots are cleared by their group's reset below.
        bannerLayout?.removeAllViews()
        bannerLayout = null
        //重置所有广告
        for (factory in adFactories) {
            // groups is walked by position with valueAt, so each group of each factory is reset.
            // appOpenGroup is not part of groups and is not reset here.
            val groups = factory.groups
            val size = groups.size()
            for (position in 0 until size) {
                groups.valueAt(position).reset()
            }
        }
    }

    /**
     * Detaches one banner slot from one container. The ad view is destroyed and the container
     * emptied only when the slot recorded a view for that container.
     */
    fun removeBannerAd(container: ViewGroup, adKey: Int) {
        adFactories.forEach {
            val group = it.getGroup(0)
            if (group is BannerAdGroup) {
                val banner = group.slots.get(adKey, null)
                if (banner != null) {
                    if (banner.containers.contains(container)) {
                        banner.containers.remove(container)
                    }
                    val adView = banner.adViews[container]
                    if (adView != null) {
                        adView.destroy()
                        container.removeAllViews()
                        banner.adViews.remove(container)
                    }
                }
            }
        }
    }

    fun initSdk() {
        // Creating a WebView on the application context comes first. Any exception it throws is
        // caught and printed, webViewInit stays false, and a later call tries again.
        if (webViewInit) return
        try {
            WebView(application)
            for (factory in adFactories) {
                // One initialize coroutine is launched per factory on Dispatchers.Default, so
                // initSdk itself does not wait for it.
                GlobalScope.launch(Dispatchers.Default) {
                    MobileAds.initialize(application)
                }
            }
            webViewInit = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the shared ResponseFactory.appOpenGroup, not each factory. The loop only makes an
     * empty adFactories give false.
     */
    fun isAppOpenAdReady(context: Context): Boolean {
        for (factory in adFactories) {
            val group = ResponseFactory.appOpenGroup
            if (group != null) {
                val adSlot = group.slots.get(500, null)
                val available = adSlot?.isAdAvailable(context) ?: false
                if (available) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True when slot 100 of any interstitial group already holds an ad object. It does not check
     * whether that ad was already shown.
     */
    fun hasInterstitialReady(): Boolean {
        for (factory in adFactories) {
            val group = factory.getGroup(1)
            if (group !is InterstitialAdGroup) {
                continue
            }
            val adSlot = group.slots.get(100, null)
            if (adSlot != null && adSlot.interstitialAd != null)
                return true
        }
        return false
    }

    /**
     * Reports the slot's isLoading flag, not whether an ad is held. It is true while a load
     * started by loadInterstitialAd is marked in progress.
     */
    fun isInterstitialLoaded(): Boolean {
        for (factory in adFactories) {
            val group = factory.getGroup(1)
            if (group !is InterstitialAdGroup) {
                continue
            }
            val adSlot = group.slots.get(100, null)
            if (adSlot?.isLoading == true) {
                return true
            }
        }
        return false
    }

    /**
     * Consumes one factory only to move the iterator and record its index. The slot itself always
     * comes from the shared appOpenGroup. AdLoadCallback mode 1 receives the iterator. There is no
     * consent check here; loadAppOpenAd does that.
     */
    fun loadAppOpen(
        context: Context, factoryIterator: MutableListIterator<AdsFactory>,
        listener: AdLoadCallback?
    ) {
        if (factoryIterator.hasNext()) {
            val index = factoryIterator.nextIndex()
            factoryIterator.next()
            val group = ResponseFactory.appOpenGroup
            if (group != null) {
                val loadCallback = AdLoadCallback(
                    listener,
                    index, this, context, factoryIterator, 1
                )
                val adSlot = group.slots.get(500, null)
                if (adSlot != null) {
                    // Skips when an ad is already available or a load is running, so repeated
                    // calls never stack loads. In that case loadCallback is never called.
                    if (!adSlot.isAdAvailable(context) && !adSlot.isLoading) {
                        adSlot.isLoading = true
                        // A missing unit id falls back to prepare and loadAd. Otherwise the same
                        // pair is handed to loadAdWithUnitId as a lambda.
                        val unitId = AppOpenAdSlot.getUnitId(context, 8320)
                        if (TextUtils.isEmpty(unitId)) {
                            adSlot.prepare(context)
                            adSlot.loadAd(context, loadCallback)
                        } else {
                            adSlot.loadAdWithUnitId(context, unitId, loadCallback) {
                                adSlot.prepare(context)
                                adSlot.loadAd(context, loadCallback)
                            }
                        }
                    }
                } else {
                    loadCallback.onLoadFailed("AppOpenAd 500 not exit")
                }
            }
        }
    }

    /**
     * Shows the app-open ad rather than preloading it. isShowing is set before show(), so a second
     * loop pass or an overlapping call skips the slot. The full-screen callback, carrying the
     * dismiss action, is attached after show() starts.
     */
    fun preloadAppOpenAd(activity: Activity, listener: AppOpenAdShowListener?) {
        for (factory in adFactories) {
            val group = ResponseFactory.appOpenGroup
            if (group != null) {
                val dismissAction = AppOpenDismissAction(3, this, listener)
                val adSlot = group.slots.get(500, null)
                if (adSlot != null && !adSlot.isShowing && adSlot.isAdAvailable(activity)) {
                    val appOpenAd = adSlot.appOpenAd
                    if (appOpenAd != null) {
                        adSlot.isShowing = true
                        appOpenAd.show(activity)
                        val callback = FullScreenCallback(0, adSlot, dismissAction)
                        appOpenAd.callbacks.fullScreenContentCallback = callback
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val holder = SingletonHolder<AdsHelper, Application>().apply {
            creator = ::AdsHelper
        }
    }
}
