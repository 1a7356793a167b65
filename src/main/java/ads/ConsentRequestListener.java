package ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import util.SingletonHolder;

/**
 * The consent-update listeners of the splash's ad load (kind 0 success, kind 1 failure), moved
 * out of FeatureSwitchHandler, whose other kinds nothing builds.
 */
public final class ConsentRequestListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final int kind;

    public ConsentRequestListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // Reading the static field forces AdsHelper class initialization. Nothing else happens.
        SingletonHolder holder = AdsHelper.holder;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        SingletonHolder holder = AdsHelper.holder;
    }
}
