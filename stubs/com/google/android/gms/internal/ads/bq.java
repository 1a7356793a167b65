// Stand-in for the Mobile Ads SDK's RewardedAd implementation (shrunk name bq): its ad unit id
// (adUnitId) and its remote delegate. No rewarded ad is ever loaded here.
package com.google.android.gms.internal.ads;

public abstract class bq {
    public String adUnitId;
    public sp delegate;
}
