// Stand-in name: kotlin's SynchronizedLazyImpl as the shrunk build calls it; the real lazy does the
// work.
package basics;

import functions.Supplier;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SafeLazy {
    private final Lazy<Object> lazy;

    public SafeLazy(Supplier initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
