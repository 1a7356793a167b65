// Stand-in name: kotlinx.coroutines' SupervisorJob() as the shrunk build calls it; the real one is
// made.
package jobs;

import kotlinx.coroutines.SupervisorKt;

public final class Jobs {
    public static JobHandle supervisor() {
        return new JobHandle(SupervisorKt.SupervisorJob(null));
    }
}
