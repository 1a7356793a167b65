/*
 * Holds thirty-one views in final fields, assigned one to one in parameter order. Ten
 * MaterialCardViews are each paired with a MaterialTextView or a MaterialSwitch, eight more cards
 * stand alone, and two FrameLayouts sit at the top. The root is a LinearLayoutCompat, and getRoot
 * returns it. No lookup or null check happens here.
 */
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

    /**
     * Unlike most bindings in this package, this root is a LinearLayoutCompat, so getRoot's result
     * cannot be cast to ConstraintLayout.
     */
    @NonNull
    public final LinearLayoutCompat root;

    /**
     * adBottomEmptyLayout and adBottomLayout are parameters 2 and 3, the only FrameLayouts.
     */
    @NonNull
    public final FrameLayout adBottomEmptyLayout;

    @NonNull
    public final FrameLayout adBottomLayout;

    @NonNull
    public final MaterialCardView backLayout;

    /**
     * checkUpdateLayout is parameter 5. The eighteen MaterialCardView parameters are separated
     * only by value texts and switches, so a swap among cards compiles.
     */
    @NonNull
    public final MaterialCardView checkUpdateLayout;

    /**
     * coordinatesFormatLayout (6) and its value text (7) are adjacent. Each paired card comes
     * directly before its text or switch.
     */
    @NonNull
    public final MaterialCardView coordinatesFormatLayout;

    @NonNull
    public final MaterialTextView coordinatesFormatValueTv;

    @NonNull
    public final MaterialCardView feedbackLayout;

    @NonNull
    public final MaterialCardView keepScreenOnLayout;

    /**
     * keepScreenOnSwitch is parameter 10. The four MaterialSwitch parameters sit at 10, 14, 29 and
     * 31 and can be swapped without a compile error.
     */
    @NonNull
    public final MaterialSwitch keepScreenOnSwitch;

    @NonNull
    public final MaterialCardView locationProviderLayout;

    /**
     * locationProviderValueTv is parameter 12. The six MaterialTextView parameters sit at 7, 12,
     * 17, 19, 21 and 23.
     */
    @NonNull
    public final MaterialTextView locationProviderValueTv;

    @NonNull
    public final MaterialCardView mobileLocationServicesLayout;

    @NonNull
    public final MaterialSwitch mobileLocationServicesSwitch;

    /**
     * moreAppLayout, at parameter 15, stands alone between the mobile location services pair and
     * the four prayer time pairs.
     */
    @NonNull
    public final MaterialCardView moreAppLayout;

    /**
     * The four prayer time pairs take parameters 16 to 23, card first and value text second each
     * time. For example, prayerTimeAsrJuristicLayout is 18 and its text is 19.
     */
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

    /**
     * privacyPolicyLayout, rateLayout, sensorsLayout and shareAppLayout are parameters 24 to 27,
     * four cards in a row with nothing between them.
     */
    @NonNull
    public final MaterialCardView privacyPolicyLayout;

    @NonNull
    public final MaterialCardView rateLayout;

    @NonNull
    public final MaterialCardView sensorsLayout;

    @NonNull
    public final MaterialCardView shareAppLayout;

    /**
     * showAltitudeLayout is parameter 28, and its switch is at 29.
     */
    @NonNull
    public final MaterialCardView showAltitudeLayout;

    @NonNull
    public final MaterialSwitch showAltitudeSwitch;

    @NonNull
    public final MaterialCardView showMagneticLayout;

    /**
     * showMagneticSwitch is the thirty-first and last parameter.
     */
    @NonNull
    public final MaterialSwitch showMagneticSwitch;

    /**
     * Thirty-one positional arguments, and root here is a LinearLayoutCompat. The views follow
     * in the alphabetical order of their ids, from ad_bottom_empty_layout to show_magnetic_switch,
     * so dropping or adding one argument shifts every later view of that type.
     */
    public SettingsBinding(@NonNull LinearLayoutCompat root, @NonNull FrameLayout adBottomEmptyLayout, @NonNull FrameLayout adBottomLayout, @NonNull MaterialCardView backLayout, @NonNull MaterialCardView checkUpdateLayout, @NonNull MaterialCardView coordinatesFormatLayout, @NonNull MaterialTextView coordinatesFormatValueTv, @NonNull MaterialCardView feedbackLayout, @NonNull MaterialCardView keepScreenOnLayout, @NonNull MaterialSwitch keepScreenOnSwitch, @NonNull MaterialCardView locationProviderLayout, @NonNull MaterialTextView locationProviderValueTv, @NonNull MaterialCardView mobileLocationServicesLayout, @NonNull MaterialSwitch mobileLocationServicesSwitch, @NonNull MaterialCardView moreAppLayout, @NonNull MaterialCardView prayerTimeAdjustmentsTimeLayout, @NonNull MaterialTextView prayerTimeAdjustmentsTimeValueTv, @NonNull MaterialCardView prayerTimeAsrJuristicLayout, @NonNull MaterialTextView prayerTimeAsrJuristicValueTv, @NonNull MaterialCardView prayerTimeCalculationMethodLayout, @NonNull MaterialTextView prayerTimeCalculationMethodValueTv, @NonNull MaterialCardView prayerTimeHigherLatitudesLayout, @NonNull MaterialTextView prayerTimeHigherLatitudesValueTv, @NonNull MaterialCardView privacyPolicyLayout, @NonNull MaterialCardView rateLayout, @NonNull MaterialCardView sensorsLayout, @NonNull MaterialCardView shareAppLayout, @NonNull MaterialCardView showAltitudeLayout, @NonNull MaterialSwitch showAltitudeSwitch, @NonNull MaterialCardView showMagneticLayout, @NonNull MaterialSwitch showMagneticSwitch) {
        // Each assignment copies the same-named parameter, so the binding is only as correct as
        // the argument order the caller used.
        this.root = root;
        this.adBottomEmptyLayout = adBottomEmptyLayout;
        this.adBottomLayout = adBottomLayout;
        this.backLayout = backLayout;
        this.checkUpdateLayout = checkUpdateLayout;
        this.coordinatesFormatLayout = coordinatesFormatLayout;
        this.coordinatesFormatValueTv = coordinatesFormatValueTv;
        this.feedbackLayout = feedbackLayout;
        this.keepScreenOnLayout = keepScreenOnLayout;
        this.keepScreenOnSwitch = keepScreenOnSwitch;
        this.locationProviderLayout = locationProviderLayout;
        this.locationProviderValueTv = locationProviderValueTv;
        this.mobileLocationServicesLayout = mobileLocationServicesLayout;
        this.mobileLocationServicesSwitch = mobileLocationServicesSwitch;
        this.moreAppLayout = moreAppLayout;
        this.prayerTimeAdjustmentsTimeLayout = prayerTimeAdjustmentsTimeLayout;
        this.prayerTimeAdjustmentsTimeValueTv = prayerTimeAdjustmentsTimeValueTv;
        this.prayerTimeAsrJuristicLayout = prayerTimeAsrJuristicLayout;
        this.prayerTimeAsrJuristicValueTv = prayerTimeAsrJuristicValueTv;
        this.prayerTimeCalculationMethodLayout = prayerTimeCalculationMethodLayout;
        this.prayerTimeCalculationMethodValueTv = prayerTimeCalculationMethodValueTv;
        this.prayerTimeHigherLatitudesLayout = prayerTimeHigherLatitudesLayout;
        this.prayerTimeHigherLatitudesValueTv = prayerTimeHigherLatitudesValueTv;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.rateLayout = rateLayout;
        this.sensorsLayout = sensorsLayout;
        this.shareAppLayout = shareAppLayout;
        this.showAltitudeLayout = showAltitudeLayout;
        this.showAltitudeSwitch = showAltitudeSwitch;
        this.showMagneticLayout = showMagneticLayout;
        this.showMagneticSwitch = showMagneticSwitch;
    }


    /**
     * The return type is View. Read root directly to use LinearLayoutCompat methods.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
