/*
 * Holds eight views in final fields filled by the constructor, among them a ViewPager2, an
 * indicator RecyclerView and a MaterialButton. The static inflate method builds an instance by
 * invoking a KindSupplier created with the constant 3 and the inflater's context, then casting the
 * result to this type. getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.prayer.KindSupplier;

public final class PagerListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final AppCompatTextView contentTv;

    @NonNull
    public final RecyclerView indicatorRv;

    /**
     * actionButton, at parameter 5, is the only MaterialButton, and guidePager, at parameter 6, is
     * the only ViewPager2. Neither slot accepts another argument type.
     */
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ViewPager2 guidePager;

    @NonNull
    public final FrameLayout bottomSpace;

    @NonNull
    public final FrameLayout topSpace;

    /**
     * Binding is positional. The three FrameLayout arguments become adLayout, bottomSpace and
     * topSpace in that order. A swap compiles and wires the wrong view.
     */
    public PagerListBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adLayout, @NonNull AppCompatTextView contentTv, @NonNull RecyclerView indicatorRv, @NonNull MaterialButton actionButton, @NonNull ViewPager2 guidePager, @NonNull FrameLayout bottomSpace, @NonNull FrameLayout topSpace) {
        this.root = root;
        this.adLayout = adLayout;
        this.contentTv = contentTv;
        this.indicatorRv = indicatorRv;
        this.actionButton = actionButton;
        this.guidePager = guidePager;
        this.bottomSpace = bottomSpace;
        this.topSpace = topSpace;
    }


    /** Inflates activity_app_guide for the guide screen that owns the inflater. */
    public static PagerListBinding inflate(LayoutInflater inflater) {
        // Only the inflater's context is used, not the inflater itself. The cast throws
        // ClassCastException if invoke returns another type.
        return (PagerListBinding) new KindSupplier(3, inflater.getContext()).invoke();
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
