package callbacks;

import ads.AdsCallback;

import d1.o_2;

/**
 * The failure listener of a consent-update request: the waiting callback hears of the failure.
 */
public final class DispatchCallback implements tb.a_2 {
    public final int kind;
    public final AdsCallback target;

    public DispatchCallback(int kind, AdsCallback target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void f(o_2 error) {
        target.onMessage(String.valueOf(error));
    }
}
