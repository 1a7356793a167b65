// Stand-in name: kotlin.jvm.internal.Intrinsics as the shrunk build calls it; each member hands on
// to the real one.
package le;

import kotlin.jvm.internal.Intrinsics;

public final class l_2 {
    /** areEqual */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** checkNotNull */
    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** checkNotNullExpressionValue */
    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter */
    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** kotlin.jvm.internal.ArrayIteratorKt.iterator, merged into this class */
    public static java.util.Iterator<Object> j(Object[] array) {
        return kotlin.jvm.internal.ArrayIteratorKt.iterator(array);
    }

    /** throwUninitializedPropertyAccessException */
    public static void m(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
