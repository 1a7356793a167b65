/*
 * Stores five caller-supplied views in final fields: a root ConstraintLayout, two FrameLayouts, a
 * back card and a RecyclerView. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ListCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout adBottomEmptyLayout;

    @NonNull
    public final FrameLayout adBottomLayout;

    @NonNull
    public final MaterialCardView backLayout;

    /**
     * sensorsListView is the only RecyclerView and the last parameter, so its slot rejects other
     * types.
     */
    @NonNull
    public final RecyclerView sensorsListView;

    /**
     * The two FrameLayout arguments are adBottomEmptyLayout then adBottomLayout; swapping them
     * compiles. getRoot returns root, not backLayout.
     */
    public ListCardBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adBottomEmptyLayout, @NonNull FrameLayout adBottomLayout, @NonNull MaterialCardView backLayout, @NonNull RecyclerView sensorsListView) {
        this.root = root;
        this.adBottomEmptyLayout = adBottomEmptyLayout;
        this.adBottomLayout = adBottomLayout;
        this.backLayout = backLayout;
        this.sensorsListView = sensorsListView;
    }


    /**
     * The return type is View. Read root directly to use ConstraintLayout methods.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
