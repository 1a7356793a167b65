package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public final class SliderPanelBinding implements ViewBinding {

    @NonNull
    public final CardView root;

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

    @NonNull
    public final Slider sliderIsya;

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
    public SliderPanelBinding(@NonNull CardView cardView, @NonNull Slider slider, @NonNull Slider slider2, @NonNull Slider slider3, @NonNull Slider slider4, @NonNull Slider slider5, @NonNull Slider slider6, @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView3, @NonNull MaterialTextView materialTextView4, @NonNull MaterialTextView materialTextView5, @NonNull MaterialTextView materialTextView6) {
        this.root = cardView;
        this.sliderFajr = slider;
        this.sliderSunrise = slider2;
        this.sliderDhuhr = slider3;
        this.sliderAsr = slider4;
        this.sliderMaghrib = slider5;
        this.sliderIsya = slider6;
        this.textValueFajr = materialTextView;
        this.textValueSunrise = materialTextView2;
        this.textValueDhuhr = materialTextView3;
        this.textValueAsr = materialTextView4;
        this.textValueMaghrib = materialTextView5;
        this.textValueIsya = materialTextView6;
    }


    /**
     * Returns the CardView passed first.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
