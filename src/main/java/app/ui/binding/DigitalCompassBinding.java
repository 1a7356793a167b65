package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.compass2.widget.DigitalCompassView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.ViewBinding;

/**
 * Only compass has a custom view type; the other fields are library widgets.
 */
public final class DigitalCompassBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialCardView compassCard;

    @NonNull
    public final FrameLayout compassContainer;

    @NonNull
    public final FrameLayout ringContainer;

    @NonNull
    public final LinearLayoutCompat infoRow;

    @NonNull
    public final MaterialTextView headingText;

    @NonNull
    public final MaterialCardView northCard;

    @NonNull
    public final MaterialTextView northText;

    @NonNull
    public final DigitalCompassView compass;

    @NonNull
    public final MaterialTextView degreeText;

    @NonNull
    public final MaterialTextView directionText;

    @NonNull
    public final MaterialCardView southCard;

    @NonNull
    public final MaterialTextView southText;

    @NonNull
    public final MaterialCardView westCard;

    @NonNull
    public final LinearLayoutCompat bottomRow;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * Sixteen arguments bound by position. The same-typed runs are easy to mix up. Four
     * MaterialCardView fill compassCard, northCard, southCard and westCard. Six MaterialTextView
     * fill headingText, northText, degreeText, directionText, southText and footerText. Each run
     * follows parameter order.
     */
    public DigitalCompassBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialCardView materialCardView, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull MaterialTextView materialTextView, @NonNull MaterialCardView materialCardView2, @NonNull MaterialTextView materialTextView2, @NonNull DigitalCompassView digitalCompassView, @NonNull MaterialTextView materialTextView3, @NonNull MaterialTextView materialTextView4, @NonNull MaterialCardView materialCardView3, @NonNull MaterialTextView materialTextView5, @NonNull MaterialCardView materialCardView4, @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull MaterialTextView materialTextView6) {
        this.root = constraintLayout;
        this.compassCard = materialCardView;
        this.compassContainer = frameLayout;
        this.ringContainer = frameLayout2;
        this.infoRow = linearLayoutCompat;
        this.headingText = materialTextView;
        this.northCard = materialCardView2;
        this.northText = materialTextView2;
        this.compass = digitalCompassView;
        this.degreeText = materialTextView3;
        this.directionText = materialTextView4;
        this.southCard = materialCardView3;
        this.southText = materialTextView5;
        this.westCard = materialCardView4;
        this.bottomRow = linearLayoutCompat2;
        this.footerText = materialTextView6;
    }


    /**
     * Root is the first constructor argument.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
