package ads;

import app.ads.util.NextAction;

import app.feature.SplashDispatchHolder;

public final class ConditionalRunner {
    public final int kind;
    public final AdsHelper target;
    public final AdsCallback action;

    public ConditionalRunner(AdsHelper target, AdsCallback action, int kind) {
        this.kind = kind;
        this.target = target;
        this.action = action;
    }

    public final void run() {
        switch (kind) {
            case 0: {
                AdsHelper target = this.target;
                final NextAction next = (NextAction) this.action;
                // getAndSet is reached only when a() is true, so a false a() leaves the flag clear
                // for a later run. Once the flag is set, init and next run at most once.
                if (target.adConfig.a() && !target.initialized.getAndSet(true)) {
                    target.initSdk();
                    next.run();
                }
                break;
            }
            default: {
                AdsHelper target = this.target;
                final SplashDispatchHolder holder = (SplashDispatchHolder) this.action;
                // There is no once-guard here: every run with a() true calls initSdk again.
                if (target.adConfig.a()) {
                    target.initSdk();
                    holder.onReady();
                }
                break;
            }
        }
    }
}
