// Stand-in name: kotlin.jvm.functions.Function1 under the readable name the recovered callbacks
// use (invoke(p) is onResult(p)).
package functions;

import kotlin.jvm.functions.Function1;

public interface ResultCallback extends Function1<Object, Object> {
    Object onResult(Object p);

    @Override
    default Object invoke(Object p) {
        return onResult(p);
    }
}
