// Stand-in for the Mobile Ads SDK's AppOpenAd implementation (shrunk name pc_2): a is its remote
// ad manager, b its ad unit id, c.x its full-screen callback, show(activity) shows it. No app-open
// ad is ever loaded here.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adclient.AdManagerHandle;

public abstract class pc_2 {
    public AdManagerHandle a;
    public String b;
    public final Callbacks c = new Callbacks();

    public abstract void show(Activity activity);

    public static final class Callbacks {
        public Object x;
    }
}
