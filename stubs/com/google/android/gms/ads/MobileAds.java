// Stand-in for the Mobile Ads SDK's entry point (play-services-ads is not served here): there is
// no ad network to start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context) {
    }
}
