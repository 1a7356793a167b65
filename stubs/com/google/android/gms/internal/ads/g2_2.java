// Stand-in for the Mobile Ads SDK's call counter as the shrunk build merged it (g2_2): a counts
// calls, b is the current interval, c stops the schedule; a() gives the count of the current turn.
package com.google.android.gms.internal.ads;

public final class g2_2 {
    public final int kind;
    public int a;
    public int b;
    public boolean c;

    public g2_2(int kind) {
        this.kind = kind;
    }

    public int a() {
        return a;
    }
}
