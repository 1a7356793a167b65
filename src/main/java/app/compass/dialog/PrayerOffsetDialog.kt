/*
 * Shows six sliders, one per prayer (Fajr, Sunrise, Dhuhr, Asr, Maghrib, Isya). Each slider starts
 * at a minute offset read from the app's preferences, and a label beside it shows that number
 * through a minute format string. bindViews finds and checks the views, builds the
 * SliderPanelBinding, then fills each slider and its label from the same preference key.
 * setListeners reaches the sliders only through that binding, so it attaches nothing unless
 * bindViews has already run. onStart styles the card with the main color and a ripple color.
 */
package app.compass.dialog

import android.content.res.ColorStateList
import android.view.View
import androidx.cardview.widget.CardView
import base.BaseDialogFragment
import com.fenvaro.compass.qiblafinder.R
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.SliderPanelBinding
import state.AppStateHolder
import java.util.Locale

class PrayerOffsetDialog : BaseDialogFragment() {

    /**
     * Stays null until bindViews runs, so every safe call through it does nothing before then.
     */
    @JvmField var binding: SliderPanelBinding? = null

    /**
     * The layout inflated for this dialog; bindViews expects its root to be a CardView and all
     * eighteen views looked up below to be present.
     */
    override val layoutId: Int
        get() = R.layout.dialog_qibla_time_adjustments

    override fun bindViews(root: View) {
        // findViewById returns null rather than throwing when an id is absent, so each of these
        // locals stays nullable until the checks below.
        val slider_fajr = root.findViewById<Slider>(R.id.slider_fajr)
        val slider_sunrise = root.findViewById<Slider>(R.id.slider_sunrise)
        val slider_dhuhr = root.findViewById<Slider>(R.id.slider_dhuhr)
        val slider_asr = root.findViewById<Slider>(R.id.slider_asr)
        val slider_maghrib = root.findViewById<Slider>(R.id.slider_maghrib)
        val slider_isya = root.findViewById<Slider>(R.id.slider_isya)

        // The six name labels are only checked for presence; they are neither kept in the binding
        // nor changed here.
        val textFajr = root.findViewById<MaterialTextView>(R.id.textFajr)
        val textSunrise = root.findViewById<MaterialTextView>(R.id.textSunrise)
        val textDhuhr = root.findViewById<MaterialTextView>(R.id.textDhuhr)
        val textAsr = root.findViewById<MaterialTextView>(R.id.textAsr)
        val textMaghrib = root.findViewById<MaterialTextView>(R.id.textMaghrib)
        val textIsya = root.findViewById<MaterialTextView>(R.id.textIsya)

        val textValueFajr = root.findViewById<MaterialTextView>(R.id.textValueFajr)
        val textValueSunrise = root.findViewById<MaterialTextView>(R.id.textValueSunrise)
        val textValueDhuhr = root.findViewById<MaterialTextView>(R.id.textValueDhuhr)
        val textValueAsr = root.findViewById<MaterialTextView>(R.id.textValueAsr)
        val textValueMaghrib = root.findViewById<MaterialTextView>(R.id.textValueMaghrib)
        val textValueIsya = root.findViewById<MaterialTextView>(R.id.textValueIsya)

        // Every view of the layout is required; the first missing one is reported
        if (slider_asr == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.slider_asr))
        // Checks run in alphabetical id order, not screen order: if both slider_fajr and
        // slider_dhuhr are absent, the message names slider_dhuhr.
        if (slider_dhuhr == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.slider_dhuhr))
        if (slider_fajr == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.slider_fajr))
        if (slider_isya == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.slider_isya))
        if (slider_maghrib == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.slider_maghrib))
        if (slider_sunrise == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.slider_sunrise))
        if (textAsr == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.textAsr))
        if (textDhuhr == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.textDhuhr))
        if (textFajr == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.textFajr))
        if (textIsya == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.textIsya))
        if (textMaghrib == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.textMaghrib))
        if (textSunrise == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.textSunrise))
        if (textValueAsr == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.textValueAsr))
        if (textValueDhuhr == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.textValueDhuhr))
        if (textValueFajr == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.textValueFajr))
        if (textValueIsya == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.textValueIsya))
        if (textValueMaghrib == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.textValueMaghrib))
        if (textValueSunrise == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.textValueSunrise))

        // Built only after every check passes, so its slider and value fields are non-null from
        // here on; the cast throws ClassCastException if the layout root is not a CardView.
        binding = SliderPanelBinding(
            root as CardView,
            slider_fajr,
            slider_sunrise,
            slider_dhuhr,
            slider_asr,
            slider_maghrib,
            slider_isya,
            textValueFajr,
            textValueSunrise,
            textValueDhuhr,
            textValueAsr,
            textValueMaghrib,
            textValueIsya
        )

        // Sets the slider through the checked local rather than the binding, but both refer to the
        // same Slider. The stored int becomes a float, e.g. a stored 5 gives 5.0f, and Material
        // Slider requires it to fit the range and step the layout gives that slider.
        slider_fajr.value = AppStateHolder.helper.getInstance(requireActivity().application).getPrefs().getInt(
            "pref_key_fajr_offset", 0).toFloat()
        // The label reads the same key a second time instead of reusing the slider value. A stored
        // 5 is passed as the only argument to compass_value_minute and formatted with the device's
        // default locale, so the digits can differ between locales.
        binding?.textValueFajr?.text = String.format(Locale.getDefault(), getString(R.string.compass_value_minute), AppStateHolder.helper.getInstance(requireActivity().application).getPrefs().getInt(
            "pref_key_fajr_offset", 0))

        //Sunrise
        binding?.sliderSunrise?.value = AppStateHolder.helper.getInstance(requireActivity().application).getPrefs().getInt(
            "pref_key_sunrise_offset", 0).toFloat()
        // Like the slider line above, this goes through binding?., which is already non-null
        // because binding was assigned before any of these reads.
        binding?.textValueSunrise?.text = String.format(Locale.getDefault(), getString(R.string.compass_value_minute), AppStateHolder.helper.getInstance(requireActivity().application).getPrefs().getInt(
            "pref_key_sunrise_offset", 0))

        //Dhuhr
        binding?.sliderDhuhr?.value = AppStateHolder.helper.getInstance(requireActivity().application).getPrefs().getInt(
            "pref_key_dhuhr_offset", 0).toFloat()
        // Each prayer reads one key for both its slider and its label, so renaming a key means
        // changing both reads.
        binding?.textValueDhuhr?.text = String.format(Locale.getDefault(), getString(R.string.compass_value_minute), AppStateHolder.helper.getInstance(requireActivity().application).getPrefs().getInt(
            "pref_key_dhuhr_offset", 0))

        //Asr
        binding?.sliderAsr?.value = AppStateHolder.helper.getInstance(requireActivity().application).getPrefs().getInt(
            "pref_key_asr_offset", 0).toFloat()
        // Every read calls requireActivity(), which throws IllegalStateException if the dialog is
        // no longer attached to an activity.
        binding?.textValueAsr?.text = String.format(Locale.getDefault(), getString(R.string.compass_value_minute), AppStateHolder.helper.getInstance(requireActivity().application).getPrefs().getInt(
            "pref_key_asr_offset", 0))

        //Maghrib
        binding?.sliderMaghrib?.value = AppStateHolder.helper.getInstance(requireActivity().application).getPrefs().getInt(
            "pref_key_maghrib_offset", 0).toFloat()
        // The helper instance is always looked up with the application object rather than the
        // activity.
        binding?.textValueMaghrib?.text = String.format(Locale.getDefault(),
                getString(R.string.compass_value_minute), AppStateHolder.helper.getInstance(requireActivity().application).getPrefs().getInt(
            "pref_key_maghrib_offset", 0))

        //Isya
        binding?.sliderIsya?.value = AppStateHolder.helper.getInstance(requireActivity().application).getPrefs().getInt(
            "pref_key_isya_offset", 0).toFloat()
        // Isya is the last of the six; adding a prayer needs a slider and value view, a key, a
        // SliderPanelBinding argument and a new index in setListeners.
        binding?.textValueIsya?.text = String.format(Locale.getDefault(),
                getString(R.string.compass_value_minute), AppStateHolder.helper.getInstance(requireActivity().application).getPrefs().getInt(
            "pref_key_isya_offset", 0))
    }

    /**
     * When binding is still null, no slider gets a listener. addOnChangeListener appends rather
     * than replaces, so running this twice would give each slider two listeners.
     */
    override fun setListeners() {
        super.setListeners()
        // The indexes 0 to 5 follow the prayer order used in bindViews, Fajr to Isya, and the
        // index is the only argument that differs between the six listeners.
        binding?.sliderFajr?.addOnChangeListener(PrayerOffsetListener(this, 0))
        binding?.sliderSunrise?.addOnChangeListener(PrayerOffsetListener(this, 1))
        binding?.sliderDhuhr?.addOnChangeListener(PrayerOffsetListener(this, 2))
        binding?.sliderAsr?.addOnChangeListener(PrayerOffsetListener(this, 3))
        binding?.sliderMaghrib?.addOnChangeListener(PrayerOffsetListener(this, 4))
        binding?.sliderIsya?.addOnChangeListener(PrayerOffsetListener(this, 5))
    }

    override fun onStart() {
        super.onStart()
        initDialog()
        // Context.getColor resolves the color resource against the dialog's current context and
        // theme.
        val backgroundColor = requireContext().getColor(R.color.main)
        setCardBackground(backgroundColor)
    
        val rippleColor = ColorStateList.valueOf(requireContext().getColor(R.color.dialog_operate_menu_positive_button_bg))
        // When cardView is null, the ripple color is not applied.
        cardView?.setRippleColor(rippleColor)
    }
}
