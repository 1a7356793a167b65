package ads;

import d1.o_2;

import util.SingletonHolder;

/**
 * The consent-update listeners of the splash's ad load (kind 0 success, kind 1 failure), moved
 * out of FeatureSwitchHandler, whose other kinds nothing builds.
 */
public final class ConsentRequestListener implements tb.b_2,
        tb.a_2 {

    public final int kind;

    public ConsentRequestListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void d() {
        // Reading the static field forces AdsHelper class initialization. Nothing else happens.
        SingletonHolder config = AdsHelper.holder;
    }

    @Override
    public void f(o_2 o) {
        SingletonHolder config = AdsHelper.holder;
    }
}
