package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

public final class SettingsBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final FrameLayout adBottomEmptyLayout;

    @NonNull
    public final FrameLayout adBottomLayout;

    @NonNull
    public final MaterialCardView backLayout;

    @NonNull
    public final MaterialCardView checkUpdateLayout;

    @NonNull
    public final MaterialCardView coordinatesFormatLayout;

    @NonNull
    public final MaterialTextView coordinatesFormatValueTv;

    @NonNull
    public final MaterialCardView feedbackLayout;

    @NonNull
    public final MaterialCardView keepScreenOnLayout;

    @NonNull
    public final MaterialSwitch keepScreenOnSwitch;

    @NonNull
    public final MaterialCardView locationProviderLayout;

    @NonNull
    public final MaterialTextView locationProviderValueTv;

    @NonNull
    public final MaterialCardView mobileLocationServicesLayout;

    @NonNull
    public final MaterialSwitch mobileLocationServicesSwitch;

    @NonNull
    public final MaterialCardView moreAppLayout;

    @NonNull
    public final MaterialCardView prayerTimeAdjustmentsTimeLayout;

    @NonNull
    public final MaterialTextView prayerTimeAdjustmentsTimeValueTv;

    @NonNull
    public final MaterialCardView prayerTimeAsrJuristicLayout;

    @NonNull
    public final MaterialTextView prayerTimeAsrJuristicValueTv;

    @NonNull
    public final MaterialCardView prayerTimeCalculationMethodLayout;

    @NonNull
    public final MaterialTextView prayerTimeCalculationMethodValueTv;

    @NonNull
    public final MaterialCardView prayerTimeHigherLatitudesLayout;

    @NonNull
    public final MaterialTextView prayerTimeHigherLatitudesValueTv;

    @NonNull
    public final MaterialCardView privacyPolicyLayout;

    @NonNull
    public final MaterialCardView rateLayout;

    @NonNull
    public final MaterialCardView sensorsLayout;

    @NonNull
    public final MaterialCardView shareAppLayout;

    @NonNull
    public final MaterialCardView showAltitudeLayout;

    @NonNull
    public final MaterialSwitch showAltitudeSwitch;

    @NonNull
    public final MaterialCardView showMagneticLayout;

    @NonNull
    public final MaterialSwitch showMagneticSwitch;

    /**
     * Thirty-one positional arguments, and root here is a LinearLayoutCompat. The views follow
     * in the alphabetical order of their ids, from ad_bottom_empty_layout to show_magnetic_switch,
     * so dropping or adding one argument shifts every later view of that type.
     */
    public SettingsBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull MaterialCardView materialCardView, @NonNull MaterialCardView materialCardView2, @NonNull MaterialCardView materialCardView3, @NonNull MaterialTextView materialTextView, @NonNull MaterialCardView materialCardView4, @NonNull MaterialCardView materialCardView5, @NonNull MaterialSwitch materialSwitch, @NonNull MaterialCardView materialCardView6, @NonNull MaterialTextView materialTextView2, @NonNull MaterialCardView materialCardView7, @NonNull MaterialSwitch materialSwitch2, @NonNull MaterialCardView materialCardView8, @NonNull MaterialCardView materialCardView9, @NonNull MaterialTextView materialTextView3, @NonNull MaterialCardView materialCardView10, @NonNull MaterialTextView materialTextView4, @NonNull MaterialCardView materialCardView11, @NonNull MaterialTextView materialTextView5, @NonNull MaterialCardView materialCardView12, @NonNull MaterialTextView materialTextView6, @NonNull MaterialCardView materialCardView13, @NonNull MaterialCardView materialCardView14, @NonNull MaterialCardView materialCardView15, @NonNull MaterialCardView materialCardView16, @NonNull MaterialCardView materialCardView17, @NonNull MaterialSwitch materialSwitch3, @NonNull MaterialCardView materialCardView18, @NonNull MaterialSwitch materialSwitch4) {
        this.root = linearLayoutCompat;
        this.adBottomEmptyLayout = frameLayout;
        this.adBottomLayout = frameLayout2;
        this.backLayout = materialCardView;
        this.checkUpdateLayout = materialCardView2;
        this.coordinatesFormatLayout = materialCardView3;
        this.coordinatesFormatValueTv = materialTextView;
        this.feedbackLayout = materialCardView4;
        this.keepScreenOnLayout = materialCardView5;
        this.keepScreenOnSwitch = materialSwitch;
        this.locationProviderLayout = materialCardView6;
        this.locationProviderValueTv = materialTextView2;
        this.mobileLocationServicesLayout = materialCardView7;
        this.mobileLocationServicesSwitch = materialSwitch2;
        this.moreAppLayout = materialCardView8;
        this.prayerTimeAdjustmentsTimeLayout = materialCardView9;
        this.prayerTimeAdjustmentsTimeValueTv = materialTextView3;
        this.prayerTimeAsrJuristicLayout = materialCardView10;
        this.prayerTimeAsrJuristicValueTv = materialTextView4;
        this.prayerTimeCalculationMethodLayout = materialCardView11;
        this.prayerTimeCalculationMethodValueTv = materialTextView5;
        this.prayerTimeHigherLatitudesLayout = materialCardView12;
        this.prayerTimeHigherLatitudesValueTv = materialTextView6;
        this.privacyPolicyLayout = materialCardView13;
        this.rateLayout = materialCardView14;
        this.sensorsLayout = materialCardView15;
        this.shareAppLayout = materialCardView16;
        this.showAltitudeLayout = materialCardView17;
        this.showAltitudeSwitch = materialSwitch3;
        this.showMagneticLayout = materialCardView18;
        this.showMagneticSwitch = materialSwitch4;
    }


    @Override
    public View getRoot() {
        return this.root;
    }
}
