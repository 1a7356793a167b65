// Stand-in for the Mobile Ads SDK's wrapper that hands paid events to an OnPaidEventListener.
package adclient;

public final class PaidListenerBridge {
    public final Object listener;

    public PaidListenerBridge(Object listener) {
        this.listener = listener;
    }
}
