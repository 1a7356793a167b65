// Stand-in name: kotlin.jvm.functions.Function1 as the shrunk build calls it; implementations
// write either onResult(p) or invoke(p), and each name answers for the other.
package functions;

import kotlin.jvm.functions.Function1;

public interface ResultCallback extends Function1<Object, Object> {
    default Object onResult(Object p) {
        return invoke(p);
    }

    @Override
    default Object invoke(Object p) {
        return onResult(p);
    }
}
