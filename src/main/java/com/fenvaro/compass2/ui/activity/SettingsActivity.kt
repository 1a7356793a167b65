/*
 * Runs the app's settings screen. It inflates the settings layout into a binding, fills each row
 * from stored preferences, and turns row taps into preference writes, selection dialogs or
 * launches of other screens. Toggle rows flip their switch first and then store the switch's new
 * state, so the saved value always matches what the switch shows. List rows show the entry at the
 * stored index of a lazily built string array, and the update methods re-read preferences each
 * time they run. The three location rows depend on the mobile location services switch and are
 * dimmed and made unclickable while it is off.
 */
package com.fenvaro.compass2.ui.activity

import ads.AdsManager
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import callback.SettingsChoiceCallback
import app.compass.callback.SettingsDialogCallback
import app.compass.callback.SettingsOptionsProvider
import com.fenvaro.compass.qiblafinder.R
import dialog.DialogHelper
import com.google.android.material.card.MaterialCardView
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textview.MaterialTextView
import com.gyf.immersionbar.ImmersionBar
import app.prayer.AppSettings
import app.ui.binding.SettingsBinding
import app.compass.dialog.LocationProviderDialog
import app.compass.dialog.PrayerOffsetDialog
import app.compass.dialog.SelectionDialog
import net.fenvaro.android.xmlparser.PrivacyActivity
import net.fenvaro.android.xmlparser.feedback.FeedbackActivity
import net.fenvaro.android.xmlparser.gift.GiftWithGameActivity
import net.fenvaro.android.xmlparser.update.UpdateManager
import state.AppStateHolder
import praytime.PrayerOptionsLoader
import rating.RateHelper

/**
 * Handles every tappable row itself through one onClick, which dispatches on the tapped view's id.
 */
class SettingsActivity : BaseActivity<SettingsBinding>(), View.OnClickListener {

    /**
     * Each of these four option lists is built by its provider on the first read of value and then
     * reused. Every use site casts the result to Array<String> before indexing it.
     */
    @JvmField val coordinatesFormats = lazy(SettingsOptionsProvider(this, 2))
    @JvmField val calculationMethods = lazy(SettingsOptionsProvider(this, 3))
    @JvmField val asrJuristicOptions = lazy(SettingsOptionsProvider(this, 4))
    @JvmField val higherLatitudesOptions = lazy(SettingsOptionsProvider(this, 5))

    /**
     * Every view is looked up by id before the binding is built, so a layout without one of these
     * views fails here rather than on a later click.
     */
    override fun createBinding(): SettingsBinding {
        // The view is inflated without a parent and is not attached, because the returned
        // binding's root is set as the content elsewhere.
        val view = layoutInflater.inflate(R.layout.activity_settings, null, false)

        // Looks up a required child view; a missing one fails with its resource name
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views that are looked up but not kept, such as the title and label texts, are only
        // checked for presence and are not passed to the binding.
        val adBottomEmptyLayout = findRequired<FrameLayout>(R.id.ad_bottom_empty_layout)
        val adBottomLayout = findRequired<FrameLayout>(R.id.ad_bottom_layout)
        val backLayout = findRequired<MaterialCardView>(R.id.back_layout)
        val checkUpdateLayout = findRequired<MaterialCardView>(R.id.check_update_layout)
        val coordinatesFormatLayout = findRequired<MaterialCardView>(R.id.coordinates_format_layout)
        findRequired<MaterialTextView>(R.id.coordinates_format_tv)
        val coordinatesFormatValueTv = findRequired<MaterialTextView>(R.id.coordinates_format_value_tv)
        val feedbackLayout = findRequired<MaterialCardView>(R.id.feedback_layout)
        val keepScreenOnLayout = findRequired<MaterialCardView>(R.id.keep_screen_on_layout)
        val keepScreenOnSwitch = findRequired<MaterialSwitch>(R.id.keep_screen_on_switch)
        val locationProviderLayout = findRequired<MaterialCardView>(R.id.location_provider_layout)
        findRequired<MaterialTextView>(R.id.location_provider_tv)
        val locationProviderValueTv = findRequired<MaterialTextView>(R.id.location_provider_value_tv)
        val mobileLocationServicesLayout = findRequired<MaterialCardView>(R.id.mobile_location_services_layout)
        val mobileLocationServicesSwitch = findRequired<MaterialSwitch>(R.id.mobile_location_services_switch)
        val moreAppLayout = findRequired<MaterialCardView>(R.id.more_app_layout)
        val prayerTimeAdjustmentsTimeLayout = findRequired<MaterialCardView>(R.id.prayer_time_adjustments_time_layout)
        val prayerTimeAdjustmentsTimeValueTv = findRequired<MaterialTextView>(R.id.prayer_time_adjustments_time_value_tv)
        val prayerTimeAsrJuristicLayout = findRequired<MaterialCardView>(R.id.prayer_time_asr_juristic_layout)
        val prayerTimeAsrJuristicValueTv = findRequired<MaterialTextView>(R.id.prayer_time_asr_juristic_value_tv)
        val prayerTimeCalculationMethodLayout = findRequired<MaterialCardView>(R.id.prayer_time_calculation_method_layout)
        val prayerTimeCalculationMethodValueTv = findRequired<MaterialTextView>(R.id.prayer_time_calculation_method_value_tv)
        val prayerTimeHigherLatitudesLayout = findRequired<MaterialCardView>(R.id.prayer_time_higher_latitudes_layout)
        val prayerTimeHigherLatitudesValueTv = findRequired<MaterialTextView>(R.id.prayer_time_higher_latitudes_value_tv)
        val privacyPolicyLayout = findRequired<MaterialCardView>(R.id.privacy_policy_layout)
        val rateLayout = findRequired<MaterialCardView>(R.id.rate_layout)
        val sensorsLayout = findRequired<MaterialCardView>(R.id.sensors_layout)
        val shareAppLayout = findRequired<MaterialCardView>(R.id.share_app_layout)
        val showAltitudeLayout = findRequired<MaterialCardView>(R.id.show_altitude_layout)
        val showAltitudeSwitch = findRequired<MaterialSwitch>(R.id.show_altitude_switch)
        findRequired<MaterialTextView>(R.id.show_elevation_tv)
        val showMagneticLayout = findRequired<MaterialCardView>(R.id.show_magnetic_layout)
        val showMagneticSwitch = findRequired<MaterialSwitch>(R.id.show_magnetic_switch)
        findRequired<MaterialTextView>(R.id.title_tv)
        findRequired<ConstraintLayout>(R.id.toolbar_layout)

        // The root is cast to LinearLayoutCompat, so the layout's top element must be that type or
        // this throws a ClassCastException.
        return SettingsBinding(
            view as LinearLayoutCompat,
            adBottomEmptyLayout, adBottomLayout, backLayout, checkUpdateLayout, coordinatesFormatLayout,
            coordinatesFormatValueTv, feedbackLayout, keepScreenOnLayout, keepScreenOnSwitch, locationProviderLayout,
            locationProviderValueTv, mobileLocationServicesLayout, mobileLocationServicesSwitch, moreAppLayout,
            prayerTimeAdjustmentsTimeLayout, prayerTimeAdjustmentsTimeValueTv, prayerTimeAsrJuristicLayout,
            prayerTimeAsrJuristicValueTv, prayerTimeCalculationMethodLayout, prayerTimeCalculationMethodValueTv,
            prayerTimeHigherLatitudesLayout, prayerTimeHigherLatitudesValueTv, privacyPolicyLayout, rateLayout,
            sensorsLayout, shareAppLayout, showAltitudeLayout, showAltitudeSwitch, showMagneticLayout,
            showMagneticSwitch
        )
    }

    override fun setupStatusBar() {
        ImmersionBar.with(this)
            .c()
            .statusBarColor(R.color.settings_bg)
            .navigationBarColor(R.color.settings_bg)
            .l()
            .h()
            .init()
    }

    /**
     * Switches are set before updateLocationOptionsState runs, because that method reads the
     * location services switch rather than the stored setting.
     */
    override fun restoreSwitchStates() {
        val settings = AppSettings.lock.getInstance(application)
        binding.keepScreenOnSwitch.isChecked = settings.isKeepScreenOn
        // Magnetic field and elevation display both default to on when nothing has been stored
        // yet.
        binding.showMagneticSwitch.isChecked = settings.prefs.getBoolean("show_magnetic_field", true)
        binding.mobileLocationServicesSwitch.isChecked = settings.isMobileLocationServicesEnabled
        binding.showAltitudeSwitch.isChecked = settings.prefs.getBoolean("show_elevation", true)

        updateLocationOptionsState()
        updateCoordinatesFormat()
        updateLocationProvider()
        updateCalculationMethod()
        updateAsrJuristic()
        updateHigherLatitudes()
        updatePrayerOffsets()
    }

    override fun setClickListeners() {
        binding.backLayout.setOnClickListener(this)
        binding.keepScreenOnLayout.setOnClickListener(this)
        binding.showMagneticLayout.setOnClickListener(this)
        binding.mobileLocationServicesLayout.setOnClickListener(this)
        binding.showAltitudeLayout.setOnClickListener(this)
        binding.coordinatesFormatLayout.setOnClickListener(this)
        binding.locationProviderLayout.setOnClickListener(this)
        binding.prayerTimeCalculationMethodLayout.setOnClickListener(this)
        binding.prayerTimeAsrJuristicLayout.setOnClickListener(this)
        binding.prayerTimeHigherLatitudesLayout.setOnClickListener(this)
        binding.prayerTimeAdjustmentsTimeLayout.setOnClickListener(this)
        binding.sensorsLayout.setOnClickListener(this)
        binding.privacyPolicyLayout.setOnClickListener(this)
        binding.feedbackLayout.setOnClickListener(this)
        binding.checkUpdateLayout.setOnClickListener(this)
        binding.shareAppLayout.setOnClickListener(this)
        binding.rateLayout.setOnClickListener(this)
        binding.moreAppLayout.setOnClickListener(this)
    }

    override fun setupAdLayout() {
        // The banner is placed in the bottom frame and is released again in onDestroy.
        AdsManager.showBanner(this, binding.adBottomLayout, SettingsOptionsProvider(this, 0))
    }

    fun updateCoordinatesFormat() {
        // The stored value is an index into the coordinate format names. With no stored value it
        // is 2, which shows the third name. An index beyond the array throws
        // ArrayIndexOutOfBoundsException.
        binding.coordinatesFormatValueTv.text = (coordinatesFormats.value as Array<String>)[
            AppSettings.lock.getInstance(application).prefs.getInt("coordinates_format", 2)]
    }

    fun updateLocationProvider() {
        // Only the provider strings "Android" and "Fused" map to a label; any other value, or
        // none, leaves the row blank.
        val provider = AppSettings.lock.getInstance(application).locationProvider
        binding.locationProviderValueTv.text = when (provider) {
            "Android" -> getString(R.string.compass_location_provider_android)
            "Fused" -> getString(R.string.compass_location_provider_fused)
            else -> ""
        }
    }

    /**
     * When the switch is off, the three dependent rows lose their click listener, so taps on them
     * do nothing, and they are drawn at half opacity. Turning it on restores this activity as
     * their listener at full opacity. This runs again after every toggle of the switch.
     */
    fun updateLocationOptionsState() {
        val enabled = binding.mobileLocationServicesSwitch.isChecked

        binding.showAltitudeLayout.apply {
            setOnClickListener(if (enabled) this@SettingsActivity else null)
            alpha = if (enabled) 1.0f else 0.5f
        }

        binding.coordinatesFormatLayout.apply {
            setOnClickListener(if (enabled) this@SettingsActivity else null)
            alpha = if (enabled) 1.0f else 0.5f
        }

        binding.locationProviderLayout.apply {
            setOnClickListener(if (enabled) this@SettingsActivity else null)
            alpha = if (enabled) 1.0f else 0.5f
        }
    }

    /**
     * Shows the six stored offsets in fixed order, Fajr, sunrise, Dhuhr, Asr, Maghrib and Isya,
     * joined by a comma and a space. Missing keys count as 0, so a user who set only Dhuhr to 2
     * sees "0, 0, 2, 0, 0, 0".
     */
    fun updatePrayerOffsets() {
        val settings = AppStateHolder.helper.getInstance(application)
        val prefs = settings.getPrefs()

        val result = StringBuilder()
        result.append(prefs.getInt("pref_key_fajr_offset", ZERO_VALUE)).append(", ")
        result.append(prefs.getInt("pref_key_sunrise_offset", ZERO_VALUE)).append(", ")
        result.append(prefs.getInt("pref_key_dhuhr_offset", ZERO_VALUE)).append(", ")
        result.append(prefs.getInt("pref_key_asr_offset", ZERO_VALUE)).append(", ")
        result.append(prefs.getInt("pref_key_maghrib_offset", ZERO_VALUE)).append(", ")
        result.append(prefs.getInt("pref_key_isya_offset", ZERO_VALUE))

        binding.prayerTimeAdjustmentsTimeValueTv.text = result.toString()
    }

    fun updateAsrJuristic() {
        val settings = AppStateHolder.helper.getInstance(application)
        // The Asr index is 0-based and defaults to 0, the first option.
        val index = settings.getPrefs().getInt("pref_key_asr_juristic", ZERO_VALUE)
        binding.prayerTimeAsrJuristicValueTv.text = (asrJuristicOptions.value as Array<String>)[index]
    }

    fun updateCalculationMethod() {
        val settings = AppStateHolder.helper.getInstance(application)
        // Calculation methods are stored 1-based, so one is subtracted before indexing. The
        // default 1 shows the first name and a stored 6 shows the sixth. A stored 0 would give
        // index -1 and throw.
        val index = settings.getPrefs().getInt("pref_key_calculation_method", 1)
        binding.prayerTimeCalculationMethodValueTv.text = (calculationMethods.value as Array<String>)[index - 1]
    }

    fun updateHigherLatitudes() {
        val settings = AppStateHolder.helper.getInstance(application)
        // Defaults to index 3, the fourth option and the last of the four values the selection
        // dialog offers.
        val index = settings.getPrefs().getInt("pref_key_higher_latitudes", 3)
        binding.prayerTimeHigherLatitudesValueTv.text = (higherLatitudesOptions.value as Array<String>)[index]
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id matches no branch and does nothing.
        when (v?.id) {
            R.id.back_layout -> {
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.keep_screen_on_layout -> {
                // The switch is flipped first and its new state is what gets stored. The window
                // flag itself is set from the stored value in onResume.
                binding.keepScreenOnSwitch.isChecked = !binding.keepScreenOnSwitch.isChecked
                AppSettings.lock.getInstance(application)
                    .prefs.edit {
                    putBoolean(
                        "keep_screen_on",
                        binding.keepScreenOnSwitch.isChecked
                    )
                }
            }

            R.id.show_magnetic_layout -> {
                binding.showMagneticSwitch.isChecked = !binding.showMagneticSwitch.isChecked
                AppSettings.lock.getInstance(application).prefs.edit {
                    putBoolean("show_magnetic_field", binding.showMagneticSwitch.isChecked)
                }
            }

            R.id.mobile_location_services_layout -> {
                binding.mobileLocationServicesSwitch.isChecked = !binding.mobileLocationServicesSwitch.isChecked
                // This is stored through a property setter, not a raw preference key, and the
                // dependent rows are refreshed right away to match the new switch state.
                AppSettings.lock.getInstance(application).isMobileLocationServicesEnabled = binding.mobileLocationServicesSwitch.isChecked
                updateLocationOptionsState()
            }

            R.id.show_altitude_layout -> {
                binding.showAltitudeSwitch.isChecked = !binding.showAltitudeSwitch.isChecked
                AppSettings.lock.getInstance(application).prefs.edit {
                    putBoolean("show_elevation", binding.showAltitudeSwitch.isChecked)
                }
            }

            R.id.coordinates_format_layout -> {
                // The two dialog callbacks differ only by the number passed with this activity.
                DialogHelper.showDialog(SelectionDialog(), this, SettingsDialogCallback(this, 3))
            }

            R.id.location_provider_layout -> {
                DialogHelper.showDialog(LocationProviderDialog(), this, SettingsDialogCallback(this, 4))
            }

            R.id.prayer_time_calculation_method_layout -> {
                PrayerOptionsLoader()
                // Values 1 to 6 match the 1-based numbering that updateCalculationMethod subtracts
                // one from. The last argument picks which of the three choice lists the callback
                // serves.
                val indices = arrayOf(1, 2, 3, 4, 5, 6)
                val callback = SettingsChoiceCallback(this, indices, 0)
                DialogHelper.showDialog(SelectionDialog(), this, callback)
            }

            R.id.prayer_time_asr_juristic_layout -> {
                PrayerOptionsLoader()
                // Asr options are the values 0 and 1, the same 0-based indices that
                // updateAsrJuristic reads.
                val indices = arrayOf(0, 1)
                val callback = SettingsChoiceCallback(this, indices, 1)
                DialogHelper.showDialog(SelectionDialog(), this, callback)
            }

            R.id.prayer_time_higher_latitudes_layout -> {
                PrayerOptionsLoader()
                // Higher latitude options are the values 0 to 3, and the stored default 3 is the
                // last of them.
                val indices = arrayOf(0, 1, 2, 3)
                val callback = SettingsChoiceCallback(this, indices, 2)
                DialogHelper.showDialog(SelectionDialog(), this, callback)
            }

            R.id.prayer_time_adjustments_time_layout -> {
                DialogHelper.showDialog(PrayerOffsetDialog(), this, SettingsDialogCallback(this, 0))
            }

            R.id.sensors_layout -> {
                // The sensors row does not open anything directly; the work is handed to the ad
                // manager together with a provider built from this activity.
                AdsManager.runWithAd(this, SettingsOptionsProvider(this, 1))
            }

            R.id.privacy_policy_layout -> {
                val intent = Intent(this, PrivacyActivity::class.java)
                // The privacy URL is passed as an extra only when the string is not empty.
                if (!TextUtils.isEmpty("https://policy.example/privacy")) {
                    intent.putExtra("privacy_url", "https://policy.example/privacy")
                }
                startActivity(intent)
            }

            R.id.feedback_layout -> {
                val intent = Intent(this, FeedbackActivity::class.java)
                // The feedback screen receives its display mode as an integer extra.
                intent.putExtra("ui_mode", 2)
                startActivity(intent)
            }

            R.id.check_update_layout -> {
                UpdateManager().checkInAppUpdate(this)
            }

            R.id.share_app_layout -> {
                // A plain text send intent is wrapped in a chooser with a localized title, so the
                // user picks the app to share with.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // If starting the chooser throws, the exception is printed and the tap has no
                // other effect.
                try {
                    val subject = "Share app"
                    val link = "https://play.google.com/store/apps/details?id=com.example.qiblafinder"
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    intent.putExtra(Intent.EXTRA_TEXT, link)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(Intent.createChooser(intent,getString(R.string.fenvaro_video_share)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.rate_layout -> {
                RateHelper.rate(this)
            }

            R.id.more_app_layout -> {
                val intent = Intent(this, GiftWithGameActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * The banner is released after the base class has finished its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdsManager.releaseBanner(binding.adBottomLayout)
    }

    override fun onResume() {
        super.onResume()
        // The stored setting is applied each time the screen comes back to the foreground, either
        // adding or clearing the keep screen on window flag.
        if (AppSettings.lock.getInstance(application).isKeepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    companion object {
        /**
         * Default for the prayer offsets and the Asr index when nothing has been stored yet.
         */
        const val ZERO_VALUE = 0
    }
}
