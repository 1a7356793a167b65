package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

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
    public final MaterialTextView firstTitle;

    @NonNull
    public final MaterialCardView fourthCard;

    @NonNull
    public final MaterialCardView fifthCard;

    @NonNull
    public final MaterialSwitch firstSwitch;

    @NonNull
    public final MaterialCardView sixthCard;

    @NonNull
    public final MaterialTextView secondTitle;

    @NonNull
    public final MaterialCardView seventhCard;

    @NonNull
    public final MaterialSwitch secondSwitch;

    @NonNull
    public final MaterialCardView eighthCard;

    @NonNull
    public final MaterialCardView ninthCard;

    @NonNull
    public final MaterialTextView thirdTitle;

    @NonNull
    public final MaterialCardView tenthCard;

    @NonNull
    public final MaterialTextView fourthTitle;

    @NonNull
    public final MaterialCardView eleventhCard;

    @NonNull
    public final MaterialTextView fifthTitle;

    @NonNull
    public final MaterialCardView twelfthCard;

    @NonNull
    public final MaterialTextView sixthTitle;

    @NonNull
    public final MaterialCardView thirteenthCard;

    @NonNull
    public final MaterialCardView fourteenthCard;

    @NonNull
    public final MaterialCardView fifteenthCard;

    @NonNull
    public final MaterialCardView sixteenthCard;

    @NonNull
    public final MaterialCardView seventeenthCard;

    @NonNull
    public final MaterialSwitch thirdSwitch;

    @NonNull
    public final MaterialCardView eighteenthCard;

    @NonNull
    public final MaterialSwitch fourthSwitch;

    /**
     * Thirty-one positional arguments, and root here is a LinearLayoutCompat. The eighteen
     * MaterialCardView fill firstCard through eighteenthCard strictly in order. Six titles and
     * four switches are interleaved. firstSwitch follows fifthCard, secondSwitch follows
     * seventhCard, thirdSwitch follows seventeenthCard, and fourthSwitch is last. Titles also run
     * first to sixth in order, so dropping or adding one argument shifts every later view of that
     * type.
     */
    public SettingsBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull MaterialCardView materialCardView, @NonNull MaterialCardView materialCardView2, @NonNull MaterialCardView materialCardView3, @NonNull MaterialTextView materialTextView, @NonNull MaterialCardView materialCardView4, @NonNull MaterialCardView materialCardView5, @NonNull MaterialSwitch materialSwitch, @NonNull MaterialCardView materialCardView6, @NonNull MaterialTextView materialTextView2, @NonNull MaterialCardView materialCardView7, @NonNull MaterialSwitch materialSwitch2, @NonNull MaterialCardView materialCardView8, @NonNull MaterialCardView materialCardView9, @NonNull MaterialTextView materialTextView3, @NonNull MaterialCardView materialCardView10, @NonNull MaterialTextView materialTextView4, @NonNull MaterialCardView materialCardView11, @NonNull MaterialTextView materialTextView5, @NonNull MaterialCardView materialCardView12, @NonNull MaterialTextView materialTextView6, @NonNull MaterialCardView materialCardView13, @NonNull MaterialCardView materialCardView14, @NonNull MaterialCardView materialCardView15, @NonNull MaterialCardView materialCardView16, @NonNull MaterialCardView materialCardView17, @NonNull MaterialSwitch materialSwitch3, @NonNull MaterialCardView materialCardView18, @NonNull MaterialSwitch materialSwitch4) {
        this.root = linearLayoutCompat;
        this.topContainer = frameLayout;
        this.bottomContainer = frameLayout2;
        this.firstCard = materialCardView;
        this.secondCard = materialCardView2;
        this.thirdCard = materialCardView3;
        this.firstTitle = materialTextView;
        this.fourthCard = materialCardView4;
        this.fifthCard = materialCardView5;
        this.firstSwitch = materialSwitch;
        this.sixthCard = materialCardView6;
        this.secondTitle = materialTextView2;
        this.seventhCard = materialCardView7;
        this.secondSwitch = materialSwitch2;
        this.eighthCard = materialCardView8;
        this.ninthCard = materialCardView9;
        this.thirdTitle = materialTextView3;
        this.tenthCard = materialCardView10;
        this.fourthTitle = materialTextView4;
        this.eleventhCard = materialCardView11;
        this.fifthTitle = materialTextView5;
        this.twelfthCard = materialCardView12;
        this.sixthTitle = materialTextView6;
        this.thirteenthCard = materialCardView13;
        this.fourteenthCard = materialCardView14;
        this.fifteenthCard = materialCardView15;
        this.sixteenthCard = materialCardView16;
        this.seventeenthCard = materialCardView17;
        this.thirdSwitch = materialSwitch3;
        this.eighteenthCard = materialCardView18;
        this.fourthSwitch = materialSwitch4;
    }


    @Override
    public View getRoot() {
        return this.root;
    }
}
