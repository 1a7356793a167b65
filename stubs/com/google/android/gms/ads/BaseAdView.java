// Stand-in for the Mobile Ads SDK's BaseAdView (play-services-ads is not served here): setAdSize,
// getAdUnitId, setOnPaidEventListener, and x.c the view's ad client; no banner is ever loaded here,
// so it has no ad unit and no paid event.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    public final Client x = new Client();
    public Object adSize;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(Object adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return null;
    }

    public void setOnPaidEventListener(Object listener) {
    }

    public static final class Client {
        public Object c;
    }
}
