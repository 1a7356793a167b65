/*
 * Base for runtime-hosted components with a one-shot initialize. The constructor counts the
 * component on the host. initialize marks it and bumps the host's atomic counter only when
 * canInitialize returns false.
 */
package app.ads;

public abstract class InitializableComponent extends core.HostedObject {
    public boolean initialized;

    public InitializableComponent(AppRuntime runtime) {
        super(runtime);
        AppRuntime appRuntime = (AppRuntime) this.host;
        appRuntime.componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean canInitialize();

    public final void initialize() {
        if (!this.initialized) {
            // only counted as initialized when the subclass did not take over
            if (!this.canInitialize()) {
                AppRuntime appRuntime = (AppRuntime) this.host;
                appRuntime.initializedCount.incrementAndGet();
                this.initialized = true;
                return;
            }
            // Nothing is marked on this path, so a later initialize call runs the check again
            // instead of throwing.
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }
}
