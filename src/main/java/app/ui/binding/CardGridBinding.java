/*
 * Holds typed references to sixteen views, each supplied by the caller and set once in a final
 * field. The class looks nothing up itself. getRoot exposes the ConstraintLayout as the View that
 * the ViewBinding interface returns.
 */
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

public final class CardGridBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout adBottomEmptyLayout;

    @NonNull
    public final FrameLayout adBottomLayout;

    @NonNull
    public final MaterialCardView backLayout;

    /**
     * calibrateLayout is parameter 5, just after backLayout at 4. Both are MaterialCardView, so
     * swapping them still compiles.
     */
    @NonNull
    public final MaterialCardView calibrateLayout;

    /**
     * levelAngleXTv is parameter 6 and levelAngleYTv is parameter 7. Because they are same-typed
     * neighbours, a swap goes unnoticed.
     */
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

    /**
     * levelPanLayout is parameter 11, between levelPanDotIv at 10 and levelStartPointIv at 12, so
     * an image view breaks up the CardView run.
     */
    @NonNull
    public final CardView levelPanLayout;

    @NonNull
    public final AppCompatImageView levelStartPointIv;

    @NonNull
    public final AppCompatImageView levelTopPointIv;

    @NonNull
    public final AppCompatImageView lockIv;

    /**
     * lockLayout is parameter 15, the third MaterialCardView after backLayout and calibrateLayout.
     */
    @NonNull
    public final MaterialCardView lockLayout;

    /**
     * lockValueTv is the sixteenth and last parameter.
     */
    @NonNull
    public final MaterialTextView lockValueTv;

    /**
     * Positional binding with three mixed runs. MaterialCardView extends CardView, so a
     * MaterialCardView argument also compiles in a CardView slot. The image views fill
     * levelPanDotIv, levelStartPointIv, levelTopPointIv and lockIv in that order, with levelTopPointIv before
     * lockIv. The CardView arguments fill levelLineStartLayout, levelLineTopLayout and levelPanLayout.
     */
    public CardGridBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adBottomEmptyLayout, @NonNull FrameLayout adBottomLayout, @NonNull MaterialCardView backLayout, @NonNull MaterialCardView calibrateLayout, @NonNull MaterialTextView levelAngleXTv, @NonNull MaterialTextView levelAngleYTv, @NonNull CardView levelLineStartLayout, @NonNull CardView levelLineTopLayout, @NonNull AppCompatImageView levelPanDotIv, @NonNull CardView levelPanLayout, @NonNull AppCompatImageView levelStartPointIv, @NonNull AppCompatImageView levelTopPointIv, @NonNull AppCompatImageView lockIv, @NonNull MaterialCardView lockLayout, @NonNull MaterialTextView lockValueTv) {
        this.root = root;
        this.adBottomEmptyLayout = adBottomEmptyLayout;
        this.adBottomLayout = adBottomLayout;
        this.backLayout = backLayout;
        this.calibrateLayout = calibrateLayout;
        this.levelAngleXTv = levelAngleXTv;
        this.levelAngleYTv = levelAngleYTv;
        this.levelLineStartLayout = levelLineStartLayout;
        this.levelLineTopLayout = levelLineTopLayout;
        this.levelPanDotIv = levelPanDotIv;
        this.levelPanLayout = levelPanLayout;
        this.levelStartPointIv = levelStartPointIv;
        this.levelTopPointIv = levelTopPointIv;
        this.lockIv = lockIv;
        this.lockLayout = lockLayout;
        this.lockValueTv = lockValueTv;
    }


    /**
     * The declared return type is View, so callers that need ConstraintLayout methods read the
     * root field instead of casting.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
