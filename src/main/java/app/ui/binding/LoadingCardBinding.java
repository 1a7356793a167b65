package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.ViewBinding;

public final class LoadingCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout rootContainer;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final LinearLayoutCompat topRow;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final CircularProgressIndicator spinner;

    @NonNull
    public final LinearLayoutCompat bottomRow;

    @NonNull
    public final AppCompatImageView bottomIcon;

    @NonNull
    public final MaterialCardView bottomCard;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final MaterialTextView valueText;

    @NonNull
    public final MaterialTextView labelText;

    /**
     * Fifteen positional arguments. rootContainer is a FrameLayout, not the view getRoot returns.
     * The FrameLayouts fill rootContainer, contentContainer and bottomContainer in order. The
     * images fill firstIcon, secondIcon and bottomIcon. The texts fill titleText, valueText and
     * labelText. topRow comes before bottomRow.
     */
    public LoadingCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull MaterialCardView materialCardView, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull MaterialTextView materialTextView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull CircularProgressIndicator circularProgressIndicator, @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull AppCompatImageView appCompatImageView3, @NonNull MaterialCardView materialCardView2, @NonNull FrameLayout frameLayout3, @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView3) {
        this.root = constraintLayout;
        this.rootContainer = frameLayout;
        this.contentContainer = frameLayout2;
        this.card = materialCardView;
        this.topRow = linearLayoutCompat;
        this.titleText = materialTextView;
        this.firstIcon = appCompatImageView;
        this.secondIcon = appCompatImageView2;
        this.spinner = circularProgressIndicator;
        this.bottomRow = linearLayoutCompat2;
        this.bottomIcon = appCompatImageView3;
        this.bottomCard = materialCardView2;
        this.bottomContainer = frameLayout3;
        this.valueText = materialTextView2;
        this.labelText = materialTextView3;
    }


    /**
     * Returns the ConstraintLayout root, not rootContainer.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
