/*
 * FutureTask that orders itself for priority scheduling. At construction each instance takes a
 * sequence index from the shared TaskScheduler.taskCounter, and compareTo sorts priority tasks
 * first and then by ascending index. The Callable constructor uses a fixed error message, while
 * the Runnable constructor takes the caller's message and yields a null result. setException logs
 * the failure to the scheduler's runtime logger before completing the future.
 */
package app.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask extends FutureTask implements Comparable {
    public final TaskScheduler apiToken;
    public final long index;
    public final boolean priority;
    public final String errorMessage;

    public PrioritizedTask(TaskScheduler scheduler, Callable callable, boolean priority) {
        super(callable);
        this.apiToken = scheduler;
        long andIncrement = TaskScheduler.taskCounter.getAndIncrement();
        this.index = andIncrement;
        this.errorMessage = "Task exception on worker thread";
        this.priority = priority;
        // Logged when the counter hands out Long.MAX_VALUE; the following getAndIncrement wraps to
        // Long.MIN_VALUE.
        if (andIncrement == Long.MAX_VALUE) {
            AppLogger logger = ((AppRuntime) scheduler.runtime).logger;
            AppRuntime.checkLogger(logger);
            logger.error.log("Tasks index overflow");
        }
    }

    // Priority tasks come first, the rest in submission order.
    @Override
    public final int compareTo(Object obj) {
        PrioritizedTask other = (PrioritizedTask) obj;
        int i = 1;
        boolean otherPriority = other.priority;
        boolean ownPriority = this.priority;
        // Differing priority decides alone: a priority task against a non-priority one gives -1,
        // and the reverse gives 1, whatever the indexes.
        if (ownPriority != otherPriority) {
            return !ownPriority ? 1 : -1;
        }
        long otherIndex = other.index;
        long ownIndex = this.index;
        if (ownIndex < otherIndex) {
            return -1;
        }
        // Reached only when this index is not smaller: equal indexes log a warning and give 0,
        // while a larger one, such as 7 against 4, keeps i at 1.
        if (ownIndex <= otherIndex) {
            AppLogger logger = ((AppRuntime) this.apiToken.runtime).logger;
            AppRuntime.checkLogger(logger);
            logger.warning.logWithValue(Long.valueOf(this.index), "Two tasks share the same index. index");
            i = 0;
        }
        return i;
    }

    @Override
    public final void setException(Throwable th) {
        AppLogger logger = ((AppRuntime) this.apiToken.runtime).logger;
        AppRuntime.checkLogger(logger);
        logger.error.logWithValue(th, this.errorMessage);
        super.setException(th);
    }

    public PrioritizedTask(TaskScheduler scheduler, Runnable runnable, boolean priority, String errorMessage) {
        super(runnable, (Object) null);
        this.apiToken = scheduler;
        long andIncrement = TaskScheduler.taskCounter.getAndIncrement();
        this.index = andIncrement;
        this.errorMessage = errorMessage;
        this.priority = priority;
        if (andIncrement == Long.MAX_VALUE) {
            AppLogger logger = ((AppRuntime) scheduler.runtime).logger;
            AppRuntime.checkLogger(logger);
            logger.error.log("Tasks index overflow");
        }
    }
}
