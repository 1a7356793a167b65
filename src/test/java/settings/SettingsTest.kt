/*
 * Drives the settings screen under Robolectric and checks that each control writes the value its
 * readers use, and that a newly built screen shows that value again. Each test resets the
 * process-wide holders, opens the activity and clicks its rows. It then drains the main looper so
 * that dialogs and posted work settle. Finally it reads the stored result from the app data file,
 * the prayer data file, the default preferences or the view state. Dialogs are found by fragment
 * tag, and selection dialogs through their radio group.
 */
package settings

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.WindowManager
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.compass.dialog.LocationProviderClickListener
import app.compass.dialog.LocationProviderDialog
import app.prayer.AppSettings
import com.fenvaro.compass.qiblafinder.R
import com.fenvaro.compass2.ui.activity.SettingsActivity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.slider.Slider
import format.CoordinateFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import testsupport.FreshApp

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Replaced in every setUp; all preference helpers and string lookups go through it, so they
     * see the current test's Application.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        // Must run before getApplication and before any activity is built; otherwise the
        // singletons keep an earlier test's Application and read its preferences.
        FreshApp.reset()
        app = RuntimeEnvironment.getApplication()
    }

    /**
     * A click only queues fragment transactions and posted work; running the main looper to empty
     * is what shows a dialog or finishes a save, so the dialog lookups call this first.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The screen as the home and prayer screens start it. */
    private fun open(): SettingsActivity =
        Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()

    /**
     * The file name must match the one the screen's readers use; a wrong name opens an empty file,
     * and every read returns its default.
     */
    private fun appData() = app.getSharedPreferences("sp_app_data", Context.MODE_PRIVATE)

    private fun prayerData() = app.getSharedPreferences("sp_qibla_pray_times", Context.MODE_PRIVATE)

    /**
     * Uses the dialog class's simple name as the tag; when no fragment has that tag, the cast of
     * null fails the test.
     */
    private inline fun <reified T : DialogFragment> dialog(activity: SettingsActivity): T {
        idle()
        return activity.supportFragmentManager.findFragmentByTag(T::class.java.simpleName) as T
    }

    /** Taps the option at index in the open SelectionDialog; the dialog closes with it. */
    private fun choose(activity: SettingsActivity, index: Int): RadioGroup {
        // The index counts the radio group's children, which are option rows, not raw radio
        // buttons.
        val options = dialog(activity, "SelectionDialog").requireView().findViewById<RadioGroup>(R.id.radio_group)
        // Clicks the whole option row, as a user tap would; the row's listener stores the choice
        // and closes the dialog.
        options.getChildAt(index).performClick()
        idle()
        return options
    }

    /**
     * Same lookup with an explicit tag, for dialogs whose tag is not their class name, such as
     * SelectionDialog and PrayerOffsetDialog.
     */
    private fun dialog(activity: SettingsActivity, tag: String): DialogFragment {
        idle()
        return activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /**
     * Returns the indices of the rows whose select_rb is checked: an empty list means nothing is
     * checked, and more than one entry means several are.
     */
    private fun checked(options: RadioGroup) = (0 until options.childCount).filter {
        options.getChildAt(it).findViewById<MaterialRadioButton>(R.id.select_rb).isChecked
    }

    @Test
    fun switchesStoreUnderTheirReadersKeysAndShowOnReopen() {
        val screen = open()
        // Defaults on a clean install: keep screen on is off, and the other three switches are on.
        assertFalse(screen.binding.keepScreenOnSwitch.isChecked)
        assertTrue(screen.binding.showMagneticSwitch.isChecked)
        assertTrue(screen.binding.showAltitudeSwitch.isChecked)
        assertTrue(screen.binding.mobileLocationServicesSwitch.isChecked)

        // Clicks the rows rather than the switches, so each row's listener must both flip its
        // switch and save the value.
        screen.binding.keepScreenOnLayout.performClick()
        screen.binding.showMagneticLayout.performClick()
        screen.binding.showAltitudeLayout.performClick()
        screen.binding.mobileLocationServicesLayout.performClick()

        // Two values are read through AppSettings and two straight from sp_app_data; those two
        // reads default to true, so false proves a write happened.
        assertTrue(AppSettings.lock.getInstance(app).isKeepScreenOn)
        assertFalse(appData().getBoolean("show_magnetic_field", true))
        assertFalse(appData().getBoolean("show_elevation", true))
        assertFalse(AppSettings.lock.getInstance(app).isMobileLocationServicesEnabled)
        // A second activity must load every value from storage instead of relying on the first
        // screen's views.
        val again = open()
        assertTrue(again.binding.keepScreenOnSwitch.isChecked)
        assertFalse(again.binding.showMagneticSwitch.isChecked)
        assertFalse(again.binding.showAltitudeSwitch.isChecked)
        assertFalse(again.binding.mobileLocationServicesSwitch.isChecked)
        // The flag on the reopened window shows that the setting is applied when the screen is
        // created, not only when the switch is clicked.
        assertTrue(again.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }

    @Test
    fun locationServicesOffDimsAndDisablesItsRows() {
        // Written before open so that the screen starts with location services off.
        appData().edit().putBoolean("mobile_location_services", false).apply()
        val screen = open()
        val rows = listOf(screen.binding.showAltitudeLayout, screen.binding.coordinatesFormatLayout, screen.binding.locationProviderLayout)
        // The three rows that depend on location services are dimmed to half alpha.
        rows.forEach { assertEquals(0.5f, it.alpha) }
        // performClick returns false when no click listener ran, so the dimmed rows take no taps
        // at all.
        rows.forEach { assertFalse(it.performClick()) }
        idle()
        // No fragment was added, so neither the format dialog nor the provider dialog opened.
        assertTrue(screen.supportFragmentManager.fragments.isEmpty())
        assertTrue(appData().getBoolean("show_elevation", true))

        // Turning the service back on restores full alpha and makes the rows react again, which
        // the altitude click below proves.
        screen.binding.mobileLocationServicesLayout.performClick()
        rows.forEach { assertEquals(1.0f, it.alpha) }
        screen.binding.showAltitudeLayout.performClick()
        assertFalse(appData().getBoolean("show_elevation", true))
    }

    @Test
    fun coordinatesFormatIsChosenFromDdDmDms() {
        val screen = open()
        // With nothing stored, the label shows DMS.
        assertEquals(app.getString(R.string.compass_coordinates_format_dms), screen.binding.coordinatesFormatValueTv.text)
        screen.binding.coordinatesFormatLayout.performClick()
        val options = choose(screen, 1)

        assertEquals(listOf(2), checked(options))
        // Option 1 is stored as the int 1.
        assertEquals(1, appData().getInt("coordinates_format", -1))
        // The formatter reads the stored format: 21.4225 gives 21 degrees, and 0.4225 × 60 = 25.35
        // minutes, so the DM output shows 25.3500'.
        assertEquals("21° 25.3500' N", CoordinateFormatter.formatLatitude(app, 21.4225))
        val again = open()
        // The reopened screen shows the DM label, and its dialog marks row 1.
        assertEquals(app.getString(R.string.compass_coordinates_format_dm), again.binding.coordinatesFormatValueTv.text)
        again.binding.coordinatesFormatLayout.performClick()
        assertEquals(listOf(1), checked(dialog(again, "SelectionDialog").requireView().findViewById(R.id.radio_group)))
    }

    @Test
    fun locationProviderDialogChoiceIsStoredAndShown() {
        val screen = open()
        // With no stored provider, the label reads Android.
        assertEquals("Android", screen.binding.locationProviderValueTv.text)
        screen.binding.locationProviderLayout.performClick()
        // Calls the dialog's listener for option 1 directly, with a null view, instead of finding
        // and tapping the option's view.
        LocationProviderClickListener(dialog<LocationProviderDialog>(screen), 1).onClick(null)
        idle()

        // The choice is stored as a string, updates the open screen's label at once, and is shown
        // again on a new screen.
        assertEquals("Fused", appData().getString("location_provider", null))
        assertEquals("Fused", screen.binding.locationProviderValueTv.text)
        assertEquals("Fused", open().binding.locationProviderValueTv.text)
    }

    @Test
    fun prayerSettingsAreStoredShownAndRescheduleTheAlarms() {
        // An enabled prayer, a place and the permissions the alarms need.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Exact alarms, notification permission, an enabled Fajr and a stored place are all set so
        // that a reschedule has something to schedule.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("prayer_latitude", "21.4225")
            .putString("prayer_longitude", "39.8262").putBoolean("fajr_enable", true).apply()
        val screen = open()
        // nextStartedService takes one entry off the started-services queue, so each call checks
        // that a new start happened.
        fun rescheduled() = assertEquals("com.fenvaro.compass2.service.PrayerTimeService",
            shadowOf(app).nextStartedService.component!!.className)

        screen.binding.prayerTimeCalculationMethodLayout.performClick()
        // The calculation method's option at index 2 is stored as 3 (checked further down), while
        // the two other dialogs store the chosen index itself.
        assertEquals(listOf(0), checked(choose(screen, 2)))
        rescheduled()
        screen.binding.prayerTimeAsrJuristicLayout.performClick()
        choose(screen, 1)
        rescheduled()
        screen.binding.prayerTimeHigherLatitudesLayout.performClick()
        choose(screen, 0)
        rescheduled()
        screen.binding.prayerTimeAdjustmentsTimeLayout.performClick()
        val offsets = dialog(screen, "PrayerOffsetDialog")
        // The offset dialog's root view is a card tinted with the app's main color.
        assertEquals(app.getColor(R.color.main), (offsets.requireView() as MaterialCardView).cardBackgroundColor.defaultColor)
        // Setting a slider's value stores the offset and updates its label without any dismiss.
        offsets.requireView().findViewById<Slider>(R.id.slider_fajr).value = 5f
        offsets.requireView().findViewById<Slider>(R.id.slider_isya).value = -3f
        assertEquals("5 min", offsets.requireView().findViewById<TextView>(R.id.textValueFajr).text)
        // Dismissing the offset dialog is what triggers the reschedule checked next.
        offsets.dismiss()
        idle()
        rescheduled()

        assertEquals(3, prayerData().getInt("pref_key_calculation_method", -1))
        assertEquals(1, prayerData().getInt("pref_key_asr_juristic", -1))
        assertEquals(0, prayerData().getInt("pref_key_higher_latitudes", -1))
        // The summary lists the six offsets in slider order: Fajr, sunrise, Dhuhr, Asr, Maghrib,
        // Isya.
        assertEquals("5, 0, 0, 0, 0, -3", screen.binding.prayerTimeAdjustmentsTimeValueTv.text)
        val again = open()
        assertEquals(app.getString(R.string.compass_calculation_method_type_3), again.binding.prayerTimeCalculationMethodValueTv.text)
        assertEquals(app.getString(R.string.compass_asr_juristic_type_2), again.binding.prayerTimeAsrJuristicValueTv.text)
        assertEquals(app.getString(R.string.compass_higher_latitudes_type_1), again.binding.prayerTimeHigherLatitudesValueTv.text)
        assertEquals("5, 0, 0, 0, 0, -3", again.binding.prayerTimeAdjustmentsTimeValueTv.text)
        again.binding.prayerTimeAdjustmentsTimeLayout.performClick()
        // The reopened dialog loads its sliders from storage.
        assertEquals(-3f, dialog(again, "PrayerOffsetDialog").requireView().findViewById<Slider>(R.id.slider_isya).value)
    }

    @Test
    fun eachSliderStoresItsOwnPrayersOffset() {
        val screen = open()
        screen.binding.prayerTimeAdjustmentsTimeLayout.performClick()
        val view = dialog(screen, "PrayerOffsetDialog").requireView()
        val sliders = listOf(R.id.slider_fajr, R.id.slider_sunrise, R.id.slider_dhuhr, R.id.slider_asr, R.id.slider_maghrib, R.id.slider_isya)
        // Gives slider i the value i + 1, so Fajr gets 1 and Isya gets 6. Every value is distinct,
        // so a slider writing another prayer's key would show up below.
        sliders.forEachIndexed { i, id -> view.findViewById<Slider>(id).value = (i + 1).toFloat() }

        listOf("fajr", "sunrise", "dhuhr", "asr", "maghrib", "isya").forEachIndexed { i, prayer ->
            assertEquals(i + 1, prayerData().getInt("pref_key_${prayer}_offset", 0))
        }
        // Isya, the sixth slider, shows 6 min.
        assertEquals("6 min", view.findViewById<TextView>(R.id.textValueIsya).text)
    }

    @Test
    fun otherRowsOpenTheirScreens() {
        val screen = open()
        val started = shadowOf(screen)
        // Each call takes the next started intent off the activity's queue, so the order of the
        // clicks must match the order of the checks.
        fun next() = started.nextStartedActivity

        screen.binding.sensorsLayout.performClick()
        assertEquals("com.fenvaro.compass2.ui.activity.sensors.SensorsActivity", next().component!!.className)
        screen.binding.shareAppLayout.performClick()
        // Share opens a chooser whose title comes from a string resource and whose wrapped intent
        // carries plain text starting with the store listing link.
        val chooser = next()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(app.getString(R.string.fenvaro_video_share), chooser.getStringExtra(Intent.EXTRA_TITLE))
        @Suppress("DEPRECATION") val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://play.google.com/store/apps/details?id="))
        screen.binding.privacyPolicyLayout.performClick()
        next().let {
            assertEquals("net.fenvaro.android.xmlparser.PrivacyActivity", it.component!!.className)
            assertEquals("https://policy.example/privacy", it.getStringExtra("privacy_url"))
        }
        screen.binding.feedbackLayout.performClick()
        next().let {
            assertEquals("net.fenvaro.android.xmlparser.feedback.FeedbackActivity", it.component!!.className)
            // The feedback screen receives ui_mode 2.
            assertEquals(2, it.getIntExtra("ui_mode", 0))
        }
        screen.binding.rateLayout.performClick()
        // Rate opens a view intent.
        assertEquals(Intent.ACTION_VIEW, next().action)
        screen.binding.moreAppLayout.performClick()
        assertEquals("net.fenvaro.android.xmlparser.gift.GiftWithGameActivity", next().component!!.className)
        // The in-app update check is Play's: it runs and starts nothing here.
        screen.binding.checkUpdateLayout.performClick()
    }
}
