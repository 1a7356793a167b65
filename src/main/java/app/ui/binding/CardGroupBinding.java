package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardGroupBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout adBottomEmptyLayout;

    @NonNull
    public final FrameLayout adBottomLayout;

    @NonNull
    public final MaterialCardView bubbleLevelLayout;

    @NonNull
    public final MaterialCardView canonicalHourLayout;

    @NonNull
    public final MaterialCardView digitalCompassLayout;

    @NonNull
    public final MaterialCardView myLocationLayout;

    @NonNull
    public final MaterialCardView qiblaCompassLayout;

    @NonNull
    public final MaterialCardView settingsLayout;

    /**
     * No argument is checked for null. The six MaterialCardView arguments fill bubbleLevelLayout
     * through settingsLayout in order, after adBottomEmptyLayout and adBottomLayout.
     */
    public CardGroupBinding(ConstraintLayout root, FrameLayout topContainer, FrameLayout bottomContainer, MaterialCardView firstCard, MaterialCardView secondCard, MaterialCardView thirdCard, MaterialCardView fourthCard, MaterialCardView fifthCard, MaterialCardView sixthCard) {
        this.root = root;
        this.adBottomEmptyLayout = topContainer;
        this.adBottomLayout = bottomContainer;
        this.bubbleLevelLayout = firstCard;
        this.canonicalHourLayout = secondCard;
        this.digitalCompassLayout = thirdCard;
        this.myLocationLayout = fourthCard;
        this.qiblaCompassLayout = fifthCard;
        this.settingsLayout = sixthCard;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
