/*
 * Builds a SensorItemBinding for an inflated item_sensors view by looking up each expected child
 * by ID in a fixed order, and stops at the first one that is absent. The nested checks leave the
 * last ID tried in id, so a missing view makes the code fall out of every block to the throw with
 * that ID. The guideline and the title views are only checked for presence. The seven value views
 * and the root card go into the binding that SensorAdapter reads.
 */
package app.sensorlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import databinding.SensorItemBinding;

public final class SensorViewHolder extends RecyclerView.ViewHolder {

    public SensorViewHolder(View view) {
        super(view);
        // id is reassigned before each lookup and read after the nesting ends, so every new lookup
        // must set it first or the error names the wrong view.
        int id = com.fenvaro.compass.qiblafinder.R.id.guideline;
        if (ViewBindings.findChildViewById(view, id) != null) {
            id = com.fenvaro.compass.qiblafinder.R.id.max_range_title_tv;
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = com.fenvaro.compass.qiblafinder.R.id.max_range_value_tv;
                // Only value views are kept in locals, found in the same order as the binding
                // constructor's arguments.
                MaterialTextView maxRangeValue = ViewBindings.findChildViewById(view, id);
                if (maxRangeValue != null) {
                    id = com.fenvaro.compass.qiblafinder.R.id.min_delay_title_tv;
                    if (ViewBindings.findChildViewById(view, id) != null) {
                        id = com.fenvaro.compass.qiblafinder.R.id.min_delay_value_tv;
                        MaterialTextView minDelayValue = ViewBindings.findChildViewById(view, id);
                        if (minDelayValue != null) {
                            id = com.fenvaro.compass.qiblafinder.R.id.power_title_tv;
                            if (ViewBindings.findChildViewById(view, id) != null) {
                                id = com.fenvaro.compass.qiblafinder.R.id.power_value_tv;
                                MaterialTextView powerValue = ViewBindings.findChildViewById(view, id);
                                if (powerValue != null) {
                                    id = com.fenvaro.compass.qiblafinder.R.id.resolution_title_tv;
                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                        id = com.fenvaro.compass.qiblafinder.R.id.resolution_value_tv;
                                        MaterialTextView resolutionValue = ViewBindings.findChildViewById(view, id);
                                        if (resolutionValue != null) {
                                            id = com.fenvaro.compass.qiblafinder.R.id.sensor_name_tv;
                                            MaterialTextView sensorName = ViewBindings.findChildViewById(view, id);
                                            if (sensorName != null) {
                                                id = com.fenvaro.compass.qiblafinder.R.id.type_title_tv;
                                                if (ViewBindings.findChildViewById(view, id) != null) {
                                                    id = com.fenvaro.compass.qiblafinder.R.id.type_value_tv;
                                                    MaterialTextView typeValue = ViewBindings.findChildViewById(view, id);
                                                    if (typeValue != null) {
                                                        id = com.fenvaro.compass.qiblafinder.R.id.vendor_title_tv;
                                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                                            id = com.fenvaro.compass.qiblafinder.R.id.vendor_value_tv;
                                                            MaterialTextView vendorValue = ViewBindings.findChildViewById(view, id);
                                                            if (vendorValue != null) {
                                                                // The root must be a MaterialCardView or this cast
                                                                // throws ClassCastException. The return skips the
                                                                // throw below, so binding is assigned only on this
                                                                // path.
                                                                this.binding = new SensorItemBinding((MaterialCardView) view, maxRangeValue, minDelayValue, powerValue, resolutionValue, sensorName, typeValue, vendorValue);
                                                                return;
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
            }
        }
        // Example: if power_value_tv is missing, id still holds R.id.power_value_tv, and the
        // message ends with that resource's full name as getResourceName returns it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Set once in the constructor; SensorAdapter.onBindViewHolder writes sensor details through
     * it.
     */
    public final SensorItemBinding binding;
}
