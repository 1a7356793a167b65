// Stand-in name: kotlin.jvm.functions.Function1 as the shrunk build calls it (invoke(p) is t(p)).
package ke;

import kotlin.jvm.functions.Function1;

public interface b_2 extends Function1<Object, Object> {
    Object t(Object p);

    @Override
    default Object invoke(Object p) {
        return t(p);
    }
}
