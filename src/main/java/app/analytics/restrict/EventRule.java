/*
 * Holds one event name and its map of restrictive parameters.
 */
package app.analytics.restrict;

import java.util.HashMap;

public final class EventRule {
    public String eventName;
    public HashMap restrictiveParams;
}
