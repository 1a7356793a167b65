// Stand-in for the User Messaging Platform's entry point (UMP is not served here):
// getConsentInformation gives the process's one ConsentInformation, and no consent form is ever
// required, so loadAndShowConsentFormIfRequired dismisses the form at once and the app's listener
// runs.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation information;

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (information == null) {
            information = new ConsentInformation();
        }
        return information;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener onDismissed) {
        onDismissed.onConsentFormDismissed(null);
    }
}
