// Stand-in name: kotlin.SynchronizedLazyImpl (lazy { ... }) as the shrunk build calls it; hands on
// to the real one.
package yd;

import kotlin.Lazy;
import kotlin.LazyKt;

import ke.a_2;

public final class j_2 {
    private final Lazy<Object> lazy;

    public j_2(a_2 initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
