/*
 * Keeps the low-accuracy dialog's root card and its three title and value text pairs, for the
 * accelerometer, magnetic-field accuracy and field strength.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/** Binding of dialog_compass_low_accuracy: the accuracy and field-strength rows. */
public final class LowAccuracyBinding implements ViewBinding {
    public final CardView root;
    public final MaterialTextView accelerometerTitleTv;
    public final MaterialTextView accelerometerValueTv;
    public final MaterialTextView magneticFieldAccuracyTitleTv;
    public final MaterialTextView magneticFieldAccuracyValueTv;
    public final MaterialTextView magneticFieldTitleTv;
    public final MaterialTextView magneticFieldValueTv;

    /**
     * The six text views are passed by position and share one type, so swapping two still compiles
     * but shows a value in a title slot.
     */
    public LowAccuracyBinding(CardView root, MaterialTextView accelerometerTitleTv, MaterialTextView accelerometerValueTv, MaterialTextView magneticFieldAccuracyTitleTv, MaterialTextView magneticFieldAccuracyValueTv, MaterialTextView magneticFieldTitleTv, MaterialTextView magneticFieldValueTv) {
        this.root = root;
        this.accelerometerTitleTv = accelerometerTitleTv;
        this.accelerometerValueTv = accelerometerValueTv;
        this.magneticFieldAccuracyTitleTv = magneticFieldAccuracyTitleTv;
        this.magneticFieldAccuracyValueTv = magneticFieldAccuracyValueTv;
        this.magneticFieldTitleTv = magneticFieldTitleTv;
        this.magneticFieldValueTv = magneticFieldValueTv;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
