package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;

public final class ListCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final RecyclerView list;

    /**
     * The two FrameLayout arguments are headerContainer then contentContainer; swapping them
     * compiles. getRoot returns root, not card.
     */
    public ListCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull MaterialCardView materialCardView, @NonNull RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.headerContainer = frameLayout;
        this.contentContainer = frameLayout2;
        this.card = materialCardView;
        this.list = recyclerView;
    }


    @Override
    public View getRoot() {
        return this.root;
    }
}
