package app.sensorlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import databinding.SensorItemBinding;

/**
 * Wraps one sensor row and checks that every child view it needs is present, so a layout that
 * doesn't match fails when the holder is created rather than later during binding.
 */
public final class SensorViewHolder extends RecyclerView.ViewHolder {

    public SensorViewHolder(View view) {
        super(view);
        // id always holds the ID looked up last. When a lookup fails, the error message therefore
        // names the first view that is missing.
        int id = com.fenvaro.compass.qiblafinder.R.id.guideline;
        // The guideline and the title views are only checked for presence. Only the root card and
        // the value and name views are kept in the binding.
        if (ViewBindings.findChildViewById(view, id) != null) {
            id = com.fenvaro.compass.qiblafinder.R.id.max_range_title_tv;
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = com.fenvaro.compass.qiblafinder.R.id.max_range_value_tv;
                MaterialTextView materialTextView = ViewBindings.findChildViewById(view, id);
                if (materialTextView != null) {
                    id = com.fenvaro.compass.qiblafinder.R.id.min_delay_title_tv;
                    if (ViewBindings.findChildViewById(view, id) != null) {
                        id = com.fenvaro.compass.qiblafinder.R.id.min_delay_value_tv;
                        MaterialTextView materialTextView2 = ViewBindings.findChildViewById(view, id);
                        if (materialTextView2 != null) {
                            id = com.fenvaro.compass.qiblafinder.R.id.power_title_tv;
                            if (ViewBindings.findChildViewById(view, id) != null) {
                                id = com.fenvaro.compass.qiblafinder.R.id.power_value_tv;
                                MaterialTextView materialTextView3 = ViewBindings.findChildViewById(view, id);
                                if (materialTextView3 != null) {
                                    id = com.fenvaro.compass.qiblafinder.R.id.resolution_title_tv;
                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                        id = com.fenvaro.compass.qiblafinder.R.id.resolution_value_tv;
                                        MaterialTextView materialTextView4 = ViewBindings.findChildViewById(view, id);
                                        if (materialTextView4 != null) {
                                            id = com.fenvaro.compass.qiblafinder.R.id.sensor_name_tv;
                                            MaterialTextView materialTextView5 = ViewBindings.findChildViewById(view, id);
                                            if (materialTextView5 != null) {
                                                id = com.fenvaro.compass.qiblafinder.R.id.type_title_tv;
                                                if (ViewBindings.findChildViewById(view, id) != null) {
                                                    id = com.fenvaro.compass.qiblafinder.R.id.type_value_tv;
                                                    MaterialTextView materialTextView6 = ViewBindings.findChildViewById(view, id);
                                                    if (materialTextView6 != null) {
                                                        id = com.fenvaro.compass.qiblafinder.R.id.vendor_title_tv;
                                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                                            id = com.fenvaro.compass.qiblafinder.R.id.vendor_value_tv;
                                                            MaterialTextView materialTextView7 = ViewBindings.findChildViewById(view, id);
                                                            if (materialTextView7 != null) {
                                                                // The root view itself is cast to MaterialCardView,
                                                                // so the layout's top-level element must be that
                                                                // card or this cast throws.
                                                                this.binding = new SensorItemBinding((MaterialCardView) view, materialTextView, materialTextView2, materialTextView3, materialTextView4, materialTextView5, materialTextView6, materialTextView7);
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
        // getResourceName returns the full "package:id/name" form. For example, a missing
        // max_range_value_tv produces a message ending in "id/max_range_value_tv".
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final SensorItemBinding binding;
}
