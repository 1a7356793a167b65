/*
 * Stores fifteen caller-supplied views in final fields in parameter order. They include a
 * CircularProgressIndicator, the dateAfterIv, dateBeforeIv and refreshIv images, texts for
 * location, tips and today's date, and a container LinearLayoutCompat. The class does no inflation
 * or lookup, and getRoot returns the ConstraintLayout given first.
 */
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

    /**
     * backLayout is parameter 4 and settingsLayout is parameter 12. They are the two
     * MaterialCardView arguments, so a swap compiles.
     */
    @NonNull
    public final MaterialCardView backLayout;

    @NonNull
    public final LinearLayoutCompat currentLocationLayout;

    /**
     * currentLocationTv is parameter 6, right after currentLocationLayout.
     */
    @NonNull
    public final MaterialTextView currentLocationTv;

    /**
     * dateAfterIv (parameter 7) comes before dateBeforeIv (parameter 8). Keep that order when
     * calling.
     */
    @NonNull
    public final AppCompatImageView dateAfterIv;

    @NonNull
    public final AppCompatImageView dateBeforeIv;

    /**
     * loadingView, at parameter 9, is the only CircularProgressIndicator, so the compiler rejects
     * other view types there.
     */
    @NonNull
    public final CircularProgressIndicator loadingView;

    /**
     * prayerTimesContainerLayout is parameter 10. currentLocationLayout, the other
     * LinearLayoutCompat, is parameter 5.
     */
    @NonNull
    public final LinearLayoutCompat prayerTimesContainerLayout;

    /**
     * refreshIv is parameter 11, the third AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView refreshIv;

    @NonNull
    public final MaterialCardView settingsLayout;

    /**
     * statusBarLayout is parameter 13, far from the two FrameLayouts at 2 and 3 that share its
     * type.
     */
    @NonNull
    public final FrameLayout statusBarLayout;

    @NonNull
    public final MaterialTextView tipsTimeTv;

    /**
     * todayDateTv is the fifteenth and last parameter, after tipsTimeTv at 14.
     */
    @NonNull
    public final MaterialTextView todayDateTv;

    /**
     * Fifteen positional arguments. adBottomEmptyLayout is a FrameLayout, not the view getRoot returns.
     * The FrameLayouts fill adBottomEmptyLayout, adBottomLayout and statusBarLayout in order. The
     * images fill dateAfterIv, dateBeforeIv and refreshIv. The texts fill currentLocationTv, tipsTimeTv and
     * todayDateTv. currentLocationLayout comes before prayerTimesContainerLayout.
     */
    public LoadingCardBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adBottomEmptyLayout, @NonNull FrameLayout adBottomLayout, @NonNull MaterialCardView backLayout, @NonNull LinearLayoutCompat currentLocationLayout, @NonNull MaterialTextView currentLocationTv, @NonNull AppCompatImageView dateAfterIv, @NonNull AppCompatImageView dateBeforeIv, @NonNull CircularProgressIndicator loadingView, @NonNull LinearLayoutCompat prayerTimesContainerLayout, @NonNull AppCompatImageView refreshIv, @NonNull MaterialCardView settingsLayout, @NonNull FrameLayout statusBarLayout, @NonNull MaterialTextView tipsTimeTv, @NonNull MaterialTextView todayDateTv) {
        this.root = root;
        this.adBottomEmptyLayout = adBottomEmptyLayout;
        this.adBottomLayout = adBottomLayout;
        this.backLayout = backLayout;
        this.currentLocationLayout = currentLocationLayout;
        this.currentLocationTv = currentLocationTv;
        this.dateAfterIv = dateAfterIv;
        this.dateBeforeIv = dateBeforeIv;
        this.loadingView = loadingView;
        this.prayerTimesContainerLayout = prayerTimesContainerLayout;
        this.refreshIv = refreshIv;
        this.settingsLayout = settingsLayout;
        this.statusBarLayout = statusBarLayout;
        this.tipsTimeTv = tipsTimeTv;
        this.todayDateTv = todayDateTv;
    }


    /**
     * Returns the first constructor argument, typed as View.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
