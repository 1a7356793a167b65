// Stand-in for the Mobile Ads SDK's wrapper of a FullScreenContentCallback, as a full-screen ad's
// remote ad manager takes it.
package adclient;

public final class FullScreenCallbackWrapper {
    public final Object callback;

    public FullScreenCallbackWrapper(Object callback) {
        this.callback = callback;
    }
}
