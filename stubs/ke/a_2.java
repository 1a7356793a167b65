// Stand-in name: kotlin.jvm.functions.Function0 as the shrunk build calls it (invoke() is c()).
package ke;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object c();

    @Override
    default Object invoke() {
        return c();
    }
}
