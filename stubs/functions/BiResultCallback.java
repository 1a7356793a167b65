// Stand-in name: kotlin.jvm.functions.Function2 under the readable name the recovered callbacks
// use (invoke(a, b) is onResult(a, b)).
package functions;

import kotlin.jvm.functions.Function2;

public interface BiResultCallback extends Function2<Object, Object, Object> {
    Object onResult(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return onResult(first, second);
    }
}
