/*
 * Holds six Slider views and six MaterialTextView labels, one pair per name from Fajr to Isya,
 * under a CardView root. The constructor fixes all of them in final fields. No values are read or
 * written here, and getRoot returns the CardView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public final class SliderPanelBinding implements ViewBinding {

    /**
     * root is a CardView, not a ConstraintLayout, so getRoot's result casts to CardView.
     */
    @NonNull
    public final CardView root;

    /**
     * sliderFajr is parameter 2, so textValueFajr is parameter 8.
     */
    @NonNull
    public final Slider sliderFajr;

    @NonNull
    public final Slider sliderSunrise;

    @NonNull
    public final Slider sliderDhuhr;

    @NonNull
    public final Slider sliderAsr;

    @NonNull
    public final Slider sliderMaghrib;

    /**
     * sliderIsya is parameter 7, the last slider, and textValueIsya at 13 closes the list.
     */
    @NonNull
    public final Slider sliderIsya;

    /**
     * The six labels fill parameters 8 to 13 in the same Fajr-to-Isya order as the sliders. A swap
     * within either block still compiles.
     */
    @NonNull
    public final MaterialTextView textValueFajr;

    @NonNull
    public final MaterialTextView textValueSunrise;

    @NonNull
    public final MaterialTextView textValueDhuhr;

    @NonNull
    public final MaterialTextView textValueAsr;

    @NonNull
    public final MaterialTextView textValueMaghrib;

    @NonNull
    public final MaterialTextView textValueIsya;

    /**
     * All six Slider arguments come before all six MaterialTextView ones. Slider n is parameter
     * n+1 and its same-numbered label is parameter n+7. For example, sliderDhuhr is parameter 4
     * and textValueDhuhr is parameter 10. root is a CardView.
     */
    public SliderPanelBinding(@NonNull CardView root, @NonNull Slider sliderFajr, @NonNull Slider sliderSunrise, @NonNull Slider sliderDhuhr, @NonNull Slider sliderAsr, @NonNull Slider sliderMaghrib, @NonNull Slider sliderIsya, @NonNull MaterialTextView textValueFajr, @NonNull MaterialTextView textValueSunrise, @NonNull MaterialTextView textValueDhuhr, @NonNull MaterialTextView textValueAsr, @NonNull MaterialTextView textValueMaghrib, @NonNull MaterialTextView textValueIsya) {
        this.root = root;
        this.sliderFajr = sliderFajr;
        this.sliderSunrise = sliderSunrise;
        this.sliderDhuhr = sliderDhuhr;
        this.sliderAsr = sliderAsr;
        this.sliderMaghrib = sliderMaghrib;
        this.sliderIsya = sliderIsya;
        this.textValueFajr = textValueFajr;
        this.textValueSunrise = textValueSunrise;
        this.textValueDhuhr = textValueDhuhr;
        this.textValueAsr = textValueAsr;
        this.textValueMaghrib = textValueMaghrib;
        this.textValueIsya = textValueIsya;
    }


    /**
     * Returns the CardView, typed as View.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
