/*
 * RecyclerView adapter that lists Sensor objects from its items list, one item_sensors card per
 * entry. onCreateViewHolder inflates the layout into a SensorViewHolder, and onBindViewHolder
 * fills that holder's binding from the sensor at the given position.
 */
package app.sensorlist;

import android.hardware.Sensor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.compass.qiblafinder.R;

import databinding.SensorItemBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SensorAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount and onBindViewHolder read this list directly. After it changes, the
     * RecyclerView must be notified before its rows update, and each entry must be a Sensor or the
     * cast in binding fails.
     */
    public final ArrayList items = new ArrayList<>();

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sensors, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new SensorViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SensorViewHolder sensorViewHolder = (SensorViewHolder) viewHolder;
        Sensor sensor = (Sensor) this.items.get(position);
        Intrinsics.checkNotNullParameter(sensor, "sensor");
        SensorItemBinding sensorItemBinding = sensorViewHolder.binding;
        sensorItemBinding.sensorName.setText(sensor.getName());
        sensorItemBinding.vendorValue.setText(sensor.getVendor());
        sensorItemBinding.typeValue.setText(sensor.getStringType());
        sensorItemBinding.maxRangeValue.setText(String.valueOf(sensor.getMaximumRange()));
        sensorItemBinding.resolutionValue.setText(String.valueOf(sensor.getResolution()));
        // Example: a power of 0.5 shows as "0.5mA"; the min delay below gets a microsecond suffix.
        sensorItemBinding.powerValue.setText(sensor.getPower() + "mA");
        sensorItemBinding.minDelayValue.setText(sensor.getMinDelay() + "\u03bcs");
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
