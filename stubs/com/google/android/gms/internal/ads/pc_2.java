// Stand-in for the Mobile Ads SDK's AppOpenAd implementation (shrunk name pc_2): its remote ad
// manager (adManager), its ad unit id (adUnitId), callbacks.fullScreenContentCallback its
// full-screen callback, show(activity) shows it. No app-open ad is ever loaded here.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adclient.AdManagerHandle;

public abstract class pc_2 {
    public AdManagerHandle adManager;
    public String adUnitId;
    public final Callbacks callbacks = new Callbacks();

    public abstract void show(Activity activity);

    public static final class Callbacks {
        public Object fullScreenContentCallback;
    }
}
