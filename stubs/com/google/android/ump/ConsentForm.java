// Stand-in for the User Messaging Platform's ConsentForm: only the listener that hears the form
// dismissed.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
