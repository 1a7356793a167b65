// Stand-in name: kotlinx.coroutines.CoroutineDispatcher as the shrunk build calls it; it holds the
// real dispatcher.
package scheduling;

import continuation.ExecutionContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WorkerScheduler extends ExecutionContext {
    public final CoroutineDispatcher dispatcher;

    public WorkerScheduler(CoroutineDispatcher dispatcher) {
        super(dispatcher);
        this.dispatcher = dispatcher;
    }
}
