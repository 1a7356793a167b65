package app.gift;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Receives a loaded gift icon, by kind: 20 a weakly held ImageView, 21 an exit-screen gift cell.
 * Other kinds only carry their target (the exit screen, for its gift taps).
 */
public final class ImageCallback {
    public final int kind;
    public final Object target;

    public ImageCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onLoaded(Bitmap bitmap) {
        if (kind == 20) {
            ImageView view = (ImageView) ((WeakReference) target).get();
            if (view != null) {
                view.setImageBitmap(bitmap);
            }
        } else if (kind == 21) {
            ((ExitGiftHolder) target).icon.setImageBitmap(bitmap);
        }
    }
}
