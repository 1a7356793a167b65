// Stand-in name: kotlin.jvm.functions.Function0 as the shrunk build calls it; implementations
// write either get() or invoke(), and each name answers for the other.
package functions;

import kotlin.jvm.functions.Function0;

public interface Supplier extends Function0<Object> {
    default Object get() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return get();
    }
}
