// Stand-in for the ad helper's executor factory (BackgroundExecutor.create()): a single background
// thread.
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {
    public static ExecutorService create() {
        return Executors.newSingleThreadExecutor();
    }
}
