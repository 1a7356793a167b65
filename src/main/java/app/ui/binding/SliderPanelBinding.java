package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.ViewBinding;

public final class SliderPanelBinding implements ViewBinding {

    @NonNull
    public final CardView root;

    @NonNull
    public final Slider firstSlider;

    @NonNull
    public final Slider secondSlider;

    @NonNull
    public final Slider thirdSlider;

    @NonNull
    public final Slider fourthSlider;

    @NonNull
    public final Slider fifthSlider;

    @NonNull
    public final Slider sixthSlider;

    @NonNull
    public final MaterialTextView firstLabel;

    @NonNull
    public final MaterialTextView secondLabel;

    @NonNull
    public final MaterialTextView thirdLabel;

    @NonNull
    public final MaterialTextView fourthLabel;

    @NonNull
    public final MaterialTextView fifthLabel;

    @NonNull
    public final MaterialTextView sixthLabel;

    /**
     * All six Slider arguments come before all six MaterialTextView ones. Slider n is parameter
     * n+1 and its same-numbered label is parameter n+7. For example, thirdSlider is parameter 4
     * and thirdLabel is parameter 10. root is a CardView.
     */
    public SliderPanelBinding(@NonNull CardView cardView, @NonNull Slider slider, @NonNull Slider slider2, @NonNull Slider slider3, @NonNull Slider slider4, @NonNull Slider slider5, @NonNull Slider slider6, @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView3, @NonNull MaterialTextView materialTextView4, @NonNull MaterialTextView materialTextView5, @NonNull MaterialTextView materialTextView6) {
        this.root = cardView;
        this.firstSlider = slider;
        this.secondSlider = slider2;
        this.thirdSlider = slider3;
        this.fourthSlider = slider4;
        this.fifthSlider = slider5;
        this.sixthSlider = slider6;
        this.firstLabel = materialTextView;
        this.secondLabel = materialTextView2;
        this.thirdLabel = materialTextView3;
        this.fourthLabel = materialTextView4;
        this.fifthLabel = materialTextView5;
        this.sixthLabel = materialTextView6;
    }


    /**
     * Returns the CardView passed first.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
