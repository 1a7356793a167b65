// Stand-in name: kotlinx.coroutines' launch$default as the shrunk build calls it (x_2.k): the real
// launch runs the block on the given dispatcher in the scope. The block is the shrunk build's
// non-suspending kind (suspending.SuspendBlock), so it is run through with no receiver or
// continuation of its own.
package bh;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class x_2 {
    public static Job k(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, (receiver, continuation) -> block.invoke(null, null));
    }
}
