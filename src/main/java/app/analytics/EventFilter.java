/*
 * Decides whether events may go to an external receiver service, and answers false on every
 * failure instead of throwing. shouldSendEvents first gives up when k_2.e(k_2.a()) or w_2.F() is
 * true. It then asks ServiceBridge to resolve the service intent and stores whether one was found
 * in ServiceBridge.serviceAvailable.
 */
package app.analytics;

import com.facebook.internal.w_2;
import com.facebook.k_2;

import java.util.Set;

import m7.a_2;
import zd.i_2;

public final class EventFilter {

    public static final EventFilter instance = new EventFilter();
    public static final Set restrictedEvents = i_2.N(new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});

    public static final boolean shouldSendEvents() {
        ServiceBridge bridge = ServiceBridge.instance;
        if (a_2.b(EventFilter.class)) {
            return false;
        }
        try {
            if (k_2.e(k_2.a()) || w_2.F()) {
                return false;
            }
            // Availability of the receiver service is resolved once and cached on the bridge
            if (a_2.b(ServiceBridge.class)) {
                return false;
            }
            try {
                if (ServiceBridge.serviceAvailable == null) {
                    // The lookup runs only while the static field is null, so after the first
                    // successful lookup every later call returns the stored answer without
                    // touching the package manager again.
                    ServiceBridge.serviceAvailable = bridge.resolveServiceIntent(k_2.a()) != null;
                }
                Boolean bool = ServiceBridge.serviceAvailable;
                if (bool != null) {
                    return bool.booleanValue();
                }
                return false;
            } catch (Throwable th2) {
                a_2.a(ServiceBridge.class, th2);
                return false;
            }
        } catch (Throwable th) {
            a_2.a(EventFilter.class, th);
            return false;
        }
    }
}
