/*
 * Task bound to a service connector that, depending on its mode, either drops a connection that is
 * still open or logs a warning that tasks have waited too long.
 */
package app.ads;

public final class ServiceTimeoutTask extends ServiceTask {
    public final ServiceConnector connection;
    public final int mode;

    public ServiceTimeoutTask(ServiceConnector serviceConnector, AppRuntime appRuntime, int i) {
        // Both fields are assigned before the super call, so they are already set while the base
        // constructor runs.
        this.mode = i;
        this.connection = serviceConnector;
        super(appRuntime);
    }

    // Mode 0 disconnects an idle connection; any other mode warns about long-queued tasks.
    @Override // app.ads.ServiceTask
    public final void execute() {
        switch (this.mode) {
            case 0:
                ServiceConnector serviceConnector = this.connection;
                // verifyState runs first, even when nothing is connected and the task just
                // returns.
                serviceConnector.verifyState();
                if (serviceConnector.isConnected()) {
                    AppLogger appLogger = ((AppRuntime) serviceConnector.runtime).logger;
                    // The logger is initialized before each use, on both branches.
                    AppRuntime.ensureInitialized(appLogger);
                    appLogger.debugLog.log("Inactivity, disconnecting from the service");
                    serviceConnector.disconnect();
                    return;
                }
                return;
            default:
                AppLogger appLogger2 = ((AppRuntime) this.connection.runtime).logger;
                AppRuntime.ensureInitialized(appLogger2);
                appLogger2.warnLog.log("Tasks have been queued for a long time");
                return;
        }
    }
}
