// Stand-in for the Mobile Ads SDK's InterstitialAd implementation (shrunk name lk): its remote
// ad manager (adManager) and its ad unit id (adUnitId). No interstitial is ever loaded here.
package com.google.android.gms.internal.ads;

import adclient.AdManagerHandle;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class lk extends InterstitialAd {
    public AdManagerHandle adManager;
    public String adUnitId;
}
