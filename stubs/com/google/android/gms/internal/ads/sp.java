// Stand-in for the Mobile Ads SDK's remote rewarded-ad delegate (shrunk name sp; n2 sets the
// paid-event listener).
package com.google.android.gms.internal.ads;

import adclient.PaidListenerBridge;

public interface sp {
    void n2(PaidListenerBridge listener);
}
