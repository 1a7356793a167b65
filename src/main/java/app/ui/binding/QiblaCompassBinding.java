/*
 * Stores eighteen caller-supplied views in final fields in parameter order. They include a
 * QiblaCompassView and a CompassView, a qibla image and a RecyclerView, seven text views, three
 * cards and the layouts. Nothing is inflated or checked here, and @NonNull is only a compile-time
 * hint. getRoot returns the ConstraintLayout passed first.
 */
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

    /**
     * adBottomEmptyLayout and adBottomLayout are parameters 3 and 4, the only FrameLayouts.
     */
    @NonNull
    public final FrameLayout adBottomEmptyLayout;

    @NonNull
    public final FrameLayout adBottomLayout;

    /**
     * altitudeText, at parameter 5, is the first of seven MaterialTextView parameters, and
     * magneticText, at 18, is the last.
     */
    @NonNull
    public final MaterialTextView altitudeText;

    @NonNull
    public final MaterialCardView backLayout;

    /**
     * needleView is parameter 7 and compassView is parameter 10, with compassInformationLayout and
     * degreeText between them.
     */
    @NonNull
    public final QiblaCompassView needleView;

    /**
     * compassInformationLayout, at parameter 8, is the only LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat compassInformationLayout;

    @NonNull
    public final MaterialTextView degreeText;

    @NonNull
    public final CompassView compassView;

    /**
     * currentLocationTv, latitudeTv and longitudeTv are parameters 11, 12 and 13. They form a
     * same-typed run that can be swapped silently.
     */
    @NonNull
    public final MaterialTextView currentLocationTv;

    @NonNull
    public final MaterialTextView latitudeTv;

    @NonNull
    public final MaterialTextView longitudeTv;

    /**
     * mapLayout is parameter 14, the last MaterialCardView, after accuracyLayout at 2 and
     * backLayout at 6.
     */
    @NonNull
    public final MaterialCardView mapLayout;

    /**
     * qiblaIv, at parameter 15, is the only AppCompatImageView, and qiblaLiveListView, at 16, is
     * the only RecyclerView.
     */
    @NonNull
    public final AppCompatImageView qiblaIv;

    @NonNull
    public final RecyclerView qiblaLiveListView;

    /**
     * qiblaValueTv is parameter 17, just before magneticText at 18. Both are MaterialTextView.
     */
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
    public QiblaCompassBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView accuracyLayout, @NonNull FrameLayout adBottomEmptyLayout, @NonNull FrameLayout adBottomLayout, @NonNull MaterialTextView altitudeText, @NonNull MaterialCardView backLayout, @NonNull QiblaCompassView needleView, @NonNull LinearLayoutCompat compassInformationLayout, @NonNull MaterialTextView degreeText, @NonNull CompassView compassView, @NonNull MaterialTextView currentLocationTv, @NonNull MaterialTextView latitudeTv, @NonNull MaterialTextView longitudeTv, @NonNull MaterialCardView mapLayout, @NonNull AppCompatImageView qiblaIv, @NonNull RecyclerView qiblaLiveListView, @NonNull MaterialTextView qiblaValueTv, @NonNull MaterialTextView magneticText) {
        this.root = root;
        this.accuracyLayout = accuracyLayout;
        this.adBottomEmptyLayout = adBottomEmptyLayout;
        this.adBottomLayout = adBottomLayout;
        this.altitudeText = altitudeText;
        this.backLayout = backLayout;
        this.needleView = needleView;
        this.compassInformationLayout = compassInformationLayout;
        this.degreeText = degreeText;
        this.compassView = compassView;
        this.currentLocationTv = currentLocationTv;
        this.latitudeTv = latitudeTv;
        this.longitudeTv = longitudeTv;
        this.mapLayout = mapLayout;
        this.qiblaIv = qiblaIv;
        this.qiblaLiveListView = qiblaLiveListView;
        this.qiblaValueTv = qiblaValueTv;
        this.magneticText = magneticText;
    }


    /**
     * Returns only root. needleView and compassView are read from their fields.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
