// Stand-in name: Kotlin's Array.indexOf (kotlin.collections.ArraysKt) as the shrunk build calls
// it, value first; hands on to the real one.
package collections;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    /** The position of the first element equal to value, or -1. */
    public static int indexOf(Object value, Object[] array) {
        return ArraysKt.indexOf(array, value);
    }
}
