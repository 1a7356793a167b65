// Stand-in name: kotlinx.coroutines' ContextScope as the shrunk build calls it: a CoroutineScope
// over the given context.
package dispatch;

import continuation.ExecutionContext;

import jobs.TaskScope;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class BoundScope implements CoroutineScope, TaskScope {
    private final CoroutineContext context;

    public BoundScope(ExecutionContext context) {
        this.context = context.context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
