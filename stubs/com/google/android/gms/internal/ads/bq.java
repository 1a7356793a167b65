// Stand-in for the Mobile Ads SDK's RewardedAd implementation (shrunk name bq): a is its ad unit
// id, b its remote delegate. No rewarded ad is ever loaded here.
package com.google.android.gms.internal.ads;

public abstract class bq {
    public String a;
    public sp b;
}
