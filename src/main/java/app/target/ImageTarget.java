/*
 * Contract for a lifecycle-aware image load destination: it holds its current LoadRequest, takes
 * SizeCallback registrations, and receives placeholder, result or error as a load starts, clears,
 * succeeds or fails.
 */
package app.target;

import android.graphics.drawable.Drawable;

import lifecycle.LifecycleAware;

import load.SizeCallback;

import load.LoadRequest;

public interface ImageTarget extends LifecycleAware {
    LoadRequest getRequest();

    void setRequest(LoadRequest request);

    void addSizeCallback(SizeCallback cb);

    void removeSizeCallback(SizeCallback cb);

    void onLoadStarted(Drawable placeholder);

    void onLoadCleared(Drawable placeholder);

    void onResourceReady(Object resource);

    void onLoadFailed(Drawable errorDrawable);
}
