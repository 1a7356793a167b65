package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.ViewBinding;

public final class ProgressCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final MaterialTextView subtitleView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final FrameLayout startContainer;

    @NonNull
    public final FrameLayout endContainer;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final MaterialTextView valueView;

    @NonNull
    public final MaterialTextView unitView;

    @NonNull
    public final AppCompatImageView arrow;

    @NonNull
    public final View footerView;

    /**
     * Arguments bind by position only. The four MaterialTextView parameters fill titleView,
     * subtitleView, valueView and unitView in that order, so swapping two still compiles and binds
     * the wrong view.
     */
    public ProgressCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2, @NonNull View view, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull MaterialCardView materialCardView, @NonNull AppCompatImageView appCompatImageView, @NonNull ProgressBar progressBar, @NonNull MaterialTextView materialTextView3, @NonNull MaterialTextView materialTextView4, @NonNull AppCompatImageView appCompatImageView2, @NonNull View view2) {
        this.root = constraintLayout;
        this.titleView = materialTextView;
        this.subtitleView = materialTextView2;
        this.dividerView = view;
        this.startContainer = frameLayout;
        this.endContainer = frameLayout2;
        this.card = materialCardView;
        this.icon = appCompatImageView;
        this.progress = progressBar;
        this.valueView = materialTextView3;
        this.unitView = materialTextView4;
        this.arrow = appCompatImageView2;
        this.footerView = view2;
    }

    /**
     * Returns the same root instance on every call.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
