// Stand-in for the Mobile Ads SDK's NativeAd (d() is setOnPaidEventListener); no native ad is
// ever loaded here.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void d(Object onPaidEventListener);
}
