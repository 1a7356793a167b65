// Stand-in for the Mobile Ads SDK's AdView (play-services-ads is not served here); no banner is
// ever loaded here.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
