package ads.revenue;

import components.Component;

import groups.ComponentGroup;
import groups.LeafComponent;

import providers.ComponentProvider;

public final class ResponseFactory extends ComponentProvider {
    public static final ComponentGroup factories;

    static {
        ComponentGroup group = new ComponentGroup();
        LeafComponent leaf = new LeafComponent();
        // The one leaf is stored under 500.
        group.members.put(500, leaf);
        factories = group;
    }

    @Override
    public final Component componentFor(int type) {
        // Type 4 returns the shared group; any other type is looked up in components, giving null
        // when absent.
        return type == 4 ? factories : (Component) this.components.get(type, null);
    }
}
