// Stand-in name: kotlin.jvm.functions.Function2 as the shrunk build calls it (invoke(a, b) is j(a, b)).
package ke;

import kotlin.jvm.functions.Function2;

public interface c_2 extends Function2<Object, Object, Object> {
    Object j(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return j(first, second);
    }
}
