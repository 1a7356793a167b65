// Stand-in for the Mobile Ads SDK's InterstitialAd implementation (shrunk name lk): c is its
// remote ad manager, d its ad unit id. No interstitial is ever loaded here.
package com.google.android.gms.internal.ads;

import adclient.AdManagerHandle;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class lk extends InterstitialAd {
    public AdManagerHandle c;
    public String d;
}
