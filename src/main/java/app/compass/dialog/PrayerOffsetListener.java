/*
 * Saves slider changes from a PrayerOffsetDialog as per-prayer offsets in minutes and echoes each
 * value in the dialog's panel. Each listener is bound to one slider by index: 0 to 4 map to fajr,
 * sunrise, dhuhr, asr and maghrib, and any other index to isya. Every case writes an int
 * preference through the shared AppStateHolder instance and then formats the same int with the
 * compass_value_minute string in the default locale.
 */
package app.compass.dialog;

import android.app.Application;

import com.fenvaro.compass.qiblafinder.R;
import com.google.android.material.slider.Slider;

import java.util.Arrays;
import java.util.Locale;

import app.ui.binding.SliderPanelBinding;
import kotlin.jvm.internal.Intrinsics;
import state.AppStateHolder;

public final class PrayerOffsetListener implements Slider.OnChangeListener {

    /**
     * Fixed per slider; any value outside 0 to 4 lands in the isya case.
     */
    public final int index;

    public final PrayerOffsetDialog fragment;

    public PrayerOffsetListener(PrayerOffsetDialog prayerOffsetDialog, int index) {

        this.index = index;

        this.fragment = prayerOffsetDialog;
    }


    // Stores the offset in minutes for the prayer picked by index and shows it in the panel.
    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {

        // fromUser is not checked, so changes set from code are saved just like user drags.
        switch (this.index) {

            case 0:

                Application fajrContext = this.fragment.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(fajrContext, "getApplication(...)");

                // The int cast truncates toward zero, so 2.9 stores 2 and -2.9 stores -2; the
                // label uses the same cast, so the stored and shown values agree. apply() updates
                // the in-memory preferences at once and writes to disk in the background.
                AppStateHolder.helper.getInstance(fajrContext).getPrefs().edit().putInt("pref_key_fajr_offset", (int) value).apply();

                // If binding is null the preference is still written and only the label update is
                // skipped.
                SliderPanelBinding fajrPanel = this.fragment.binding;

                if (fajrPanel != null) {

                    String format = this.fragment.getString(R.string.compass_value_minute);

                    Intrinsics.checkNotNullExpressionValue(format, "getString(...)");

                    // Arrays.copyOf of a one-element array gives the same single argument, so the
                    // format receives just the minute count, e.g. 15 for a slider at 15.0.
                    fajrPanel.textValueFajr.setText(String.format(Locale.getDefault(), format, Arrays.copyOf(new Object[]{Integer.valueOf((int) value)}, 1)));
                }

                return;

            case 1:

                Application sunriseContext = this.fragment.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(sunriseContext, "getApplication(...)");

                // Same steps as the fajr case, with the sunrise key and label.
                AppStateHolder.helper.getInstance(sunriseContext).getPrefs().edit().putInt("pref_key_sunrise_offset", (int) value).apply();

                SliderPanelBinding sunrisePanel = this.fragment.binding;

                if (sunrisePanel != null) {

                    String format = this.fragment.getString(R.string.compass_value_minute);

                    Intrinsics.checkNotNullExpressionValue(format, "getString(...)");

                    sunrisePanel.textValueSunrise.setText(String.format(Locale.getDefault(), format, Arrays.copyOf(new Object[]{Integer.valueOf((int) value)}, 1)));
                }

                return;

            case 2:

                Application dhuhrContext = this.fragment.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(dhuhrContext, "getApplication(...)");

                // Same steps again for dhuhr; only the key and the text view differ.
                AppStateHolder.helper.getInstance(dhuhrContext).getPrefs().edit().putInt("pref_key_dhuhr_offset", (int) value).apply();

                SliderPanelBinding dhuhrPanel = this.fragment.binding;

                if (dhuhrPanel != null) {

                    String format = this.fragment.getString(R.string.compass_value_minute);

                    Intrinsics.checkNotNullExpressionValue(format, "getString(...)");

                    dhuhrPanel.textValueDhuhr.setText(String.format(Locale.getDefault(), format, Arrays.copyOf(new Object[]{Integer.valueOf((int) value)}, 1)));
                }

                return;

            case 3:

                Application asrContext = this.fragment.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(asrContext, "getApplication(...)");

                // Asr follows the identical pattern.
                AppStateHolder.helper.getInstance(asrContext).getPrefs().edit().putInt("pref_key_asr_offset", (int) value).apply();

                SliderPanelBinding asrPanel = this.fragment.binding;

                if (asrPanel != null) {

                    String format = this.fragment.getString(R.string.compass_value_minute);

                    Intrinsics.checkNotNullExpressionValue(format, "getString(...)");

                    asrPanel.textValueAsr.setText(String.format(Locale.getDefault(), format, Arrays.copyOf(new Object[]{Integer.valueOf((int) value)}, 1)));
                }

                return;

            case 4:

                Application maghribContext = this.fragment.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(maghribContext, "getApplication(...)");

                // Maghrib follows the identical pattern.
                AppStateHolder.helper.getInstance(maghribContext).getPrefs().edit().putInt("pref_key_maghrib_offset", (int) value).apply();

                SliderPanelBinding maghribPanel = this.fragment.binding;

                if (maghribPanel != null) {

                    String format = this.fragment.getString(R.string.compass_value_minute);

                    Intrinsics.checkNotNullExpressionValue(format, "getString(...)");

                    maghribPanel.textValueMaghrib.setText(String.format(Locale.getDefault(), format, Arrays.copyOf(new Object[]{Integer.valueOf((int) value)}, 1)));
                }

                return;

            // Reached for index 5 and for any index outside 0 to 4, all of which write the isya
            // key.
            default:

                Application isyaContext = this.fragment.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(isyaContext, "getApplication(...)");

                AppStateHolder.helper.getInstance(isyaContext).getPrefs().edit().putInt("pref_key_isya_offset", (int) value).apply();

                SliderPanelBinding isyaPanel = this.fragment.binding;

                if (isyaPanel != null) {

                    String format = this.fragment.getString(R.string.compass_value_minute);

                    Intrinsics.checkNotNullExpressionValue(format, "getString(...)");

                    // The isya label gets the same minute format as the others.
                    isyaPanel.textValueIsya.setText(String.format(Locale.getDefault(), format, Arrays.copyOf(new Object[]{Integer.valueOf((int) value)}, 1)));
                }

                return;
        }
    }
}
