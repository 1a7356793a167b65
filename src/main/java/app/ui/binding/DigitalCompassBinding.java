/*
 * Stores sixteen caller-supplied views in final fields, assigned one to one in parameter order.
 * They include a DigitalCompassView; text views for coordinates, altitude, direction and magnetic
 * values; and cards for accuracy, location info and the map. Nothing is validated at runtime, and
 * getRoot returns the ConstraintLayout passed first.
 */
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

public final class DigitalCompassBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialCardView accuracyLayout;

    @NonNull
    public final FrameLayout adBottomEmptyLayout;

    @NonNull
    public final FrameLayout adBottomLayout;

    /**
     * altitudeLayout is parameter 5 and strengthLayout is parameter 15. They are the two
     * LinearLayoutCompat arguments, so swapping them compiles.
     */
    @NonNull
    public final LinearLayoutCompat altitudeLayout;

    @NonNull
    public final MaterialTextView altitudeText;

    @NonNull
    public final MaterialCardView backLayout;

    /**
     * directionText is parameter 8, directly before compassImage.
     */
    @NonNull
    public final MaterialTextView directionText;

    /**
     * compassImage, at parameter 9, is the only DigitalCompassView, so the compiler rejects any
     * other view type in its slot.
     */
    @NonNull
    public final DigitalCompassView compassImage;

    @NonNull
    public final MaterialTextView currentLocationTv;

    /**
     * latitudeTv is parameter 11 and longitudeTv is 13, with locationInfoLayout between them.
     */
    @NonNull
    public final MaterialTextView latitudeTv;

    /**
     * locationInfoLayout is a MaterialCardView here, at parameter 12. DetailPanelBinding has a
     * ConstraintLayout field of the same name.
     */
    @NonNull
    public final MaterialCardView locationInfoLayout;

    @NonNull
    public final MaterialTextView longitudeTv;

    /**
     * mapLayout is parameter 14, the fourth and last MaterialCardView.
     */
    @NonNull
    public final MaterialCardView mapLayout;

    @NonNull
    public final LinearLayoutCompat strengthLayout;

    /**
     * magneticText is the sixteenth and last parameter, after strengthLayout.
     */
    @NonNull
    public final MaterialTextView magneticText;

    /**
     * Sixteen arguments bound by position. The same-typed runs are easy to mix up. Four
     * MaterialCardView fill accuracyLayout, backLayout, locationInfoLayout and mapLayout. Six
     * MaterialTextView fill altitudeText, directionText, currentLocationTv, latitudeTv, longitudeTv
     * and magneticText. Each run
     * follows parameter order.
     */
    public DigitalCompassBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView accuracyLayout, @NonNull FrameLayout adBottomEmptyLayout, @NonNull FrameLayout adBottomLayout, @NonNull LinearLayoutCompat altitudeLayout, @NonNull MaterialTextView altitudeText, @NonNull MaterialCardView backLayout, @NonNull MaterialTextView directionText, @NonNull DigitalCompassView compassImage, @NonNull MaterialTextView currentLocationTv, @NonNull MaterialTextView latitudeTv, @NonNull MaterialCardView locationInfoLayout, @NonNull MaterialTextView longitudeTv, @NonNull MaterialCardView mapLayout, @NonNull LinearLayoutCompat strengthLayout, @NonNull MaterialTextView magneticText) {
        this.root = root;
        this.accuracyLayout = accuracyLayout;
        this.adBottomEmptyLayout = adBottomEmptyLayout;
        this.adBottomLayout = adBottomLayout;
        this.altitudeLayout = altitudeLayout;
        this.altitudeText = altitudeText;
        this.backLayout = backLayout;
        this.directionText = directionText;
        this.compassImage = compassImage;
        this.currentLocationTv = currentLocationTv;
        this.latitudeTv = latitudeTv;
        this.locationInfoLayout = locationInfoLayout;
        this.longitudeTv = longitudeTv;
        this.mapLayout = mapLayout;
        this.strengthLayout = strengthLayout;
        this.magneticText = magneticText;
    }


    /**
     * Returns root only. compassImage and the other views are reached through their fields.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
