/*
 * Keeps process-wide ad state in static fields and offers helpers around it: a one-time ads
 * startup that requests consent info and may start the SDK, preference checks through a
 * SharedPreferences cached in prefs, a count of queued gift items with no stored key, and small
 * utilities for stack traces, store links, hashing and theme resources. Here prefs is set only by
 * isPurchased, so until it has run, isKeyAbsent and countPendingEntries treat every key as absent.
 */
package app.ads.util

import ads.AdsCallback
import ads.AppUpdateCallback
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.preference.PreferenceManager
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import api.AdsApplication
import callbacks.DispatchCallback
import configutil.ConfigRequests
import giftdata.GiftItem
import kotlin.jvm.internal.Ref
import util.AppUtils

abstract class AdsUtils {

    companion object{
        @JvmField
        var baseUrl: String = "https://app.example/"
        @JvmField
        var queuedTasks: ArrayList<*>? = null
        @JvmField
        var pendingItems: ArrayList<*>? = null
        @JvmField
        var consentGiven = false
        @JvmField
        var sdkReady = false
        @JvmField
        var initStarted = false
        @JvmField
        var prefs: SharedPreferences? = null

        // The promotion server's address, when the JVM property promotion.url gives one.
        init {
            // Runs once when the companion is first used, so baseUrl keeps its default when the
            // property is unset.
            System.getProperty("promotion.url")?.let { baseUrl = it }
        }

        /**
         * initStarted is set before any work, so every later call returns at once. Consent info is
         * requested only while dialogShown is false. The SDK starts and the callback runs right
         * away only when canShowAds() is true and getAndSet finds initialized still false, so that
         * start happens at most once.
         */
        @JvmStatic
        fun initializeAds(
            activity: AppCompatActivity,
            adsListener: AdsCallback
        ) {
            if (initStarted) return
            initStarted = true

            val application = activity.application
            val manager = AppUtils.getAdsHelper(application)
            val callback = NextAction(11, activity, adsListener)
            val consentFlag = Ref.BooleanRef()
            val managerApplication = manager.application
            if (managerApplication is AdsApplication) {
                consentFlag.element = false
            }
            if (!manager.dialogShown) {
                manager.dialogShown = true
                val params = ConfigRequests.from(managerApplication)
                val onUpdated = AppUpdateCallback(consentFlag, manager, activity, callback, 0)
                val onError = DispatchCallback(1, callback)
                manager.consentInformation.requestConsentInfoUpdate(activity, params, onUpdated, onError)
            }
            if (manager.canShowAds() && !manager.initialized.getAndSet(true)) {
                manager.initSdk()
                callback.run()
            }
        }

        /**
         * True when prefs has not been set yet, or when it has no entry for the key.
         */
        @JvmStatic
        fun isKeyAbsent(key: String?): Boolean {
            val sharedPreferences = prefs
            return sharedPreferences == null || !sharedPreferences.contains(key)
        }

        /**
         * Only the first three queued items are checked: with five items, where two of the first
         * three have no stored key, the result is 2. A null or empty queue gives 0.
         */
        @JvmStatic
        fun countPendingEntries(): Int {
            val pendingQueue = queuedTasks ?: return 0
            if (pendingQueue.isEmpty()) {
                return 0
            }
            var pending = 0
            val limit = minOf(pendingQueue.size, 3)
            var i = 0
            while (i < limit) {
                // Each queued item must be a GiftItem, otherwise ClassCastException.
                if (isKeyAbsent((pendingQueue[i] as GiftItem).packageName)) {
                    pending++
                }
                i++
            }
            return pending
        }

        // Scrambles the bits of a hash code
        @JvmStatic
        fun mixHash(hash: Int): Int {
            // Int multiplication wraps on overflow, so results may be negative. The value is
            // multiplied, rotated left by 15 bits, then multiplied again.
            val scrambled = hash * -0x3361d2af
            val rotated = java.lang.Integer.rotateLeft(scrambled, 0xf)
            return rotated * 0x1b873593
        }

        @JvmStatic
        fun stackTraceToString(e: Exception): String {
            val sw = java.io.StringWriter()
            val pw = java.io.PrintWriter(sw)
            e.printStackTrace(pw)
            // Flushing pushes the PrintWriter's buffered text into the StringWriter before it is
            // read.
            pw.flush()
            return sw.toString()
        }

        @JvmStatic
        fun openStorePage(activity: Activity, packageName: String?, extra: String?) {
            if (TextUtils.isEmpty(packageName)) return
            try {
                val url = "market://details?id=$packageName"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url + (extra ?: ""))
                // Pinning the Play Store package makes startActivity throw when it is absent. The
                // catch only prints the error, so the caller gets no result either way.
                intent.setPackage("com.android.vending")
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun isPurchased(context: Context): Boolean {
            // The first call caches the default preferences. Later calls reuse them whatever
            // Context is passed, and a missing flag reads as false.
            var current = prefs
            if (current == null) {
                current = PreferenceManager.getDefaultSharedPreferences(context)
                prefs = current
            }
            return current.getBoolean("is_purchased", false)
        }

        @JvmStatic
        fun resolveThemeResource(context: Context, theme: Int): Int {
            val typedArray = context.obtainStyledAttributes(
                android.R.style.Animation_Activity,
                intArrayOf(theme)
            )
            // Gives -1 when the style lacks the attribute. recycle comes after the read, since the
            // array can't be used once recycled.
            val result = typedArray.getResourceId(0, -1)
            typedArray.recycle()
            return result
        }

    }
}
