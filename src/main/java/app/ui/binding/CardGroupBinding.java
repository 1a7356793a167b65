package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;

public final class CardGroupBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout topContainer;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final MaterialCardView thirdCard;

    @NonNull
    public final MaterialCardView fourthCard;

    @NonNull
    public final MaterialCardView fifthCard;

    @NonNull
    public final MaterialCardView sixthCard;

    /**
     * No argument is checked for null. The six MaterialCardView arguments fill firstCard through
     * sixthCard in order, after topContainer and bottomContainer.
     */
    public CardGroupBinding(ConstraintLayout root, FrameLayout topContainer, FrameLayout bottomContainer, MaterialCardView firstCard, MaterialCardView secondCard, MaterialCardView thirdCard, MaterialCardView fourthCard, MaterialCardView fifthCard, MaterialCardView sixthCard) {
        this.root = root;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
        this.sixthCard = sixthCard;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
