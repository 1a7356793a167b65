package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.ViewBinding;

public final class DetailPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final FrameLayout bodyContainer;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final FrameLayout secondContainer;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final MaterialTextView secondText;

    @NonNull
    public final MaterialCardView thirdCard;

    @NonNull
    public final MaterialTextView thirdText;

    @NonNull
    public final MaterialTextView fourthText;

    @NonNull
    public final MaterialTextView fifthText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final MaterialCardView footerCard;

    @NonNull
    public final MaterialTextView footerLabel;

    @NonNull
    public final MaterialTextView footerValue;

    @NonNull
    public final MaterialTextView footerNote;

    @NonNull
    public final MaterialCardView actionCard;

    @NonNull
    public final MaterialCardView extraCard;

    @NonNull
    public final LinearLayoutCompat actionRow;

    @NonNull
    public final MaterialTextView actionText;

    /**
     * Twenty-one positional arguments. Two are ConstraintLayout: the first becomes root, the later
     * one footerLayout. The nine MaterialTextView run titleText, secondText, thirdText,
     * fourthText, fifthText, footerLabel, footerValue, footerNote and actionText. The six
     * MaterialCardView run firstCard, secondCard, thirdCard, footerCard, actionCard and extraCard.
     */
    public DetailPanelBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialTextView materialTextView, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull MaterialCardView materialCardView, @NonNull FrameLayout frameLayout3, @NonNull MaterialCardView materialCardView2, @NonNull MaterialTextView materialTextView2, @NonNull MaterialCardView materialCardView3, @NonNull MaterialTextView materialTextView3, @NonNull MaterialTextView materialTextView4, @NonNull MaterialTextView materialTextView5, @NonNull ConstraintLayout constraintLayout2, @NonNull MaterialCardView materialCardView4, @NonNull MaterialTextView materialTextView6, @NonNull MaterialTextView materialTextView7, @NonNull MaterialTextView materialTextView8, @NonNull MaterialCardView materialCardView5, @NonNull MaterialCardView materialCardView6, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull MaterialTextView materialTextView9) {
        this.root = constraintLayout;
        this.titleText = materialTextView;
        this.headerContainer = frameLayout;
        this.bodyContainer = frameLayout2;
        this.firstCard = materialCardView;
        this.secondContainer = frameLayout3;
        this.secondCard = materialCardView2;
        this.secondText = materialTextView2;
        this.thirdCard = materialCardView3;
        this.thirdText = materialTextView3;
        this.fourthText = materialTextView4;
        this.fifthText = materialTextView5;
        this.footerLayout = constraintLayout2;
        this.footerCard = materialCardView4;
        this.footerLabel = materialTextView6;
        this.footerValue = materialTextView7;
        this.footerNote = materialTextView8;
        this.actionCard = materialCardView5;
        this.extraCard = materialCardView6;
        this.actionRow = linearLayoutCompat;
        this.actionText = materialTextView9;
    }


    /**
     * Returns root, never footerLayout, though both are ConstraintLayout.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
