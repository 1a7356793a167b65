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

    @NonNull
    public final RecyclerView sensorsListView;

    /**
     * The two FrameLayout arguments are adBottomEmptyLayout then adBottomLayout; swapping them
     * compiles. getRoot returns root, not backLayout.
     */
    public ListCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull MaterialCardView materialCardView, @NonNull RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.adBottomEmptyLayout = frameLayout;
        this.adBottomLayout = frameLayout2;
        this.backLayout = materialCardView;
        this.sensorsListView = recyclerView;
    }


    @Override
    public View getRoot() {
        return this.root;
    }
}
