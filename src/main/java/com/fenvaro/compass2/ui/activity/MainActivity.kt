/*
 * Builds the home screen: a set of cards that open the app's tools, a banner ad area at the
 * bottom, and a badge for pending promotional entries. It overrides BaseActivity hooks to build
 * the view binding, style the system bars, restart prayer reminders and attach click handling.
 * Card taps come back to onClick, which opens settings directly and sends every other card through
 * AdsManager.runWithAd. Ad state lives in the shared AdsUtils object: onWindowFocusChanged starts
 * its setup, onResume reads its pending entries, and onDestroy clears it.
 */
package com.fenvaro.compass2.ui.activity

import app.compass.callback.ActionHandler
import app.compass.callback.MainNavigation
import app.util.PermissionChecker
import ads.AdsHelper
import ads.AdsManager
import android.content.Intent
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.binding.CardGroupBinding
import callbacks.TaskCallback
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.receiver.PrayerAlarmInitReceiver
import com.fenvaro.compass2.service.PrayerTimeService
import util.AppUtils
import compat.ServiceCompatHelper
import com.google.android.material.card.MaterialCardView
import com.gyf.immersionbar.ImmersionBar
import app.permission.PermissionHelper
import app.prayer.PrayerAlarmManager
import app.ads.util.AdsUtils

class MainActivity : BaseActivity<CardGroupBinding>(), View.OnClickListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Each required view is looked up in turn, and the search stops at the first one missing.
     * Because missingId is updated just before each lookup, the exception names that view. For
     * example, if bubble_level_layout is absent, the message ends with its resource name, such as
     * "package:id/bubble_level_layout". The guideline is checked but not stored in the binding.
     */
    override fun createBinding(): CardGroupBinding {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.ad_bottom_empty_layout
        val adBottomEmptyLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.ad_bottom_empty_layout)
        if (adBottomEmptyLayout != null) {
            missingId = R.id.ad_bottom_layout
            val adBottomLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.ad_bottom_layout)
            if (adBottomLayout != null) {
                missingId = R.id.bubble_level_layout
                val bubbleLevelLayout =
                    ViewBindings.findChildViewById<MaterialCardView>(view, R.id.bubble_level_layout)
                if (bubbleLevelLayout != null) {
                    missingId = R.id.canonical_hour_layout
                    val canonicalHourLayout =
                        ViewBindings.findChildViewById<MaterialCardView>(view, R.id.canonical_hour_layout)
                    if (canonicalHourLayout != null) {
                        missingId = R.id.digital_compass_layout
                        val digitalCompassLayout =
                            ViewBindings.findChildViewById<MaterialCardView>(view, R.id.digital_compass_layout)
                        if (digitalCompassLayout != null) {
                            missingId = R.id.guideline_center
                            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_center) != null) {
                                // The root is cast only after all earlier views are found. If the
                                // layout root is not a ConstraintLayout, this throws
                                // ClassCastException instead of the missing-view error.
                                val root = view as ConstraintLayout
                                missingId = R.id.my_location_layout
                                val myLocationLayout =
                                    ViewBindings.findChildViewById<MaterialCardView>(view, R.id.my_location_layout)
                                if (myLocationLayout != null) {
                                    missingId = R.id.qibla_compass_layout
                                    val qiblaCompassLayout =
                                        ViewBindings.findChildViewById<MaterialCardView>(view, R.id.qibla_compass_layout)
                                    if (qiblaCompassLayout != null) {
                                        missingId = R.id.settings_layout
                                        val settingsLayout =
                                            ViewBindings.findChildViewById<MaterialCardView>(view, R.id.settings_layout)
                                        if (settingsLayout != null) {
                                            return CardGroupBinding(
                                                root, adBottomEmptyLayout, adBottomLayout, bubbleLevelLayout,
                                                canonicalHourLayout, digitalCompassLayout, myLocationLayout,
                                                qiblaCompassLayout, settingsLayout
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, so missingId names the first view that
        // was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupStatusBar() {
        val bar = ImmersionBar.with(this)
        bar.c()
        bar.statusBarColor(R.color.main_bg)
        bar.navigationBarColor(R.color.main_bg)
        bar.l()
        bar.h()
        bar.init()
    }

    /**
     * The service and the receiver are started only when notifications are enabled, both the
     * notification and alarm permissions are held, and at least one prayer is enabled in
     * PrayerAlarmManager. If any of these fails, the method does nothing.
     */
    override fun restoreSwitchStates() {
        if (PermissionHelper.isNotificationEnabled(this)
            && PermissionChecker.hasNotificationPermission(this)
            && PermissionChecker.hasAlarmPermission(this)
        ) {
            if (PrayerAlarmManager.lock.getInstance(application).hasAnyPrayerEnabled()) {
                val intent = Intent(this, PrayerTimeService::class.java)
                // From API 26 the service is started through ServiceCompatHelper. startService is
                // called only on older releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ServiceCompatHelper.startForegroundService(this, intent)
                } else {
                    startService(intent)
                }
                // An explicit intent with action "init" is delivered to PrayerAlarmInitReceiver
                // after the service start has been requested.
                sendBroadcast(
                    Intent(this, PrayerAlarmInitReceiver::class.java)
                        .setAction("init")
                )
            }
        }
    }

    override fun setClickListeners() {
        // The back press is handed to an ActionHandler bound to this activity. Because the
        // callback is registered with this activity as lifecycle owner, the dispatcher drops it
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressed = ActionHandler(1, this)::invoke)
        // The activity is the single listener for all six cards, and onClick tells them apart by
        // view id.
        binding.settingsLayout.setOnClickListener(this)
        binding.digitalCompassLayout.setOnClickListener(this)
        binding.qiblaCompassLayout.setOnClickListener(this)
        binding.canonicalHourLayout.setOnClickListener(this)
        binding.bubbleLevelLayout.setOnClickListener(this)
        binding.myLocationLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or any other id falls to the else branch, and nothing happens.
        when (v?.id) {
            R.id.settings_layout -> {
                // Settings opens at once, with no ad step.
                val settingsIntent = Intent(this, SettingsActivity::class.java)
                startActivity(settingsIntent)
            }

            R.id.digital_compass_layout -> {
                // Tool cards do not start an activity here. Each passes its own MainNavigation
                // index to AdsManager.runWithAd: 0 for the digital compass, then 1 to 4 for qibla,
                // canonical hour, bubble level and my location.
                AdsManager.runWithAd(this, MainNavigation(this, 0))
            }

            R.id.qibla_compass_layout -> {
                AdsManager.runWithAd(this, MainNavigation(this, 1))
            }

            R.id.canonical_hour_layout -> {
                AdsManager.runWithAd(this, MainNavigation(this, 2))
            }

            R.id.bubble_level_layout -> {
                AdsManager.runWithAd(this, MainNavigation(this, 3))
            }

            R.id.my_location_layout -> {
                AdsManager.runWithAd(this, MainNavigation(this, 4))
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner held in adBottomLayout is released after the base class has finished its own
        // teardown.
        AdsManager.releaseBanner(binding.adBottomLayout)
        AdsUtils.initStarted = false
        val preferences = AdsUtils.prefs
        // The preferences are written only when AdsUtils.prefs exists. apply() saves
        // asynchronously, setting the exit dialog count to 1 and the icon index to 0.
        if (preferences != null) {
            val editor = preferences.edit()
            editor.putInt("exit_dialog_showed_count", 1)
            editor.putInt("PLAY_ICON_INDEX", 0)
            editor.apply()
        }
        AdsUtils.consentGiven = false
        AdsUtils.sdkReady = false
        // With pendingItems cleared, onResume skips the badge update until something sets it
        // again.
        AdsUtils.pendingItems = null
        AdsUtils.queuedTasks = null
        // Loads AdsHelper before the release call below
        val defaultConfig = AdsHelper.holder
        AppUtils.getAdsHelper(application).resetAdState()
    }

    override fun onResume() {
        super.onResume()
        // The badge is updated only while AdsUtils.pendingItems is non-null.
        if (AdsUtils.pendingItems != null) {
            // Any exception from the lookups or view updates below is swallowed, so the badge
            // keeps whatever state it had.
            try {
                val view = findViewById<TextView>(R.id.newcount_tv)
                val count = AdsUtils.countPendingEntries()
                if (count > 0) {
                    findViewById<View>(R.id.promotion_icon).visibility = View.VISIBLE
                    // For example, a count of 12 is shown on newcount_bg_little at 9sp, while a
                    // count of 3 uses newcount_bg at 11sp.
                    if (count > 9) {
                        view.setBackgroundResource(R.drawable.newcount_bg_little)
                        view.setText("" + count)
                        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.0f)
                    } else {
                        view.setBackgroundResource(R.drawable.newcount_bg)
                        view.setText("" + count)
                        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f)
                    }
                    view.visibility = View.VISIBLE
                    view.startAnimation(
                        AnimationUtils.loadAnimation(
                            this,
                            R.anim.newcount_in
                        )
                    )
                } else {
                    // A count of zero or less hides the promotion icon only. The count view keeps
                    // its earlier visibility.
                    findViewById<View>(R.id.promotion_icon).visibility = View.GONE
                }
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // This runs on every focus change, whether focus is gained or lost, so initializeAds can
        // be called many times during the activity's life.
        AdsUtils.initializeAds(this, TaskCallback(15, this))
    }

}
