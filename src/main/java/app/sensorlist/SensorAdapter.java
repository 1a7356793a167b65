package app.sensorlist;

import android.hardware.Sensor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.compass.qiblafinder.R;
import com.google.android.material.textview.MaterialTextView;

import databinding.SensorItemBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one row per Sensor in items. Any other element type makes binding throw
 * ClassCastException.
 */
public final class SensorAdapter extends RecyclerView.Adapter {
    public final ArrayList items = new ArrayList<>();

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sensors, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new SensorViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SensorViewHolder sensorViewHolder = (SensorViewHolder) viewHolder;
        Sensor sensor = (Sensor) this.items.get(i);
        Intrinsics.checkNotNullParameter(sensor, "sensor");
        SensorItemBinding sensorItemBinding = sensorViewHolder.binding;
        ((MaterialTextView) sensorItemBinding.sensorName).setText(sensor.getName());
        ((MaterialTextView) sensorItemBinding.vendorValue).setText(sensor.getVendor());
        ((MaterialTextView) sensorItemBinding.typeValue).setText(sensor.getStringType());
        ((MaterialTextView) sensorItemBinding.maxRangeValue).setText(String.valueOf(sensor.getMaximumRange()));
        ((MaterialTextView) sensorItemBinding.resolutionValue).setText(String.valueOf(sensor.getResolution()));
        ((MaterialTextView) sensorItemBinding.powerValue).setText(sensor.getPower() + "mA");
        ((MaterialTextView) sensorItemBinding.minDelayValue).setText(sensor.getMinDelay() + "\u03bcs");
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
