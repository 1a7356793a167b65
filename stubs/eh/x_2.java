// Stand-in for the shrunk build's executor factory (eh.x_2.a()): a single background thread.
package eh;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class x_2 {
    public static ExecutorService a() {
        return Executors.newSingleThreadExecutor();
    }
}
