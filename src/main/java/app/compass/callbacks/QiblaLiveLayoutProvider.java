/*
 * Maps any QiblaLive model and position to the item_qibla_live layout id for a BindingAdapter type
 * or interface pool. Both kinds return the same id.
 */
package app.compass.callbacks;

import com.fenvaro.compass.qiblafinder.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class QiblaLiveLayoutProvider implements Function2 {
    public final int kind;

    public QiblaLiveLayoutProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object model, Object position) {
        switch (this.kind) {
            case 0:
                ((Number) position).intValue();
                Intrinsics.checkNotNullParameter(model, "<this>");
                return Integer.valueOf(R.layout.item_qibla_live);
            default:
                ((Number) position).intValue();
                Intrinsics.checkNotNullParameter(model, "<this>");
                return Integer.valueOf(R.layout.item_qibla_live);
        }
    }
}
