/*
 * Applies a small transform chosen by the constructor index. Cases 0 and 1 take a string and
 * return Unit, case 2 returns an iterator over the given sequence, and case 3 returns its argument
 * unchanged. Any other index returns a boxed Boolean that is true only for a null argument.
 */
package app.compass.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class CompassTransform implements Function1 {
    public final int caseIndex;

    public CompassTransform(int index) {
        this.caseIndex = index;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                String text = (String) obj;
                return unit;
            case 1:
                String serviceValue = (String) obj;
                return unit;
            case 2:
                Sequence sequence = (Sequence) obj;
                Intrinsics.checkNotNullParameter(sequence, "it");
                return sequence.iterator();
            case 3:
                break;
            default:
                obj = obj == null;
                break;
        }
        return obj;
    }
}
