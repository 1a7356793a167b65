package ads;

import app.ads.util.NextAction;

import app.feature.SplashDispatchHolder;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConditionalRunner implements ConsentForm.OnConsentFormDismissedListener {
    public final int kind;
    public final AdsHelper target;
    public final AdsCallback action;

    public ConditionalRunner(AdsHelper target, AdsCallback action, int kind) {
        this.kind = kind;
        this.target = target;
        this.action = action;
    }

    public final void onConsentFormDismissed(FormError error) {
        switch (kind) {
            case 0: {
                final NextAction next = (NextAction) this.action;
                // getAndSet is reached only when canRequestAds() is true, so a false answer leaves
                // the flag clear for a later run. Once the flag is set, init and next run at most
                // once.
                if (target.consentInformation.canRequestAds() && !target.initialized.getAndSet(true)) {
                    target.initSdk();
                    next.run();
                }
                break;
            }
            default: {
                final SplashDispatchHolder holder = (SplashDispatchHolder) this.action;
                // There is no once-guard here: every run with canRequestAds() true calls initSdk
                // again.
                if (target.consentInformation.canRequestAds()) {
                    target.initSdk();
                    holder.onReady();
                }
                break;
            }
        }
    }
}
