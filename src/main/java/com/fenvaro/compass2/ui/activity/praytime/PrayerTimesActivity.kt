/*
 * Shows one day's prayer times for the device's location, with an alarm switch per prayer and
 * controls to step, pick or reset the date. The base activity's hooks build the binding, style the
 * status bar, register observers and click handlers, and set up views; checkPermissionsAndRefresh
 * then resets the date to today and calls refreshPrayerTimes. refreshPrayerTimes blanks the list
 * and shows the spinner, then either prompts to turn on location services or requests location
 * permission. The shared calendar field holds the selected day, and showPrayerTimes rebuilds the
 * row container through addPrayTimeRow. Location updates run only between onResume and onPause.
 */
package com.fenvaro.compass2.ui.activity.praytime

import android.Manifest
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import ads.AdsManager
import app.util.ContextHelper
import app.util.PermissionChecker
import com.fenvaro.compass.qibla.praytimes.model.PrayerTime
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.model.PrayTime
import com.fenvaro.compass2.service.PrayerTimeService
import com.fenvaro.compass2.ui.activity.SettingsActivity
import com.fenvaro.compass2.viewmodel.LocationViewModel
import compat.ServiceCompatHelper
import dialog.DialogHelper
import com.google.android.material.card.MaterialCardView
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.gyf.immersionbar.BarConfig
import com.gyf.immersionbar.ImmersionBar
import androidx.lifecycle.Observer
import app.compass.callback.PermissionRequestCallback
import app.ui.binding.LoadingCardBinding
import app.compass.dialog.TextTipDialog
import grant.GrantCallback
import app.permission.PermissionHelper
import permission.PermissionDialog
import permission.PermissionRequest
import app.prayer.PrayerAdCallback
import app.prayer.PrayerTimesCallback
import app.prayer.NotificationPermissionHandler
import app.prayer.PrayTimeToggleListener
import app.prayer.PrayerDateListener
import app.prayer.PrayerTimesViewModel
import app.prayer.AppSettings
import app.prayer.PrayerAlarmManager
import app.compass.callbacks.LocationTimeoutTimer
import utils.ViewUtils
import app.ui.base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Calendar

class PrayerTimesActivity : BaseActivity<LoadingCardBinding>(), View.OnClickListener {

    /**
     * Set on the first refresh that finds GPS off, and refreshPrayerTimes builds a new dialog only
     * while this is null, so repeated refreshes cannot stack a second dialog.
     */
    var locationDialog: PermissionDialog? = null
    val prayerTimesViewModel: PrayerTimesViewModel by viewModels()

    val locationViewModel: LocationViewModel by viewModels()

    /**
     * The selected day, changed in place: the date arrows add or subtract a day, and the refresh
     * paths reset it to the current time before loading. onResume passes the same instance to
     * loadPrayerTimes.
     */
    val calendar: Calendar = Calendar.getInstance()

    val locationTimeoutTimer = LocationTimeoutTimer(this, 2)


    /**
     * Registered as a field initializer, so it exists before the activity is started, which the
     * activity result API requires. The outcome of the POST_NOTIFICATIONS request is delivered to
     * NotificationPermissionHandler.
     */
    @JvmField
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        NotificationPermissionHandler(this)
    )

    /**
     * Inflates the layout with no parent and looks up every required child by id. The first
     * missing view ends the lookup with id still naming it, and the code after the block throws.
     * Four views are checked for presence but not passed to the binding.
     */
    override fun createBinding(): LoadingCardBinding {
        val view = layoutInflater.inflate(R.layout.activity_prayer_times, null, false)
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.ad_bottom_empty_layout
        // return@run leaves only the lambda and falls through to the throw below. Because run is
        // inline, the return on the last line of the block returns from createBinding itself.
        run {
            val adBottomEmptyLayout = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.ad_bottom_layout
            val adBottomLayout = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.appCompatImageView
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.back_layout
            val backLayout = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
            id = R.id.current_date_layout
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.current_location_layout
            val currentLocationLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.current_location_tv
            val currentLocationTv = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.date_after_iv
            val dateAfterIv = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.date_before_iv
            val dateBeforeIv = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.loading_view
            val loadingView = ViewBindings.findChildViewById<CircularProgressIndicator>(view, id) ?: return@run
            id = R.id.prayer_times_container_layout
            val prayerTimesContainerLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.refresh_iv
            val refreshIv = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.settings_layout
            val settingsLayout = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
            id = R.id.status_bar_layout
            val statusBarLayout = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.tips_time_tv
            val tipsTimeTv = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.title_tv
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.today_date_tv
            val todayDateTv = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.toolbar_layout
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return LoadingCardBinding(
                view as ConstraintLayout, adBottomEmptyLayout, adBottomLayout, backLayout,
                currentLocationLayout, currentLocationTv, dateAfterIv, dateBeforeIv, loadingView,
                prayerTimesContainerLayout, refreshIv, settingsLayout, statusBarLayout, tipsTimeTv,
                todayDateTv
            )
        }
        // For example, if refresh_iv were absent from the layout, id would still hold
        // R.id.refresh_iv, and the message would name that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupStatusBar() {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            navigationBarColor(R.color.prayer_times_bg)
            l()
            h()
            init()
        }
    }

    /**
     * If notification permission is granted and at least one prayer alarm is on, the prayer
     * service is started; if permission is missing but some alarm is on, permission is requested.
     * A separate check follows: when notifications are disabled for the app, every prayer alarm is
     * switched off and the settings dialog may be shown.
     */
    override fun checkPermissionsAndRefresh() {
        if (PermissionChecker.hasNotificationPermission(this)) {
            if (PrayerAlarmManager.lock.getInstance(application).hasAnyPrayerEnabled()) {
                startPrayerTimeService()
            }
        } else {
            if (PrayerAlarmManager.lock.getInstance(application).hasAnyPrayerEnabled()) {
                requestNotificationPermission()
            }
        }
        if (!PermissionHelper.isNotificationEnabled(this)) {
            PrayerAlarmManager.lock.getInstance(application).disableAllPrayers()
            PermissionHelper.showNotificationDialogIfNeeded(this)
        }
        // Resetting to the current time means each pass through this hook shows today, whatever
        // day was stepped to before.
        calendar.timeInMillis = System.currentTimeMillis()
        // Produces abbreviated weekday, abbreviated month, day number and four-digit year. No
        // locale is passed, so the default locale is used. The same pattern is repeated in
        // onClick.
        binding.todayDateTv.text = SimpleDateFormat("EEE, MMM d, yyyy").format(calendar.time)
        refreshPrayerTimes(this)
    }

    /**
     * Each LiveData is observed with this activity as lifecycle owner, so the observers stop with
     * it. Each one is routed to a PrayerTimesCallback built with a different number.
     */
    override fun observeViewModels() {
        prayerTimesViewModel.prayerTimeData.observe(
            this, Observer(PrayerTimesCallback(this, 4)::invoke)
        )
        prayerTimesViewModel.statusData.observe(
            this, Observer(PrayerTimesCallback(this, 7)::invoke)
        )

        locationViewModel.apply {
            providerLiveData.observe(
                this@PrayerTimesActivity,
                Observer(PrayerTimesCallback(this@PrayerTimesActivity, 8)::invoke)
            )
            locationLiveData.observe(
                this@PrayerTimesActivity,
                Observer(PrayerTimesCallback(this@PrayerTimesActivity, 9)::invoke)
            )
            addressLiveData.observe(
                this@PrayerTimesActivity,
                Observer(PrayerTimesCallback(this@PrayerTimesActivity, 10)::invoke)
            )

            serviceLiveData.observe(
                this@PrayerTimesActivity,
                Observer(PrayerTimesCallback(this@PrayerTimesActivity, 11)::invoke)
            )
        }

        // All seven clickable views share this activity as their listener, and onClick dispatches
        // on the view id.
        binding.apply {
            backLayout.setOnClickListener(this@PrayerTimesActivity)
            refreshIv.setOnClickListener(this@PrayerTimesActivity)
            todayDateTv.setOnClickListener(this@PrayerTimesActivity)
            dateAfterIv.setOnClickListener(this@PrayerTimesActivity)
            dateBeforeIv.setOnClickListener(this@PrayerTimesActivity)
            settingsLayout.setOnClickListener(this@PrayerTimesActivity)
            currentLocationLayout.setOnClickListener(this@PrayerTimesActivity)
        }
    }

    override fun setupViews() {
        binding.apply {
            // setupStatusBar makes the status bar transparent, so this spacer takes the real
            // status bar height and keeps the toolbar from sitting under it.
            statusBarLayout.layoutParams.height = BarConfig(this@PrayerTimesActivity).statusBarHeight
        }
        // When the app's own mobile location setting is off, a tip dialog is shown.
        // refreshPrayerTimes also stops early in this state.
        if (!AppSettings.lock.getInstance(application).isMobileLocationServicesEnabled) {
            DialogHelper.showDialog(
                TextTipDialog(),
                this,
                PrayerTimesCallback(this, 2)
            )
        }

        // The banner is tied to the activity lifecycle. onDestroy also releases it explicitly.
        PrayerAdCallback(this, 0).let {
            AdsManager.showBanner(
                lifecycle,
                binding.adBottomLayout,
                it
            )
        }

    }

    /**
     * Below Android 13 there is no POST_NOTIFICATIONS runtime permission, so only the notification
     * dialog is offered. On 13 and later, the system request is launched directly when no
     * rationale is called for. Otherwise an explanatory dialog comes first.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            PermissionHelper.showNotificationDialogIfNeeded(this)
        } else {
            if (!this.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                activityResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                DialogHelper.showDialog(
                    TextTipDialog(),
                    this,
                    PrayerTimesCallback(this, 1)
                )
            }
        }
    }

    fun startPrayerTimeService() {
        val intent = Intent(this, PrayerTimeService::class.java)
        // From Android O, starting a service while the app may be in the background requires
        // startForegroundService. The started service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ServiceCompatHelper.startForegroundService(this, intent)
        } else {
            startService(intent)
        }
    }


    /**
     * A null day clears the rows; refreshPrayerTimes relies on this to blank the list while
     * loading. Otherwise six rows are rebuilt in fixed order, each with id 1 to 6, a key, and its
     * minute of day. Each row's enabled flag is read from the preferences under the key plus
     * "_enable", defaulting to false.
     */
    fun showPrayerTimes(dayPrayerTime: PrayerTime?) {
        if (dayPrayerTime == null) {
            binding.apply {
                prayerTimesContainerLayout.removeAllViews()
            }
            return
        }
        binding.apply {
            // Clearing first keeps a repeated call from appending a second set of rows.
            prayerTimesContainerLayout.removeAllViews()

            val sharedPreferences = PrayerAlarmManager.lock.getInstance(application).preferences

            // addPrayTimeRow adds 5dp to each side on its own. The first row therefore gets 45 + 5
            // = 50dp of top margin, and the last row (isya) gets 5 + 5 = 10dp of bottom margin.
            addPrayTimeRow(
                this@PrayerTimesActivity, getString(R.string.compass_fajr),
                dayPrayerTime.getTime(dayPrayerTime.fajr),
                PrayTime(
                    1, "fajr", dayPrayerTime.getMinuteOfDay(dayPrayerTime.fajr),
                    sharedPreferences.getBoolean("fajr_enable", false)
                ), beginDP = ViewUtils.dp(45.0f).toInt()
            )
            addPrayTimeRow(
                this@PrayerTimesActivity, getString(R.string.compass_sunrise),
                dayPrayerTime.getTime(dayPrayerTime.sunrise),
                PrayTime(
                    2, "sunrise", dayPrayerTime.getMinuteOfDay(dayPrayerTime.sunrise),
                    sharedPreferences.getBoolean("sunrise_enable", false)
                )
            )
            addPrayTimeRow(
                this@PrayerTimesActivity, getString(R.string.compass_dhuhr),
                dayPrayerTime.getTime(dayPrayerTime.dhuhr),
                PrayTime(
                    3, "dhuhr", dayPrayerTime.getMinuteOfDay(dayPrayerTime.dhuhr),
                    sharedPreferences.getBoolean("dhuhr_enable", false)
                )
            )
            addPrayTimeRow(
                this@PrayerTimesActivity, getString(R.string.compass_asr),
                dayPrayerTime.getTime(dayPrayerTime.asr),
                PrayTime(
                    4, "asr", dayPrayerTime.getMinuteOfDay(dayPrayerTime.asr),
                    sharedPreferences.getBoolean("asr_enable", false)
                )
            )
            addPrayTimeRow(
                this@PrayerTimesActivity, getString(R.string.compass_maghrib),
                dayPrayerTime.getTime(dayPrayerTime.maghrib),
                PrayTime(
                    5, "maghrib", dayPrayerTime.getMinuteOfDay(dayPrayerTime.maghrib),
                    sharedPreferences.getBoolean("maghrib_enable", false)
                )
            )
            addPrayTimeRow(
                this@PrayerTimesActivity, getString(R.string.compass_isya),
                dayPrayerTime.getTime(dayPrayerTime.isya),
                PrayTime(
                    6, "isya", dayPrayerTime.getMinuteOfDay(dayPrayerTime.isya),
                    sharedPreferences.getBoolean("isya_enable", false)
                ), endDP = ViewUtils.dp(5.0f).toInt()
            )
        }
    }

    /**
     * A null view gives a null id, which matches no branch, so the click is ignored. The outer
     * when separates the five date and location controls from navigation.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        binding.apply {
            when (viewId) {
                R.id.back_layout -> {
                    onBackPressedDispatcher.onBackPressed()
                }

                R.id.settings_layout -> {
                    startActivity(Intent(this@PrayerTimesActivity, SettingsActivity::class.java))
                }

                R.id.date_before_iv, R.id.date_after_iv, R.id.today_date_tv,
                R.id.current_location_layout, R.id.refresh_iv -> {
                    when (viewId) {
                        R.id.date_before_iv -> {
                            // Calendar.add rolls the month and year, so stepping back from the
                            // first of a month lands on the last day of the previous month. Only
                            // the prayer times are reloaded; location is not refreshed.
                            calendar.add(Calendar.DAY_OF_MONTH, -1)
                            prayerTimesViewModel.loadPrayerTimes(calendar)
                            binding.todayDateTv.text =
                                SimpleDateFormat("EEE, MMM d, yyyy").format(calendar.time)
                        }

                        R.id.date_after_iv -> {
                            calendar.add(Calendar.DAY_OF_MONTH, 1)
                            prayerTimesViewModel.loadPrayerTimes(calendar)
                            binding.todayDateTv.text =
                                SimpleDateFormat("EEE, MMM d, yyyy").format(calendar.time)
                        }

                        // The picker opens on the selected day. Calendar.MONTH is zero-based,
                        // which matches what DatePickerDialog expects. PrayerDateListener handles
                        // the chosen date.
                        R.id.today_date_tv -> {
                            DatePickerDialog(
                                this@PrayerTimesActivity,
                                PrayerDateListener(this@PrayerTimesActivity),
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH)
                            ).show()
                        }

                        R.id.current_location_layout -> {
                            // The tap does something only while the label shows the "click to get
                            // location" prompt. Any other text, such as a resolved address, makes
                            // it a no-op. The PrayerAdCallback is passed on to the permission
                            // grant handler.
                            if (currentLocationTv.text.toString() != getString(R.string.compass_click_get_location)) return
                            refreshPrayerTimes(this@PrayerTimesActivity, PrayerAdCallback(this@PrayerTimesActivity, 1))
                        }

                        R.id.refresh_iv -> {
                            // Ignored while the tips label shows the loading text, so a refresh
                            // already in progress is not restarted.
                            if (binding.tipsTimeTv.text.toString() == getString(R.string.compass_loading_3point)) return
                            calendar.timeInMillis = System.currentTimeMillis()
                            todayDateTv.text =
                                SimpleDateFormat("EEE, MMM d, yyyy").format(calendar.time)
                            refreshPrayerTimes(this@PrayerTimesActivity)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy, which works only if the binding is still reachable at
        // that point.
        AdsManager.releaseBanner(binding.adBottomLayout)
    }

    override fun onPause() {
        super.onPause()
        // Location updates stop while the screen is not in the foreground and restart in onResume.
        locationViewModel.stopLocationService()
    }

    override fun onResume() {
        super.onResume()
        locationViewModel.startLocationService()

        // Either permission may have been revoked while the activity was paused. In that case
        // every alarm is turned off and the current day is redrawn, so each switch reads its
        // freshly cleared flag.
        if ((!PermissionChecker.hasAlarmPermission(this)) || (!PermissionChecker.hasNotificationPermission(this))) {
            PrayerAlarmManager.lock.getInstance(application).disableAllPrayers()
            // The value may be null, in which case showPrayerTimes just clears the rows.
            showPrayerTimes(prayerTimesViewModel.prayerTimeData.value as PrayerTime?)
        }

        // The selected day is reloaded only when rows are already displayed. An empty container,
        // as left by a refresh still loading or failed, skips the reload.
        if (binding.prayerTimesContainerLayout.childCount == 0) return
        prayerTimesViewModel.loadPrayerTimes(calendar)
    }

    companion object {

        /**
         * Inflates one card with no parent, fills in its title and time text, binds its switch,
         * and appends it to the activity's container. Margins are 5dp plus beginDP on top, 5dp
         * plus endDP at the bottom, and 10dp at start and end. A missing child view throws, as in
         * createBinding.
         */
        fun addPrayTimeRow(activity: PrayerTimesActivity, prayerName: String, prayTime: String, prayer: PrayTime, beginDP: Int = 0, endDP: Int = 0) {
            val view = LayoutInflater.from(activity).inflate(R.layout.item_pray_time, null, false)
            // Tracks the view being looked up so a missing one can be reported
            var id = R.id.pray_time_switch
            run {
                val praySwitch = ViewBindings.findChildViewById<MaterialSwitch>(view, id) ?: return@run
                id = R.id.pray_time_tv
                val prayTimeTv = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
                id = R.id.title_tv
                val titleTv = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
                // The item layout's root must be a MaterialCardView, or this cast throws.
                val item = view as MaterialCardView
                titleTv.text = prayerName
                prayTimeTv.text = prayTime
                // The checked state is set before the listener is attached. This way, restoring
                // the saved state does not trigger PrayTimeToggleListener.
                praySwitch.isChecked = prayer.isEnable
                praySwitch.setOnCheckedChangeListener(
                    PrayTimeToggleListener(activity, prayer)
                )
                // Inflating without a parent drops the root's own layout params, so explicit
                // params are built here for the vertical container.
                val layoutParams = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topMargin = beginDP + ViewUtils.dp(5.0f).toInt()
                layoutParams.bottomMargin = endDP + ViewUtils.dp(5.0f).toInt()
                layoutParams.marginStart = ViewUtils.dp(10.0f).toInt()
                layoutParams.marginEnd = ViewUtils.dp(10.0f).toInt()
                activity.binding.prayerTimesContainerLayout.addView(item, layoutParams)
                return
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        @JvmStatic
        fun refreshPrayerTimes(activity: PrayerTimesActivity, callback: PrayerAdCallback? = null) {
            activity.apply {
                showPrayerTimes(null)
                binding.loadingView.isVisible = true
                prayerTimesViewModel.apply {
                    countdownTimer?.cancel()
                    currentPrayerTime = null
                }
                if (!AppSettings.lock.getInstance(application).isMobileLocationServicesEnabled) return
                if (!ContextHelper.isNetworkAvailable(activity)) {
                    binding.currentLocationTv.text = getString(R.string.compass_no_network_state)
                    binding.tipsTimeTv.text = getString(R.string.compass_failed_to_get)
                    binding.loadingView.isVisible = false
                }

                // A missing LocationManager and a disabled GPS provider are treated the same way.
                // Only the GPS provider is checked, so a device locating through the network
                // provider alone still takes the prompt branch.
                val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                if (!(locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
                    binding.currentLocationTv.text = getString(R.string.compass_click_get_location)
                    binding.tipsTimeTv.text = getString(R.string.compass_failed_to_get)
                    binding.loadingView.isVisible = false
                    // The dialog is shown first and its listeners are attached afterwards. The
                    // three callbacks cover the action button, the negative button and dismissal.
                    if (locationDialog == null) {
                        val dialog = PermissionDialog()
                        locationDialog = dialog
                        DialogHelper.showDialog(dialog, activity, null)
                        locationDialog?.onActionListener = PrayerTimesCallback(activity, 12)
                        locationDialog?.onNegative = PrayerTimesCallback(activity, 13)
                        locationDialog?.dismissCallback = PrayerTimesCallback(activity, 0)
                    }
                } else {
                    // With GPS on, the labels are set to the prompt and failure texts before fine
                    // and coarse location are requested. The spinner stays visible here, and the
                    // grant and denial results go to GrantCallback and PermissionRequestCallback.
                    binding.currentLocationTv.text = getString(R.string.compass_click_get_location)
                    binding.tipsTimeTv.text = getString(R.string.compass_failed_to_get)
                    PermissionHelper.request(
                        activity,
                        PermissionRequest().also {
                            it.onGranted = GrantCallback(3, activity, callback)
                            it.onDenied = PermissionRequestCallback(activity, 3)
                        },
                        *arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                        )
                    )
                }
            }
        }

        const val DEFAULT_FLAGS = 0
    }
}
