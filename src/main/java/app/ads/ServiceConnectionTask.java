/*
 * Runnable that installs a newly connected service on the listener's connector. Under the
 * listener's monitor it clears the connecting flag and, only if the connector is not already
 * connected, stores the service, calls onServiceSet and then runs pending tasks. Type 0 logs at
 * verbose level; any other type logs at debug level and afterwards, outside the lock, shuts down
 * the connector's executor when the shutdownExecutorOnConnect flag is enabled.
 */
package app.ads;

import java.util.concurrent.ExecutorService;

public final class ServiceConnectionTask implements Runnable {
    public final int type;
    public final ServiceConnectionListener listener;
    public final IMeasurementService service;

    public ServiceConnectionTask(ServiceConnectionListener listener, IMeasurementService service, int type) {
        this.type = type;
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ServiceConnectionListener localListener = this.listener;
                synchronized (localListener) {
                    localListener.connecting = false;
                    ServiceConnector connector = localListener.connector;
                    // When the connector is already connected, its existing service is kept and
                    // the new one is ignored; the connecting flag is still cleared.
                    if (!connector.isConnected()) {
                        AppLogger logger = ((AppRuntime) connector.runtime).logger;
                        AppRuntime.checkLogger(logger);
                        logger.verbose.log("Connected to service");
                        IMeasurementService connectedService = this.service;
                        // The service is stored before onServiceSet and runPendingTasks, so queued
                        // work runs against the new connection.
                        connector.checkThread();
                        connector.service = connectedService;
                        connector.onServiceSet();
                        connector.runPendingTasks();
                        return;
                    }
                    return;
                }
            default:
                ServiceConnectionListener remoteListener = this.listener;
                synchronized (remoteListener) {
                    remoteListener.connecting = false;
                    ServiceConnector remoteConnector = remoteListener.connector;
                    if (!remoteConnector.isConnected()) {
                        AppLogger remoteLogger = ((AppRuntime) remoteConnector.runtime).logger;
                        AppRuntime.checkLogger(remoteLogger);
                        remoteLogger.debug.log("Connected to remote service");
                        IMeasurementService remoteService = this.service;
                        remoteConnector.checkThread();
                        remoteConnector.service = remoteService;
                        remoteConnector.onServiceSet();
                        remoteConnector.runPendingTasks();
                    }
                }
                // Runs outside the synchronized block and even when the connector was already
                // connected.
                ServiceConnector activeConnector = this.listener.connector;
                if (((AppRuntime) activeConnector.runtime).config.isEnabled((String) null, ConfigFlags.shutdownExecutorOnConnect)) {
                    ExecutorService executorService = activeConnector.executor;
                    if (executorService != null) {
                        // shutdownNow interrupts running tasks and discards queued ones; clearing
                        // the field afterwards means a later run finds no executor and skips this.
                        executorService.shutdownNow();
                        activeConnector.executor = null;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
