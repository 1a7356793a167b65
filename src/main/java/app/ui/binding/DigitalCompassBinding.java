package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvaro.compass2.widget.DigitalCompassView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Only compass has a custom view type; the other fields are library widgets.
 */
public final class DigitalCompassBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialCardView accuracyLayout;

    @NonNull
    public final FrameLayout adBottomEmptyLayout;

    @NonNull
    public final FrameLayout adBottomLayout;

    @NonNull
    public final LinearLayoutCompat altitudeLayout;

    @NonNull
    public final MaterialTextView altitudeText;

    @NonNull
    public final MaterialCardView backLayout;

    @NonNull
    public final MaterialTextView directionText;

    @NonNull
    public final DigitalCompassView compassImage;

    @NonNull
    public final MaterialTextView currentLocationTv;

    @NonNull
    public final MaterialTextView latitudeTv;

    @NonNull
    public final MaterialCardView locationInfoLayout;

    @NonNull
    public final MaterialTextView longitudeTv;

    @NonNull
    public final MaterialCardView mapLayout;

    @NonNull
    public final LinearLayoutCompat strengthLayout;

    @NonNull
    public final MaterialTextView magneticText;

    /**
     * Sixteen arguments bound by position. The same-typed runs are easy to mix up. Four
     * MaterialCardView fill accuracyLayout, backLayout, locationInfoLayout and mapLayout. Six
     * MaterialTextView fill altitudeText, directionText, currentLocationTv, latitudeTv, longitudeTv
     * and magneticText. Each run
     * follows parameter order.
     */
    public DigitalCompassBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialCardView materialCardView, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull MaterialTextView materialTextView, @NonNull MaterialCardView materialCardView2, @NonNull MaterialTextView materialTextView2, @NonNull DigitalCompassView digitalCompassView, @NonNull MaterialTextView materialTextView3, @NonNull MaterialTextView materialTextView4, @NonNull MaterialCardView materialCardView3, @NonNull MaterialTextView materialTextView5, @NonNull MaterialCardView materialCardView4, @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull MaterialTextView materialTextView6) {
        this.root = constraintLayout;
        this.accuracyLayout = materialCardView;
        this.adBottomEmptyLayout = frameLayout;
        this.adBottomLayout = frameLayout2;
        this.altitudeLayout = linearLayoutCompat;
        this.altitudeText = materialTextView;
        this.backLayout = materialCardView2;
        this.directionText = materialTextView2;
        this.compassImage = digitalCompassView;
        this.currentLocationTv = materialTextView3;
        this.latitudeTv = materialTextView4;
        this.locationInfoLayout = materialCardView3;
        this.longitudeTv = materialTextView5;
        this.mapLayout = materialCardView4;
        this.strengthLayout = linearLayoutCompat2;
        this.magneticText = materialTextView6;
    }


    /**
     * Root is the first constructor argument.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
