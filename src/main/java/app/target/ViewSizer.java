/*
 * Works out a target dimension for an ImageView, preferring the layout parameter, then the view's
 * current size, each minus padding, and for a laid-out wrap_content view the largest screen
 * dimension.
 */
package app.target;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;

import sizing.SizeRequest;
import util.Checks;

public final class ViewSizer {

    public final ArrayList callbacks = new ArrayList();

    public SizeRequest request;

    public final ImageView imageView;

    public ViewSizer(ImageView imageView) {
        this.imageView = imageView;
    }


    /**
     * Static, so it is shared by every instance and read from the default display only once.
     */
    public static Integer maxDisplayDimension = null;


    /**
     * Example: paramSize 200 with padding 16 gives 184; for wrap_content (-2) with viewSize 0 both
     * differences are negative, so the result is the screen dimension or 0.
     */
    public final int getDimension(int viewSize, int paramSize, int padding) {
        int adjustedParamSize = paramSize - padding;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        int adjustedViewSize = viewSize - padding;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        if (!imageView.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            Log.isLoggable("ViewTarget", 4);

            // A wrap_content view that is already laid out falls back to the largest screen dimension.
            Context context = imageView.getContext();
            if (maxDisplayDimension == null) {
                WindowManager windowManager =
                        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Checks.requireNonNull(windowManager, "Argument must not be null");
                Display display = windowManager.getDefaultDisplay();
                Point displayDimensions = new Point();


                display.getSize(displayDimensions);


                // Taking the larger side makes the value hold in either orientation.
                maxDisplayDimension = Math.max(displayDimensions.x, displayDimensions.y);
            }
            return maxDisplayDimension;
        } else {
            // 0 means no usable size is known yet, e.g. while a layout is still pending.
            return 0;
        }
    }
}
