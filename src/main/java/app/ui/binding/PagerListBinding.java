package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import viewbinding.ViewBinding;

/**
 * Final view fields set once in the constructor; getRoot returns root.
 */
public final class PagerListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final FrameLayout tabContainer;

    @NonNull
    public final FrameLayout contentContainer;

    /**
     * Binding is positional. The three FrameLayout arguments become container, tabContainer and
     * contentContainer in that order. A swap compiles and wires the wrong view.
     */
    public PagerListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull RecyclerView recyclerView, @NonNull MaterialButton materialButton, @NonNull ViewPager2 viewPager2, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3) {
        this.root = constraintLayout;
        this.container = frameLayout;
        this.emptyText = appCompatTextView;
        this.list = recyclerView;
        this.button = materialButton;
        this.pager = viewPager2;
        this.tabContainer = frameLayout2;
        this.contentContainer = frameLayout3;
    }


    @Override
    public View getRoot() {
        return this.root;
    }
}
