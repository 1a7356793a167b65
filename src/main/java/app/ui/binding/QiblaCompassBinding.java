package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvaro.compass2.widget.CompassView;
import com.fenvaro.compass2.widget.QiblaCompassView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class QiblaCompassBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialCardView accuracyLayout;

    @NonNull
    public final FrameLayout adBottomEmptyLayout;

    @NonNull
    public final FrameLayout adBottomLayout;

    @NonNull
    public final MaterialTextView altitudeText;

    @NonNull
    public final MaterialCardView backLayout;

    @NonNull
    public final QiblaCompassView needleView;

    @NonNull
    public final LinearLayoutCompat compassInformationLayout;

    @NonNull
    public final MaterialTextView degreeText;

    @NonNull
    public final CompassView compassView;

    @NonNull
    public final MaterialTextView currentLocationTv;

    @NonNull
    public final MaterialTextView latitudeTv;

    @NonNull
    public final MaterialTextView longitudeTv;

    @NonNull
    public final MaterialCardView mapLayout;

    @NonNull
    public final AppCompatImageView qiblaIv;

    @NonNull
    public final RecyclerView qiblaLiveListView;

    @NonNull
    public final MaterialTextView qiblaValueTv;

    @NonNull
    public final MaterialTextView magneticText;

    /**
     * Eighteen positional arguments. needleView and compassView have different declared types, so
     * the compiler catches a swap of those two. Same-typed runs are not caught. The seven
     * MaterialTextView fill altitudeText, degreeText, currentLocationTv, latitudeTv, longitudeTv,
     * qiblaValueTv and magneticText. The three MaterialCardView fill accuracyLayout, backLayout and
     * mapLayout.
     */
    public QiblaCompassBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialCardView materialCardView, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull MaterialTextView materialTextView, @NonNull MaterialCardView materialCardView2, @NonNull QiblaCompassView qiblaCompassView, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull MaterialTextView materialTextView2, @NonNull CompassView compassView, @NonNull MaterialTextView materialTextView3, @NonNull MaterialTextView materialTextView4, @NonNull MaterialTextView materialTextView5, @NonNull MaterialCardView materialCardView3, @NonNull AppCompatImageView appCompatImageView, @NonNull RecyclerView recyclerView, @NonNull MaterialTextView materialTextView6, @NonNull MaterialTextView materialTextView7) {
        this.root = constraintLayout;
        this.accuracyLayout = materialCardView;
        this.adBottomEmptyLayout = frameLayout;
        this.adBottomLayout = frameLayout2;
        this.altitudeText = materialTextView;
        this.backLayout = materialCardView2;
        this.needleView = qiblaCompassView;
        this.compassInformationLayout = linearLayoutCompat;
        this.degreeText = materialTextView2;
        this.compassView = compassView;
        this.currentLocationTv = materialTextView3;
        this.latitudeTv = materialTextView4;
        this.longitudeTv = materialTextView5;
        this.mapLayout = materialCardView3;
        this.qiblaIv = appCompatImageView;
        this.qiblaLiveListView = recyclerView;
        this.qiblaValueTv = materialTextView6;
        this.magneticText = materialTextView7;
    }


    /**
     * Root is the first constructor argument.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
