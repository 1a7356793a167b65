// Stand-in for the Mobile Ads SDK's NativeAd; no native ad is ever loaded here.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void setOnPaidEventListener(Object onPaidEventListener);
}
