/*
 * Shows compass sensor readings in a dialog: a magnetic field strength and two accuracy labels,
 * each coloured by how good the reading is. bindViews must run first. It checks the inflated
 * layout and stores a LowAccuracyBinding. The three setters read that binding and do nothing while
 * it is null. They can be called in any order and repeatedly, and each overwrites the text,
 * visibility and colour of its own title/value pair.
 */
package app.compass.dialog

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import app.ui.binding.LowAccuracyBinding
import androidx.viewbinding.ViewBindings
import com.fenvaro.compass.qiblafinder.R
import com.google.android.material.textview.MaterialTextView
import java.text.DecimalFormat
import base.BaseDialogFragment

class LowAccuracyDialog : BaseDialogFragment() {

    /**
     * Stays null until bindViews finds every required view, so every setter is a no-op before then
     * or after a failed bind.
     */
    var binding: LowAccuracyBinding? = null
    /**
     * Pattern "0" prints a whole number with no grouping separator, so 1234 becomes "1234".
     */
    val decimalFormat = DecimalFormat("0")

    override val layoutId: Int get() = R.layout.dialog_compass_low_accuracy

    // Looks up every required view in turn and fails with the name of the first one missing.
    override fun bindViews(containerView: View) {
        // Each assignment to id records the view being looked up next, so that after a failed
        // lookup id names the view that was missing.
        var id = R.id.accelerometer_title_tv
        val accelerometerTitleTv = ViewBindings.findChildViewById<MaterialTextView>(containerView, R.id.accelerometer_title_tv)
        if (accelerometerTitleTv != null) {
            id = R.id.accelerometer_value_tv
            val accelerometerValueTv = ViewBindings.findChildViewById<MaterialTextView>(containerView, R.id.accelerometer_value_tv)
            if (accelerometerValueTv != null) {
                // The image view and the two layouts are not passed to the binding, but they must
                // still be present for binding to succeed.
                id = R.id.appCompatImageView2
                if (ViewBindings.findChildViewById<AppCompatImageView>(containerView, R.id.appCompatImageView2) != null) {
                    id = R.id.linearLayoutCompat
                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(containerView, R.id.linearLayoutCompat) != null) {
                        id = R.id.linearLayoutCompat2
                        if (ViewBindings.findChildViewById<LinearLayoutCompat>(containerView, R.id.linearLayoutCompat2) != null) {
                            id = R.id.magnetic_field_accuracy_title_tv
                            val magneticFieldAccuracyTitleTv =
                                ViewBindings.findChildViewById<MaterialTextView>(containerView, R.id.magnetic_field_accuracy_title_tv)
                            if (magneticFieldAccuracyTitleTv != null) {
                                id = R.id.magnetic_field_accuracy_value_tv
                                val magneticFieldAccuracyValueTv =
                                    ViewBindings.findChildViewById<MaterialTextView>(containerView, R.id.magnetic_field_accuracy_value_tv)
                                if (magneticFieldAccuracyValueTv != null) {
                                    id = R.id.magnetic_field_title_tv
                                    val magneticFieldTitleTv =
                                        ViewBindings.findChildViewById<MaterialTextView>(containerView, R.id.magnetic_field_title_tv)
                                    if (magneticFieldTitleTv != null) {
                                        id = R.id.magnetic_field_value_tv
                                        val magneticFieldValueTv =
                                            ViewBindings.findChildViewById<MaterialTextView>(containerView, R.id.magnetic_field_value_tv)
                                        if (magneticFieldValueTv != null) {
                                            id = R.id.materialTextView10
                                            if (ViewBindings.findChildViewById<MaterialTextView>(containerView, R.id.materialTextView10) != null) {
                                                id = R.id.materialTextView16
                                                if (ViewBindings.findChildViewById<MaterialTextView>(containerView, R.id.materialTextView16) != null) {
                                                    id = R.id.materialTextView8
                                                    if (ViewBindings.findChildViewById<MaterialTextView>(containerView, R.id.materialTextView8) != null) {
                                                        // The root view itself must be a CardView, because
                                                        // it is cast and stored as the binding's root.
                                                        binding = LowAccuracyBinding(
                                                            containerView as CardView,
                                                            accelerometerTitleTv,
                                                            accelerometerValueTv,
                                                            magneticFieldAccuracyTitleTv,
                                                            magneticFieldAccuracyValueTv,
                                                            magneticFieldTitleTv,
                                                            magneticFieldValueTv
                                                        )
                                                        // Returning here skips the throw below, which is
                                                        // reached only when one of the lookups returned
                                                        // null.
                                                        return
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name rather than the numeric id, for example the name of
        // magnetic_field_value_tv if that view were absent.
        val resourceName = containerView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Shows the strength through the compass_unit_magnetic_field format string and colours both
     * views by range. For example, 55 is white, 85 is yellow and 120 is red.
     */
    fun setMagneticFieldValue(value: Int) {
        binding?.apply {
            // requireContext is reached only inside apply, so it runs only once views are bound.
            magneticFieldValueTv.text = requireContext().getString(
                R.string.compass_unit_magnetic_field,
                decimalFormat.format(value.toDouble())
            )
        }

        // The four ranges are contiguous for integers: at most 20, then 21 to 70, then 71 to 90,
        // then above 90. Exactly one branch applies, and negative values take this yellow branch.
        if (value <= 20) {
            binding?.apply {
                magneticFieldTitleTv.setTextColor(Color.YELLOW)
                magneticFieldValueTv.setTextColor(Color.YELLOW)
            }
        }
        if (21 <= value && value < 71) {
            binding?.apply {
                magneticFieldTitleTv.setTextColor(Color.WHITE)
                magneticFieldValueTv.setTextColor(Color.WHITE)
            }
        }
        if (71 <= value && value < 91) {
            binding?.apply {
                magneticFieldTitleTv.setTextColor(Color.YELLOW)
                magneticFieldValueTv.setTextColor(Color.YELLOW)
            }
        }
        if (value > 90) {
            binding?.apply {
                magneticFieldTitleTv.setTextColor(Color.RED)
                magneticFieldValueTv.setTextColor(Color.RED)
            }
        }
    }

    fun setAccelerometerAccuracy(value: String) {
        // This early return keeps getString below from running while the views are not bound.
        if (binding == null) return
        binding?.apply {
            // An empty string hides both the title and the value, and any non-empty string shows
            // both.
            accelerometerTitleTv.visibility =
                if (value.isNotEmpty()) View.VISIBLE else View.GONE
            accelerometerValueTv.apply {
                visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
                text = value
            }
        }
        // The value is matched by exact string equality against the current locale's low, medium
        // and high resources, so the caller must pass text taken from those same resources to get
        // red, yellow or green. Any other text, including an empty string, gives gray.
        val color =
            when {
                value.equals(getString(R.string.compass_low)) -> Color.RED
                value.equals(getString(R.string.compass_medium)) -> Color.YELLOW
                value.equals(getString(R.string.compass_high)) -> Color.GREEN
                else -> Color.GRAY
            }
        binding?.apply {
            accelerometerTitleTv.setTextColor(color)
            accelerometerValueTv.setTextColor(color)
        }
    }

    fun setMagneticFieldAccuracy(value: String) {
        // Follows the same visibility and colour rules as setAccelerometerAccuracy, applied to the
        // magnetic field accuracy pair.
        if (binding == null) return
        binding?.apply {
            magneticFieldAccuracyTitleTv.visibility =
                if (value.isNotEmpty()) View.VISIBLE else View.GONE
            magneticFieldAccuracyValueTv.apply {
                visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
                text = value
            }
        }
        // For example, passing getString(R.string.compass_medium) turns both views yellow, while a
        // hard-coded English word in another locale falls through to gray.
        val color =
            when {
                value.equals(getString(R.string.compass_low)) -> Color.RED
                value.equals(getString(R.string.compass_medium)) -> Color.YELLOW
                value.equals(getString(R.string.compass_high)) -> Color.GREEN
                else -> Color.GRAY
            }
        binding?.apply {
            magneticFieldAccuracyTitleTv.setTextColor(color)
            magneticFieldAccuracyValueTv.setTextColor(color)
        }
    }
}
