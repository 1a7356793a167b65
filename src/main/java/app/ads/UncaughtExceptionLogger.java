package app.ads;

/**
 * Uncaught-exception handler that logs the throwable with its fixed message to the scheduler's
 * runtime error log; it is synchronized, so concurrent failures are logged one at a time, and
 * nothing is rethrown.
 */
public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {

    public final String message;
    public final TaskScheduler scheduler;

    public UncaughtExceptionLogger(TaskScheduler scheduler, String message) {
        this.scheduler = scheduler;
        this.message = message;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        AppLogger logger = ((AppRuntime) this.scheduler.runtime).logger;
        AppRuntime.checkLogger(logger);
        logger.error.logWithValue(th, this.message);
    }
}
