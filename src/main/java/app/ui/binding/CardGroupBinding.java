/*
 * Holds the root ConstraintLayout, two FrameLayouts and six MaterialCardViews. The caller hands in
 * each view, and each is kept in a final field. getRoot returns the ConstraintLayout.
 */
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

    /**
     * bubbleLevelLayout is parameter 4, and settingsLayout is parameter 9, the last one.
     */
    @NonNull
    public final MaterialCardView bubbleLevelLayout;

    @NonNull
    public final MaterialCardView canonicalHourLayout;

    @NonNull
    public final MaterialCardView digitalCompassLayout;

    @NonNull
    public final MaterialCardView myLocationLayout;

    /**
     * qiblaCompassLayout is parameter 8, directly before settingsLayout. The two can be swapped
     * without a compile error.
     */
    @NonNull
    public final MaterialCardView qiblaCompassLayout;

    @NonNull
    public final MaterialCardView settingsLayout;

    /**
     * No argument is checked for null. The six MaterialCardView arguments fill bubbleLevelLayout
     * through settingsLayout in order, after adBottomEmptyLayout and adBottomLayout.
     */
    public CardGroupBinding(ConstraintLayout root, FrameLayout adBottomEmptyLayout, FrameLayout adBottomLayout, MaterialCardView bubbleLevelLayout, MaterialCardView canonicalHourLayout, MaterialCardView digitalCompassLayout, MaterialCardView myLocationLayout, MaterialCardView qiblaCompassLayout, MaterialCardView settingsLayout) {
        this.root = root;
        this.adBottomEmptyLayout = adBottomEmptyLayout;
        this.adBottomLayout = adBottomLayout;
        this.bubbleLevelLayout = bubbleLevelLayout;
        this.canonicalHourLayout = canonicalHourLayout;
        this.digitalCompassLayout = digitalCompassLayout;
        this.myLocationLayout = myLocationLayout;
        this.qiblaCompassLayout = qiblaCompassLayout;
        this.settingsLayout = settingsLayout;
    }

    /**
     * Returns the View given as the first constructor argument.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
