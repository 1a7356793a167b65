/*
 * Stores twenty-one caller-supplied views in final fields, assigned in parameter order, and
 * exposes the first ConstraintLayout through getRoot. Nothing is looked up or validated here. The
 * caller decides which view lands in which field by position alone, and the @NonNull marks are
 * compile-time hints with no runtime check.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DetailPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * accuracyText is parameter 2. The nine MaterialTextView parameters sit at 2, 8, 10, 11, 12,
     * 15, 16, 17 and 21, and any two of them can be swapped silently.
     */
    @NonNull
    public final MaterialTextView accuracyText;

    @NonNull
    public final FrameLayout adBottomEmptyLayout;

    @NonNull
    public final FrameLayout adBottomLayout;

    @NonNull
    public final MaterialCardView backLayout;

    /**
     * bottomMenuLayout is the third FrameLayout, at parameter 6, after the two ad layouts at 3 and
     * 4.
     */
    @NonNull
    public final FrameLayout bottomMenuLayout;

    @NonNull
    public final MaterialCardView bottomMenuShowLayout;

    /**
     * altitudeText is parameter 8, between bottomMenuShowLayout and googleMapMenuLayout, so it
     * does not sit beside the other text fields.
     */
    @NonNull
    public final MaterialTextView altitudeText;

    @NonNull
    public final MaterialCardView googleMapMenuLayout;

    @NonNull
    public final MaterialTextView latitudeDetailText;

    @NonNull
    public final MaterialTextView latitudeText;

    /**
     * accuracyDetailText is parameter 12. It comes after latitudeText, not beside accuracyText at
     * 2.
     */
    @NonNull
    public final MaterialTextView accuracyDetailText;

    /**
     * locationInfoLayout is parameter 13. As the only other ConstraintLayout, it would also
     * compile in root's slot.
     */
    @NonNull
    public final ConstraintLayout locationInfoLayout;

    @NonNull
    public final MaterialCardView locationLayout;

    @NonNull
    public final MaterialTextView addressText;

    @NonNull
    public final MaterialTextView longitudeDetailText;

    @NonNull
    public final MaterialTextView longitudeText;

    /**
     * mapScaleAddLayout is parameter 18 and mapScaleRemoveLayout is 19. Both are MaterialCardView,
     * so swapping them reverses the two silently.
     */
    @NonNull
    public final MaterialCardView mapScaleAddLayout;

    @NonNull
    public final MaterialCardView mapScaleRemoveLayout;

    /**
     * simpleLocationInfoLayout, at parameter 20, is the only LinearLayoutCompat, so no other
     * argument fits its slot.
     */
    @NonNull
    public final LinearLayoutCompat simpleLocationInfoLayout;

    /**
     * speedText is the last parameter, number 21.
     */
    @NonNull
    public final MaterialTextView speedText;

    /**
     * Twenty-one positional arguments, the views of activity_map in the alphabetical order of their
     * ids. Two are ConstraintLayout: the first becomes root, the later one locationInfoLayout.
     */
    public DetailPanelBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView accuracyText, @NonNull FrameLayout adBottomEmptyLayout, @NonNull FrameLayout adBottomLayout, @NonNull MaterialCardView backLayout, @NonNull FrameLayout bottomMenuLayout, @NonNull MaterialCardView bottomMenuShowLayout, @NonNull MaterialTextView altitudeText, @NonNull MaterialCardView googleMapMenuLayout, @NonNull MaterialTextView latitudeDetailText, @NonNull MaterialTextView latitudeText, @NonNull MaterialTextView accuracyDetailText, @NonNull ConstraintLayout locationInfoLayout, @NonNull MaterialCardView locationLayout, @NonNull MaterialTextView addressText, @NonNull MaterialTextView longitudeDetailText, @NonNull MaterialTextView longitudeText, @NonNull MaterialCardView mapScaleAddLayout, @NonNull MaterialCardView mapScaleRemoveLayout, @NonNull LinearLayoutCompat simpleLocationInfoLayout, @NonNull MaterialTextView speedText) {
        this.root = root;
        this.accuracyText = accuracyText;
        this.adBottomEmptyLayout = adBottomEmptyLayout;
        this.adBottomLayout = adBottomLayout;
        this.backLayout = backLayout;
        this.bottomMenuLayout = bottomMenuLayout;
        this.bottomMenuShowLayout = bottomMenuShowLayout;
        this.altitudeText = altitudeText;
        this.googleMapMenuLayout = googleMapMenuLayout;
        this.latitudeDetailText = latitudeDetailText;
        this.latitudeText = latitudeText;
        this.accuracyDetailText = accuracyDetailText;
        this.locationInfoLayout = locationInfoLayout;
        this.locationLayout = locationLayout;
        this.addressText = addressText;
        this.longitudeDetailText = longitudeDetailText;
        this.longitudeText = longitudeText;
        this.mapScaleAddLayout = mapScaleAddLayout;
        this.mapScaleRemoveLayout = mapScaleRemoveLayout;
        this.simpleLocationInfoLayout = simpleLocationInfoLayout;
        this.speedText = speedText;
    }


    /**
     * Returns root, never locationInfoLayout, though both are ConstraintLayout.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
