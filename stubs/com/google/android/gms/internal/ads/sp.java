// Stand-in for the Mobile Ads SDK's remote rewarded-ad delegate (shrunk name sp):
// setPaidEventListener sets the paid-event listener.
package com.google.android.gms.internal.ads;

import adclient.PaidListenerBridge;

public interface sp {
    void setPaidEventListener(PaidListenerBridge listener);
}
