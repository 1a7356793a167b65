package ads.revenue;

import components.Component;

import factory.AdsFactory;

import openad.AppOpenAdGroup;
import openad.AppOpenAdSlot;

public final class ResponseFactory extends AdsFactory {
    public static final AppOpenAdGroup appOpenGroup;

    static {
        AppOpenAdGroup group = new AppOpenAdGroup();
        AppOpenAdSlot slot = new AppOpenAdSlot();
        // The one slot is stored under 500.
        group.slots.put(500, slot);
        appOpenGroup = group;
    }

    @Override
    public final Component getGroup(int type) {
        // Type 4 returns the shared group; any other type is looked up in groups, giving null
        // when absent.
        return type == 4 ? appOpenGroup : this.groups.get(type, null);
    }
}
