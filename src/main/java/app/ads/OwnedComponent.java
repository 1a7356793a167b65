/*
 * Base for hosted objects that keep their owning ComponentHost and share its runtime.
 */
package app.ads;

public abstract class OwnedComponent extends core.HostedObject {
    public final ComponentHost owner;

    public OwnedComponent(ComponentHost owner) {
        super(owner.runtime);
        this.owner = owner;
    }
}
