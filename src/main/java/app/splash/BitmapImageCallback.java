/*
 * Puts a loaded bitmap into the wrapped image view and ignores null results. One instance serves
 * as both the load callback and the result listener for the same view.
 */
package app.splash;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import imageload.BitmapLoadCallback;
import imageload.BitmapResultListener;

public final class BitmapImageCallback implements BitmapLoadCallback, BitmapResultListener {
    public final int mode;
    public final AppCompatImageView imageView;

    public BitmapImageCallback(AppCompatImageView imageView, int mode) {
        this.mode = mode;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapResult(Bitmap bitmap) {
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        AppCompatImageView appCompatImageView = this.imageView;
        // Every mode, including 0 and 2, takes the same path: a non-null bitmap replaces the
        // image, and a null one leaves the current image as it is.
        switch (this.mode) {
            case 0: {
                if (bitmap != null) {
                    appCompatImageView.setImageBitmap(bitmap);
                }
                break;
            }
            case 2: {
                if (bitmap != null) {
                    appCompatImageView.setImageBitmap(bitmap);
                }
                break;
            }
            default: {
                if (bitmap != null) {
                    appCompatImageView.setImageBitmap(bitmap);
                }
                break;
            }
        }
    }
}
