/*
 * Forwards refreshState to the runtime's service component after checking that it is initialized;
 * the method is final, so subclasses cannot replace this routing.
 */
package app.ads;

public abstract class ComponentBase extends base.ScopedComponent {
    @Override
    public final void refreshState() {
        AppRuntime runtime = (AppRuntime) host;
        ServiceComponent service = runtime.serviceComponent;
        AppRuntime.requireInitialized(service);
        service.refreshState();
    }

    public ComponentBase(AppRuntime runtime) {
        super(runtime);
    }
}
