// Stand-in name: kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue as the shrunk build
// calls it; hands on to the real one.
package nullcheck;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
