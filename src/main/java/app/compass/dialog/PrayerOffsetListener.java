package app.compass.dialog;

import android.app.Application;

import com.fenvaro.compass.qiblafinder.R;
import com.google.android.material.slider.Slider;

import java.util.Arrays;
import java.util.Locale;

import app.ui.binding.SliderPanelBinding;
import kotlin.jvm.internal.Intrinsics;
import state.AppStateHolder;
import state.AppStateHolder.SettingsHelper;

/**
 * Index 0 to 4 maps to fajr, sunrise, dhuhr, asr and maghrib. Any other index, including negative
 * ones, writes the isha offset.
 */
public final class PrayerOffsetListener implements Slider.OnChangeListener {

    public final int index;

    public final PrayerOffsetDialog fragment;

    public PrayerOffsetListener(PrayerOffsetDialog prayerOffsetDialog, int index) {

        this.index = index;

        this.fragment = prayerOffsetDialog;
    }


    // Stores the offset in minutes for the prayer picked by index and shows it in the panel.
    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {

        // The slider value is cast with (int), which truncates toward zero: 2.9 stores 2 and -2.9
        // stores -2. The same truncated value is both saved and shown.
        switch (this.index) {

            case 0:

                PrayerOffsetDialog prayerOffsetDialog = this.fragment;

                SettingsHelper helper = AppStateHolder.helper;

                Application application = prayerOffsetDialog.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");

                // Saved before the label is touched, so the offset persists even when there is no
                // binding.
                helper.getInstance(application).getPrefs().edit().putInt("pref_key_fajr_offset", (int) value).apply();

                SliderPanelBinding sliderPanelBinding = prayerOffsetDialog.binding;

                if (sliderPanelBinding != null) {

                    // The minute format is filled using the default locale, so digits follow the
                    // device's locale settings.
                    String format = prayerOffsetDialog.getString(R.string.compass_value_minute);

                    Intrinsics.checkNotNullExpressionValue(format, "getString(...)");

                    // Arrays.copyOf on a one-element array only yields the varargs array holding
                    // the minute count.
                    sliderPanelBinding.textValueFajr.setText(String.format(Locale.getDefault(), format, Arrays.copyOf(new Object[]{Integer.valueOf((int) value)}, 1)));
                }

                return;

            case 1:

                PrayerOffsetDialog prayerOffsetDialog2 = this.fragment;

                SettingsHelper helper2 = AppStateHolder.helper;

                Application application2 = prayerOffsetDialog2.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(application2, "getApplication(...)");

                // Each case writes its own key. Renaming a key leaves previously saved offsets
                // unread.
                helper2.getInstance(application2).getPrefs().edit().putInt("pref_key_sunrise_offset", (int) value).apply();

                SliderPanelBinding sliderPanelBinding2 = prayerOffsetDialog2.binding;

                if (sliderPanelBinding2 != null) {

                    String format = prayerOffsetDialog2.getString(R.string.compass_value_minute);

                    Intrinsics.checkNotNullExpressionValue(format, "getString(...)");

                    sliderPanelBinding2.textValueSunrise.setText(String.format(Locale.getDefault(), format, Arrays.copyOf(new Object[]{Integer.valueOf((int) value)}, 1)));
                }

                return;

            case 2:

                PrayerOffsetDialog prayerOffsetDialog3 = this.fragment;

                SettingsHelper helper3 = AppStateHolder.helper;

                Application application3 = prayerOffsetDialog3.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(application3, "getApplication(...)");

                helper3.getInstance(application3).getPrefs().edit().putInt("pref_key_dhuhr_offset", (int) value).apply();

                SliderPanelBinding sliderPanelBinding3 = prayerOffsetDialog3.binding;

                if (sliderPanelBinding3 != null) {

                    String format = prayerOffsetDialog3.getString(R.string.compass_value_minute);

                    Intrinsics.checkNotNullExpressionValue(format, "getString(...)");

                    sliderPanelBinding3.textValueDhuhr.setText(String.format(Locale.getDefault(), format, Arrays.copyOf(new Object[]{Integer.valueOf((int) value)}, 1)));
                }

                return;

            case 3:

                PrayerOffsetDialog prayerOffsetDialog4 = this.fragment;

                SettingsHelper helper4 = AppStateHolder.helper;

                Application application4 = prayerOffsetDialog4.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(application4, "getApplication(...)");

                helper4.getInstance(application4).getPrefs().edit().putInt("pref_key_asr_offset", (int) value).apply();

                SliderPanelBinding sliderPanelBinding4 = prayerOffsetDialog4.binding;

                if (sliderPanelBinding4 != null) {

                    String format = prayerOffsetDialog4.getString(R.string.compass_value_minute);

                    Intrinsics.checkNotNullExpressionValue(format, "getString(...)");

                    sliderPanelBinding4.textValueAsr.setText(String.format(Locale.getDefault(), format, Arrays.copyOf(new Object[]{Integer.valueOf((int) value)}, 1)));
                }

                return;

            case 4:

                PrayerOffsetDialog prayerOffsetDialog5 = this.fragment;

                SettingsHelper helper5 = AppStateHolder.helper;

                Application application5 = prayerOffsetDialog5.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(application5, "getApplication(...)");

                helper5.getInstance(application5).getPrefs().edit().putInt("pref_key_maghrib_offset", (int) value).apply();

                SliderPanelBinding sliderPanelBinding5 = prayerOffsetDialog5.binding;

                if (sliderPanelBinding5 != null) {

                    String format = prayerOffsetDialog5.getString(R.string.compass_value_minute);

                    Intrinsics.checkNotNullExpressionValue(format, "getString(...)");

                    sliderPanelBinding5.textValueMaghrib.setText(String.format(Locale.getDefault(), format, Arrays.copyOf(new Object[]{Integer.valueOf((int) value)}, 1)));
                }

                return;

            default:

                PrayerOffsetDialog prayerOffsetDialog6 = this.fragment;

                SettingsHelper helper6 = AppStateHolder.helper;

                Application application6 = prayerOffsetDialog6.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(application6, "getApplication(...)");

                helper6.getInstance(application6).getPrefs().edit().putInt("pref_key_isya_offset", (int) value).apply();

                SliderPanelBinding sliderPanelBinding6 = prayerOffsetDialog6.binding;

                if (sliderPanelBinding6 != null) {

                    String format = prayerOffsetDialog6.getString(R.string.compass_value_minute);

                    Intrinsics.checkNotNullExpressionValue(format, "getString(...)");

                    sliderPanelBinding6.textValueIsya.setText(String.format(Locale.getDefault(), format, Arrays.copyOf(new Object[]{Integer.valueOf((int) value)}, 1)));
                }

                return;
        }
    }
}
