// Stand-in name: kotlin.coroutines.CoroutineContext.plus as the shrunk build merged it (x3_2.s);
// the real contexts are joined.
package com.google.android.gms.internal.measurement;

import continuation.ExecutionContext;

public final class x3_2 {
    private x3_2() {
    }

    public static ExecutionContext s(ExecutionContext first, ExecutionContext second) {
        return new ExecutionContext(first.context.plus(second.context));
    }
}
