// Stand-in for the Mobile Ads SDK's wrapper of a FullScreenContentCallback (shrunk name s_2).
package p8;

public final class s_2 {
    public final Object callback;

    public s_2(Object callback) {
        this.callback = callback;
    }
}
