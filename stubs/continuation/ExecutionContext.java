// Stand-in name: kotlin.coroutines.CoroutineContext as the shrunk build calls it; it holds the
// real context.
package continuation;

import kotlin.coroutines.CoroutineContext;

public class ExecutionContext {
    public final CoroutineContext context;

    public ExecutionContext(CoroutineContext context) {
        this.context = context;
    }
}
