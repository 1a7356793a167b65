// Stand-in for the Mobile Ads SDK's remote ad manager of a loaded full-screen ad: q3 sets the
// full-screen content callback, setPaidEventListener and V3 the paid-event listener.
package adclient;

public interface AdManagerHandle {
    void q3(FullScreenCallbackWrapper callback);

    void setPaidEventListener(PaidListenerBridge listener);

    void V3(PaidListenerBridge listener);
}
