/*
 * Pairs one container with one layout-change listener and detaches that listener in the destroy
 * callback. Every other callback is empty, so the observer acts only after it has been added to a
 * lifecycle.
 */
package net.fenvaro.android.xmlparser.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Removes the layout listener from the container once the lifecycle owner is destroyed.
 */
class AdsLayoutObserver implements DefaultLifecycleObserver {
    public final ViewGroup container;
    /**
     * Should be the listener instance that was added to the container, or the removal below has
     * nothing to detach.
     */
    public final View.OnLayoutChangeListener layoutListener;

    public AdsLayoutObserver(ViewGroup container, View.OnLayoutChangeListener layoutListener) {
        this.container = container;
        this.layoutListener = layoutListener;
    }

    /**
     * Left empty because only destruction needs handling here.
     */
    @Override
    public final void a(LifecycleOwner owner) {

    }

    @Override
    public final void b(LifecycleOwner owner) {

    }

    @Override
    public final void e(LifecycleOwner owner) {

    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // If the listener is not registered, this call does nothing, so a repeated destroy causes
        // no error.
        container.removeOnLayoutChangeListener(layoutListener);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {

    }

    @Override
    public final void onStop(LifecycleOwner owner) {

    }
}
