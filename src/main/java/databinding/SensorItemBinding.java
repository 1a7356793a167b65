package databinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** The views of one sensor card (item_sensors) that the sensor list fills. */
public final class SensorItemBinding {
    public final MaterialTextView maxRangeValue;
    public final MaterialTextView minDelayValue;
    public final MaterialTextView powerValue;
    public final MaterialTextView resolutionValue;
    public final MaterialTextView sensorName;
    public final MaterialTextView typeValue;
    public final MaterialTextView vendorValue;

    public SensorItemBinding(MaterialCardView root, MaterialTextView maxRangeValue, MaterialTextView minDelayValue,
            MaterialTextView powerValue, MaterialTextView resolutionValue, MaterialTextView sensorName,
            MaterialTextView typeValue, MaterialTextView vendorValue) {
        this.maxRangeValue = maxRangeValue;
        this.minDelayValue = minDelayValue;
        this.powerValue = powerValue;
        this.resolutionValue = resolutionValue;
        this.sensorName = sensorName;
        this.typeValue = typeValue;
        this.vendorValue = vendorValue;
    }
}
