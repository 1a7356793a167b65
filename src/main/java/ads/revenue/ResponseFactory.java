package ads.revenue;

import components.Component;

import factory.AdsFactory;

import openad.AppOpenAdGroup;
import openad.AppOpenAdSlot;

public final class ResponseFactory extends AdsFactory {
    public static final AppOpenAdGroup factories;

    static {
        AppOpenAdGroup group = new AppOpenAdGroup();
        AppOpenAdSlot leaf = new AppOpenAdSlot();
        // The one leaf is stored under 500.
        group.slots.put(500, leaf);
        factories = group;
    }

    @Override
    public final Component getGroup(int type) {
        // Type 4 returns the shared group; any other type is looked up in groups, giving null
        // when absent.
        return type == 4 ? factories : this.groups.get(type, null);
    }
}
