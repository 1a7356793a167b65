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

    @NonNull
    public final MaterialTextView accuracyText;

    @NonNull
    public final FrameLayout adBottomEmptyLayout;

    @NonNull
    public final FrameLayout adBottomLayout;

    @NonNull
    public final MaterialCardView backLayout;

    @NonNull
    public final FrameLayout bottomMenuLayout;

    @NonNull
    public final MaterialCardView bottomMenuShowLayout;

    @NonNull
    public final MaterialTextView altitudeText;

    @NonNull
    public final MaterialCardView googleMapMenuLayout;

    @NonNull
    public final MaterialTextView latitudeDetailText;

    @NonNull
    public final MaterialTextView latitudeText;

    @NonNull
    public final MaterialTextView accuracyDetailText;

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

    @NonNull
    public final MaterialCardView mapScaleAddLayout;

    @NonNull
    public final MaterialCardView mapScaleRemoveLayout;

    @NonNull
    public final LinearLayoutCompat simpleLocationInfoLayout;

    @NonNull
    public final MaterialTextView speedText;

    /**
     * Twenty-one positional arguments, the views of activity_map in the alphabetical order of their
     * ids. Two are ConstraintLayout: the first becomes root, the later one locationInfoLayout.
     */
    public DetailPanelBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialTextView materialTextView, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull MaterialCardView materialCardView, @NonNull FrameLayout frameLayout3, @NonNull MaterialCardView materialCardView2, @NonNull MaterialTextView materialTextView2, @NonNull MaterialCardView materialCardView3, @NonNull MaterialTextView materialTextView3, @NonNull MaterialTextView materialTextView4, @NonNull MaterialTextView materialTextView5, @NonNull ConstraintLayout constraintLayout2, @NonNull MaterialCardView materialCardView4, @NonNull MaterialTextView materialTextView6, @NonNull MaterialTextView materialTextView7, @NonNull MaterialTextView materialTextView8, @NonNull MaterialCardView materialCardView5, @NonNull MaterialCardView materialCardView6, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull MaterialTextView materialTextView9) {
        this.root = constraintLayout;
        this.accuracyText = materialTextView;
        this.adBottomEmptyLayout = frameLayout;
        this.adBottomLayout = frameLayout2;
        this.backLayout = materialCardView;
        this.bottomMenuLayout = frameLayout3;
        this.bottomMenuShowLayout = materialCardView2;
        this.altitudeText = materialTextView2;
        this.googleMapMenuLayout = materialCardView3;
        this.latitudeDetailText = materialTextView3;
        this.latitudeText = materialTextView4;
        this.accuracyDetailText = materialTextView5;
        this.locationInfoLayout = constraintLayout2;
        this.locationLayout = materialCardView4;
        this.addressText = materialTextView6;
        this.longitudeDetailText = materialTextView7;
        this.longitudeText = materialTextView8;
        this.mapScaleAddLayout = materialCardView5;
        this.mapScaleRemoveLayout = materialCardView6;
        this.simpleLocationInfoLayout = linearLayoutCompat;
        this.speedText = materialTextView9;
    }


    /**
     * Returns root, never locationInfoLayout, though both are ConstraintLayout.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
