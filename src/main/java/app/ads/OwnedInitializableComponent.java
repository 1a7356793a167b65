/*
 * Owned component with a one-shot initialize: the constructor counts it on the owner, and
 * initialize runs onInitialize before counting and marking it.
 */
package app.ads;

public abstract class OwnedInitializableComponent extends OwnedComponent {
    public boolean initialized;

    public OwnedInitializableComponent(ComponentHost owner) {
        super(owner);
        owner.componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract void onInitialize();

    public final void initialize() {
        if (!this.initialized) {
            // If onInitialize throws, neither counter nor flag changes, so initialize can be
            // retried.
            this.onInitialize();
            owner.initializedCount++;
            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }
}
