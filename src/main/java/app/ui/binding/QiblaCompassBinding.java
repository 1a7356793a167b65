package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.compass2.widget.CompassView;
import com.fenvaro.compass2.widget.QiblaCompassView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.ViewBinding;

public final class QiblaCompassBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialCardView compassCard;

    @NonNull
    public final FrameLayout compassContainer;

    @NonNull
    public final FrameLayout ringContainer;

    @NonNull
    public final MaterialTextView headingText;

    @NonNull
    public final MaterialCardView arrowCard;

    @NonNull
    public final QiblaCompassView qiblaCompass;

    @NonNull
    public final LinearLayoutCompat infoRow;

    @NonNull
    public final MaterialTextView degreeText;

    @NonNull
    public final CompassView compass;

    @NonNull
    public final MaterialTextView northText;

    @NonNull
    public final MaterialTextView eastText;

    @NonNull
    public final MaterialTextView southText;

    @NonNull
    public final MaterialCardView listCard;

    @NonNull
    public final AppCompatImageView listIcon;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialTextView emptyText;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * Eighteen positional arguments. qiblaCompass and compass have different declared types, so
     * the compiler catches a swap of those two. Same-typed runs are not caught. The seven
     * MaterialTextView fill headingText, degreeText, northText, eastText, southText, emptyText and
     * footerText. The three MaterialCardView fill compassCard, arrowCard and listCard.
     */
    public QiblaCompassBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialCardView materialCardView, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull MaterialTextView materialTextView, @NonNull MaterialCardView materialCardView2, @NonNull QiblaCompassView qiblaCompassView, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull MaterialTextView materialTextView2, @NonNull CompassView compassView, @NonNull MaterialTextView materialTextView3, @NonNull MaterialTextView materialTextView4, @NonNull MaterialTextView materialTextView5, @NonNull MaterialCardView materialCardView3, @NonNull AppCompatImageView appCompatImageView, @NonNull RecyclerView recyclerView, @NonNull MaterialTextView materialTextView6, @NonNull MaterialTextView materialTextView7) {
        this.root = constraintLayout;
        this.compassCard = materialCardView;
        this.compassContainer = frameLayout;
        this.ringContainer = frameLayout2;
        this.headingText = materialTextView;
        this.arrowCard = materialCardView2;
        this.qiblaCompass = qiblaCompassView;
        this.infoRow = linearLayoutCompat;
        this.degreeText = materialTextView2;
        this.compass = compassView;
        this.northText = materialTextView3;
        this.eastText = materialTextView4;
        this.southText = materialTextView5;
        this.listCard = materialCardView3;
        this.listIcon = appCompatImageView;
        this.list = recyclerView;
        this.emptyText = materialTextView6;
        this.footerText = materialTextView7;
    }


    /**
     * Root is the first constructor argument.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
