package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class LoadingCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout adBottomEmptyLayout;

    @NonNull
    public final FrameLayout adBottomLayout;

    @NonNull
    public final MaterialCardView backLayout;

    @NonNull
    public final LinearLayoutCompat currentLocationLayout;

    @NonNull
    public final MaterialTextView currentLocationTv;

    @NonNull
    public final AppCompatImageView dateAfterIv;

    @NonNull
    public final AppCompatImageView dateBeforeIv;

    @NonNull
    public final CircularProgressIndicator loadingView;

    @NonNull
    public final LinearLayoutCompat prayerTimesContainerLayout;

    @NonNull
    public final AppCompatImageView refreshIv;

    @NonNull
    public final MaterialCardView settingsLayout;

    @NonNull
    public final FrameLayout statusBarLayout;

    @NonNull
    public final MaterialTextView tipsTimeTv;

    @NonNull
    public final MaterialTextView todayDateTv;

    /**
     * Fifteen positional arguments. adBottomEmptyLayout is a FrameLayout, not the view getRoot returns.
     * The FrameLayouts fill adBottomEmptyLayout, adBottomLayout and statusBarLayout in order. The
     * images fill dateAfterIv, dateBeforeIv and refreshIv. The texts fill currentLocationTv, tipsTimeTv and
     * todayDateTv. currentLocationLayout comes before prayerTimesContainerLayout.
     */
    public LoadingCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull MaterialCardView materialCardView, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull MaterialTextView materialTextView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull CircularProgressIndicator circularProgressIndicator, @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull AppCompatImageView appCompatImageView3, @NonNull MaterialCardView materialCardView2, @NonNull FrameLayout frameLayout3, @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView3) {
        this.root = constraintLayout;
        this.adBottomEmptyLayout = frameLayout;
        this.adBottomLayout = frameLayout2;
        this.backLayout = materialCardView;
        this.currentLocationLayout = linearLayoutCompat;
        this.currentLocationTv = materialTextView;
        this.dateAfterIv = appCompatImageView;
        this.dateBeforeIv = appCompatImageView2;
        this.loadingView = circularProgressIndicator;
        this.prayerTimesContainerLayout = linearLayoutCompat2;
        this.refreshIv = appCompatImageView3;
        this.settingsLayout = materialCardView2;
        this.statusBarLayout = frameLayout3;
        this.tipsTimeTv = materialTextView2;
        this.todayDateTv = materialTextView3;
    }


    /**
     * Returns the ConstraintLayout root, not rootContainer.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
