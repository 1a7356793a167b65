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
                ViewBindingHolder fusedOffBinding = this.fragment.binding;

                // With no binding the radio updates are skipped, but the preference is still saved
                // and the dialog is still dismissed.
                if (fusedOffBinding != null) {

                    ((MaterialRadioButton) fusedOffBinding.fourth).setChecked(false);
                }

                ViewBindingHolder androidOnBinding = this.fragment.binding;

                if (androidOnBinding != null) {

                    ((MaterialRadioButton) androidOnBinding.second).setChecked(true);
                }

                Application application = this.fragment.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");

                // The stored strings "Android" and "Fused" must match whatever reads
                // location_provider, or the selection is not recognised.
                AppSettings.lock.getInstance(application).getPrefs().edit().putString("location_provider", "Android").apply();

                this.fragment.dismiss();

                return;

            default:

                ViewBindingHolder androidOffBinding = this.fragment.binding;

                if (androidOffBinding != null) {

                    ((MaterialRadioButton) androidOffBinding.second).setChecked(false);
                }

                ViewBindingHolder fusedOnBinding = this.fragment.binding;

                if (fusedOnBinding != null) {

                    ((MaterialRadioButton) fusedOnBinding.fourth).setChecked(true);
                }

                Application fusedContext = this.fragment.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(fusedContext, "getApplication(...)");

                AppSettings.lock.getInstance(fusedContext).getPrefs().edit().putString("location_provider", "Fused").apply();

                this.fragment.dismiss();

                return;
        }
    }
}
