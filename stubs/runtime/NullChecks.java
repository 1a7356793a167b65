// Stand-in name: kotlin.jvm.internal.Intrinsics as the shrunk build calls it; each member hands on
// to the real one.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
