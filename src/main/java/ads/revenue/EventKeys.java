/*
 * Five EventKey constants for ad kinds, each built with the same argument 1, so only the field
 * name tells them apart.
 */
package ads.revenue;

import keys.EventKey;

public abstract class EventKeys {
    public static final EventKey AD_VIEW = new EventKey(1);
    public static final EventKey APP_OPEN_AD = new EventKey(1);
    public static final EventKey INTERSTITIAL_AD = new EventKey(1);
    public static final EventKey REWARDED_AD = new EventKey(1);
    public static final EventKey NATIVE_AD = new EventKey(1);
}
