/*
 * Supplies values and actions for SettingsActivity through a no-argument invoke, chosen by kind.
 * Kinds 0 and 1 do work and return Unit: kind 0 shows the empty ad-bottom placeholder and
 * registers a layout listener on the ad container, and kind 1 opens SensorsActivity. Kinds 2 to 5
 * return new String arrays of localized labels: three coordinate formats, six calculation methods,
 * two Asr juristic options and four higher-latitude options. Callers must cast the Object result
 * to match the kind.
 */
package app.compass.callback;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.SettingsActivity;
import com.fenvaro.compass2.ui.activity.sensors.SensorsActivity;

import app.ui.binding.SettingsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsOptionsProvider implements Function0 {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsOptionsProvider(SettingsActivity settingsActivity, int kind) {
        this.kind = kind;
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SettingsActivity settingsActivity = this.activity;
        switch (this.kind) {
            case 0:
                SettingsBinding settingsBinding = settingsActivity.getBinding();
                settingsActivity.getBinding().adBottomEmptyLayout.setVisibility(View.VISIBLE);
                FrameLayout frameLayout = settingsBinding.adBottomLayout;
                // The listener is given the container and the activity, and a global layout
                // listener fires on each layout pass of the container's view tree until it is
                // removed.
                frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(frameLayout, settingsActivity, 4));
                return unit;
            case 1:
                settingsActivity.startActivity(new Intent(settingsActivity, SensorsActivity.class));
                return unit;
            case 2:
                // Each call builds a new array from the current string resources, and array order
                // fixes each label's index, so the dd label is 0 and the dms label is 2.
                return new String[]{settingsActivity.getString(R.string.compass_coordinates_format_dd), settingsActivity.getString(R.string.compass_coordinates_format_dm), settingsActivity.getString(R.string.compass_coordinates_format_dms)};
            case 3:
                String[] calculationMethods;
                calculationMethods = new String[]{settingsActivity.getString(R.string.compass_calculation_method_type_1), settingsActivity.getString(R.string.compass_calculation_method_type_2), settingsActivity.getString(R.string.compass_calculation_method_type_3), settingsActivity.getString(R.string.compass_calculation_method_type_4), settingsActivity.getString(R.string.compass_calculation_method_type_5), settingsActivity.getString(R.string.compass_calculation_method_type_6)};
                return calculationMethods;
            case 4:
                String[] asrJuristicOptions;
                asrJuristicOptions = new String[]{settingsActivity.getString(R.string.compass_asr_juristic_type_1), settingsActivity.getString(R.string.compass_asr_juristic_type_2)};
                return asrJuristicOptions;
            default:
                String[] higherLatitudesOptions;
                higherLatitudesOptions = new String[]{settingsActivity.getString(R.string.compass_higher_latitudes_type_1), settingsActivity.getString(R.string.compass_higher_latitudes_type_2), settingsActivity.getString(R.string.compass_higher_latitudes_type_3), settingsActivity.getString(R.string.compass_higher_latitudes_type_4)};
                return higherLatitudesOptions;
        }
    }
}
