/*
 * inflate inflates activity_accuracy without a parent and treats its top view as the
 * ConstraintLayout root. It then finds twelve other views by id under that root and passes them,
 * with the root, to the constructor, which stores each in a final field. The fields include four
 * texts, a ProgressBar, two AppCompatImageViews and two plain Views. getRoot returns the inflated
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvaro.compass.qiblafinder.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ProgressCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView accelerometerAccuracyTv;

    @NonNull
    public final MaterialTextView accuracyCalibrateTipsTv;

    /**
     * magneticFieldLine, at parameter 4, is typed as a plain View, so any view, including
     * sensorLine, compiles in its slot.
     */
    @NonNull
    public final View magneticFieldLine;

    @NonNull
    public final FrameLayout adBottomEmptyLayout;

    @NonNull
    public final FrameLayout adBottomLayout;

    @NonNull
    public final MaterialCardView backLayout;

    @NonNull
    public final AppCompatImageView magneticFieldAskIv;

    /**
     * magneticFieldPb, at parameter 9, is the only ProgressBar.
     */
    @NonNull
    public final ProgressBar magneticFieldPb;

    @NonNull
    public final MaterialTextView magneticFieldAccuracyTv;

    @NonNull
    public final MaterialTextView magneticFieldValueTv;

    @NonNull
    public final AppCompatImageView sensorAskIv;

    /**
     * sensorLine is the last parameter, number 13, and is also a plain View.
     */
    @NonNull
    public final View sensorLine;

    /**
     * Arguments bind by position only. The four MaterialTextView parameters fill
     * accelerometerAccuracyTv, accuracyCalibrateTipsTv, magneticFieldAccuracyTv and
     * magneticFieldValueTv in that order, so swapping two still compiles and binds the wrong view.
     */
    public ProgressCardBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView accelerometerAccuracyTv, @NonNull MaterialTextView accuracyCalibrateTipsTv, @NonNull View magneticFieldLine, @NonNull FrameLayout adBottomEmptyLayout, @NonNull FrameLayout adBottomLayout, @NonNull MaterialCardView backLayout, @NonNull AppCompatImageView magneticFieldAskIv, @NonNull ProgressBar magneticFieldPb, @NonNull MaterialTextView magneticFieldAccuracyTv, @NonNull MaterialTextView magneticFieldValueTv, @NonNull AppCompatImageView sensorAskIv, @NonNull View sensorLine) {
        this.root = root;
        this.accelerometerAccuracyTv = accelerometerAccuracyTv;
        this.accuracyCalibrateTipsTv = accuracyCalibrateTipsTv;
        this.magneticFieldLine = magneticFieldLine;
        this.adBottomEmptyLayout = adBottomEmptyLayout;
        this.adBottomLayout = adBottomLayout;
        this.backLayout = backLayout;
        this.magneticFieldAskIv = magneticFieldAskIv;
        this.magneticFieldPb = magneticFieldPb;
        this.magneticFieldAccuracyTv = magneticFieldAccuracyTv;
        this.magneticFieldValueTv = magneticFieldValueTv;
        this.sensorAskIv = sensorAskIv;
        this.sensorLine = sensorLine;
    }

    /** Inflates activity_accuracy. */
    public static ProgressCardBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the top view comes back detached, and the
        // layout params on the XML root are not applied.
        View root = inflater.inflate(R.layout.activity_accuracy, null, false);
        // The cast requires the top view to be a ConstraintLayout. Each findViewById result is
        // cast to its parameter type by inference, so an id that points at another view type fails
        // with ClassCastException. An id that is not found yields null, which is stored as is. The
        // id order must match the parameter order, because the two plain View slots accept any
        // view.
        return new ProgressCardBinding((ConstraintLayout) root, root.findViewById(R.id.accelerometer_accuracy_tv), root.findViewById(R.id.accuracy_calibrate_tips_tv), root.findViewById(R.id.magnetic_field_line), root.findViewById(R.id.ad_bottom_empty_layout), root.findViewById(R.id.ad_bottom_layout), root.findViewById(R.id.back_layout), root.findViewById(R.id.magnetic_field_ask_iv), root.findViewById(R.id.magnetic_field_pb), root.findViewById(R.id.magnetic_field_accuracy_tv), root.findViewById(R.id.magnetic_field_value_tv), root.findViewById(R.id.sensor_ask_iv), root.findViewById(R.id.sensor_line));
    }

    /**
     * When the binding is built through inflate, this returns the inflated root.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
