// Stand-in for the Mobile Ads SDK's InterstitialAd (play-services-ads is not served here); no
// interstitial is ever loaded here.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

public abstract class InterstitialAd {
    public abstract void show(Activity activity);
}
