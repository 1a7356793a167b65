// Stand-in for the Mobile Ads SDK's remote ad manager of a loaded full-screen ad:
// setFullScreenContentCallback sets the full-screen content callback, setPaidEventListener and V3
// the paid-event listener.
package adclient;

public interface AdManagerHandle {
    void setFullScreenContentCallback(FullScreenCallbackWrapper callback);

    void setPaidEventListener(PaidListenerBridge listener);

    void V3(PaidListenerBridge listener);
}
