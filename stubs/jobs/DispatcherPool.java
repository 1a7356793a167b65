// Stand-in name: kotlinx.coroutines.Dispatchers.Default as the shrunk build calls it.
package jobs;

import kotlinx.coroutines.Dispatchers;

import scheduling.WorkerScheduler;

public final class DispatcherPool {
    public static final WorkerScheduler defaultDispatcher = new WorkerScheduler(Dispatchers.getDefault());
}
