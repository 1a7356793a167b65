// Stand-in name: kotlinx.coroutines.Job as the shrunk build calls it; it holds the real job.
package jobs;

import continuation.ExecutionContext;

import kotlinx.coroutines.Job;

public final class JobHandle extends ExecutionContext {
    public JobHandle(Job job) {
        super(job);
    }
}
