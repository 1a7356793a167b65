package callbacks;

import ads.AdsCallback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The failure listener of a consent-update request: the waiting callback hears of the failure.
 */
public final class DispatchCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;
    public final AdsCallback target;

    public DispatchCallback(int kind, AdsCallback target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        target.onMessage(String.valueOf(error));
    }
}
