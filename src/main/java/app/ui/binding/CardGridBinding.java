package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Final fields only; getRoot returns root.
 */
public final class CardGridBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout adBottomEmptyLayout;

    @NonNull
    public final FrameLayout adBottomLayout;

    @NonNull
    public final MaterialCardView backLayout;

    @NonNull
    public final MaterialCardView calibrateLayout;

    @NonNull
    public final MaterialTextView levelAngleXTv;

    @NonNull
    public final MaterialTextView levelAngleYTv;

    @NonNull
    public final CardView levelLineStartLayout;

    @NonNull
    public final CardView levelLineTopLayout;

    @NonNull
    public final AppCompatImageView levelPanDotIv;

    @NonNull
    public final CardView levelPanLayout;

    @NonNull
    public final AppCompatImageView levelStartPointIv;

    @NonNull
    public final AppCompatImageView levelTopPointIv;

    @NonNull
    public final AppCompatImageView lockIv;

    @NonNull
    public final MaterialCardView lockLayout;

    @NonNull
    public final MaterialTextView lockValueTv;

    /**
     * Positional binding with three mixed runs. MaterialCardView extends CardView, so a
     * MaterialCardView argument also compiles in a CardView slot. The image views fill
     * levelPanDotIv, levelStartPointIv, levelTopPointIv and lockIv in that order, with levelTopPointIv before
     * lockIv. The CardView arguments fill levelLineStartLayout, levelLineTopLayout and levelPanLayout.
     */
    public CardGridBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull MaterialCardView materialCardView, @NonNull MaterialCardView materialCardView2, @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2, @NonNull CardView cardView, @NonNull CardView cardView2, @NonNull AppCompatImageView appCompatImageView, @NonNull CardView cardView3, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView appCompatImageView4, @NonNull MaterialCardView materialCardView3, @NonNull MaterialTextView materialTextView3) {
        this.root = constraintLayout;
        this.adBottomEmptyLayout = frameLayout;
        this.adBottomLayout = frameLayout2;
        this.backLayout = materialCardView;
        this.calibrateLayout = materialCardView2;
        this.levelAngleXTv = materialTextView;
        this.levelAngleYTv = materialTextView2;
        this.levelLineStartLayout = cardView;
        this.levelLineTopLayout = cardView2;
        this.levelPanDotIv = appCompatImageView;
        this.levelPanLayout = cardView3;
        this.levelStartPointIv = appCompatImageView2;
        this.levelTopPointIv = appCompatImageView3;
        this.lockIv = appCompatImageView4;
        this.lockLayout = materialCardView3;
        this.lockValueTv = materialTextView3;
    }


    @Override
    public View getRoot() {
        return this.root;
    }
}
