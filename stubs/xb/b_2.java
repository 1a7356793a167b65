// Stand-in for the User Messaging Platform's loadAndShowConsentFormIfRequired (shrunk name
// xb.b_2.h): no consent form is required here, so the form is dismissed at once and the app's
// listener runs.
package xb;

import android.app.Activity;

import ads.ConditionalRunner;

public final class b_2 {
    public static void h(Activity activity, ConditionalRunner onDismissed) {
        onDismissed.run();
    }
}
