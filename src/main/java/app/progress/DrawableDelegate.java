/*
 * Handles drawable callbacks for a host view, with mode choosing the behaviour. Modes 0 and 1
 * treat the view as a ProgressIndicator; any other mode treats it as
 * com.google.android.material.checkbox.b_2 and tints drawables from its L field. applyTint acts
 * only in mode 2.
 */
package app.progress;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import callbacks.DrawableCallbackBridge;

public final class DrawableDelegate {
    /**
     * Fixed at construction; a view of the wrong type for the mode fails with ClassCastException.
     */
    public final int mode;

    public DrawableCallbackBridge drawableHolder;
    public final View view;

    public DrawableDelegate(View v, int m) {
        this.mode = m;
        this.view = v;
    }

    public final void applyDrawable(Drawable newDrawable) {
        switch(this.mode) {
            case 0: {
                ProgressIndicator progressIndicator = (ProgressIndicator) this.view;
                progressIndicator.setIndeterminate(false);
                // On leaving indeterminate mode, the saved storedProgress is applied again.
                progressIndicator.setProgressValue(progressIndicator.storedProgress);
                return;
            }
            case 1: {
                ProgressIndicator progressIndicator = (ProgressIndicator) this.view;
                // While modeChangeRequested is set, the visibility stays unchanged.
                if (!progressIndicator.modeChangeRequested) {
                    progressIndicator.setVisibility(progressIndicator.visibilityAfterHide);
                    return;
                }
                return;
            }
            default: {
                ColorStateList tintList = ((com.google.android.material.checkbox.b_2) this.view).L;
                if (tintList != null) {
                    newDrawable.setTintList(tintList);
                }
                return;
            }
        }
    }

    public void applyTint(Drawable newDrawable) {
        if (this.mode == 2) {
            com.google.android.material.checkbox.b_2 checkBox = (com.google.android.material.checkbox.b_2) this.view;
            ColorStateList stateList = checkBox.L;
            if (stateList != null) {
                // Picks the color for state array P, falling back to the list's default color.
                newDrawable.setTint(stateList.getColorForState(checkBox.P, stateList.getDefaultColor()));
            }
        }
    }

    public final void clearDrawable(Drawable drawable) {
    }
}
