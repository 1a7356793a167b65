// Stand-in for the interstitial frequency cap, as the Mobile Ads SDK's package holds it: calls
// counts calls, interval is the current interval, stopped stops the schedule; currentTurn() gives
// the count of the current turn.
package com.google.android.gms.internal.ads;

public final class FrequencyCap {
    public final int kind;
    public int calls;
    public int interval;
    public boolean stopped;

    public FrequencyCap(int kind) {
        this.kind = kind;
    }

    public int currentTurn() {
        return calls;
    }
}
