// Stand-in name: kotlinx.coroutines.Dispatchers.Main as the shrunk build calls it.
package dispatch;

import kotlinx.coroutines.Dispatchers;

import scheduling.WorkerScheduler;

public final class MainDispatchers {
    public static final WorkerScheduler main = new WorkerScheduler(Dispatchers.getMain());
}
