// Stand-in for the User Messaging Platform's ConsentInformation: an update request answers at once
// that consent is not required, and ads may be requested.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    public boolean canRequestAds() {
        return true;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters request, OnConsentInfoUpdateSuccessListener onUpdated, OnConsentInfoUpdateFailureListener onError) {
        onUpdated.onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
