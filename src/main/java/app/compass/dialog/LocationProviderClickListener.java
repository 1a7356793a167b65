package app.compass.dialog;

import android.app.Application;
import android.view.View;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.prayer.AppSettings;
import databinding.ViewBindingHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 selects the Android provider and any other value selects Fused. Both paths update the
 * radios, save the provider and dismiss the dialog.
 */
public final class LocationProviderClickListener implements View.OnClickListener {

    public final int kind;

    public final LocationProviderDialog fragment;

    public LocationProviderClickListener(LocationProviderDialog locationProviderDialog, int kind) {

        this.kind = kind;

        this.fragment = locationProviderDialog;
    }


    @Override
    public final void onClick(View view) {

        // kind 0 selects the Android provider, any other value the fused one
        switch (this.kind) {

            case 0:

                // The other radio is unchecked before this one is checked, so both are never shown
                // checked together.
                LocationProviderDialog locationProviderDialog = this.fragment;

                ViewBindingHolder locationProviderBinding = locationProviderDialog.binding;

                // With no binding the radio updates are skipped, but the preference is still saved
                // and the dialog is still dismissed.
                if (locationProviderBinding != null) {

                    ((MaterialRadioButton) locationProviderBinding.fourth).setChecked(false);
                }

                ViewBindingHolder locationProviderBinding2 = locationProviderDialog.binding;

                if (locationProviderBinding2 != null) {

                    ((MaterialRadioButton) locationProviderBinding2.second).setChecked(true);
                }

                Application application = locationProviderDialog.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");

                // The stored strings "Android" and "Fused" must match whatever reads
                // location_provider, or the selection is not recognised.
                AppSettings.lock.getInstance(application).getPrefs().edit().putString("location_provider", "Android").apply();

                locationProviderDialog.dismiss();

                return;

            default:

                LocationProviderDialog locationProviderDialog2 = this.fragment;

                ViewBindingHolder locationProviderBinding3 = locationProviderDialog2.binding;

                if (locationProviderBinding3 != null) {

                    ((MaterialRadioButton) locationProviderBinding3.second).setChecked(false);
                }

                ViewBindingHolder locationProviderBinding4 = locationProviderDialog2.binding;

                if (locationProviderBinding4 != null) {

                    ((MaterialRadioButton) locationProviderBinding4.fourth).setChecked(true);
                }

                Application application2 = locationProviderDialog2.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(application2, "getApplication(...)");

                AppSettings.lock.getInstance(application2).getPrefs().edit().putString("location_provider", "Fused").apply();

                locationProviderDialog2.dismiss();

                return;
        }
    }
}
