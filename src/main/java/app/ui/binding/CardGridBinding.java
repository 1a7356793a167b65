package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.ViewBinding;

/**
 * Final fields only; getRoot returns root.
 */
public final class CardGridBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final MaterialCardView topLeftCard;

    @NonNull
    public final MaterialCardView topRightCard;

    @NonNull
    public final MaterialTextView topLeftText;

    @NonNull
    public final MaterialTextView topRightText;

    @NonNull
    public final CardView bottomLeftCard;

    @NonNull
    public final CardView bottomRightCard;

    @NonNull
    public final AppCompatImageView bottomLeftIcon;

    @NonNull
    public final CardView centerCard;

    @NonNull
    public final AppCompatImageView centerIcon;

    @NonNull
    public final AppCompatImageView endIcon;

    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final MaterialCardView footerCard;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * Positional binding with three mixed runs. MaterialCardView extends CardView, so a
     * MaterialCardView argument also compiles in a CardView slot. The image views fill
     * bottomLeftIcon, centerIcon, endIcon and startIcon in that order, with endIcon before
     * startIcon. The CardView arguments fill bottomLeftCard, bottomRightCard and centerCard.
     */
    public CardGridBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull MaterialCardView materialCardView, @NonNull MaterialCardView materialCardView2, @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2, @NonNull CardView cardView, @NonNull CardView cardView2, @NonNull AppCompatImageView appCompatImageView, @NonNull CardView cardView3, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView appCompatImageView4, @NonNull MaterialCardView materialCardView3, @NonNull MaterialTextView materialTextView3) {
        this.root = constraintLayout;
        this.leftContainer = frameLayout;
        this.rightContainer = frameLayout2;
        this.topLeftCard = materialCardView;
        this.topRightCard = materialCardView2;
        this.topLeftText = materialTextView;
        this.topRightText = materialTextView2;
        this.bottomLeftCard = cardView;
        this.bottomRightCard = cardView2;
        this.bottomLeftIcon = appCompatImageView;
        this.centerCard = cardView3;
        this.centerIcon = appCompatImageView2;
        this.endIcon = appCompatImageView3;
        this.startIcon = appCompatImageView4;
        this.footerCard = materialCardView3;
        this.footerText = materialTextView3;
    }


    @Override
    public View getRoot() {
        return this.root;
    }
}
