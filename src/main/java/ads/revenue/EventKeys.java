package ads.revenue;

import keys.EventKey;

/**
 * Five separate key instances, all built with the same argument.
 */
public abstract class EventKeys {
    public static final EventKey firstKey = new EventKey(1);
    public static final EventKey secondKey = new EventKey(1);
    public static final EventKey thirdKey = new EventKey(1);
    public static final EventKey fourthKey = new EventKey(1);
    public static final EventKey fifthKey = new EventKey(1);
}
