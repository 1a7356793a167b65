// Stand-in for Firebase Analytics' log-event task (shrunk name a1_2): origin, name and parameters.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class a1_2 {
    public final String origin;
    public final String name;
    public final Bundle params;

    public a1_2(h1_2 client, String origin, String name, Bundle params, boolean immediate) {
        this.origin = origin;
        this.name = name;
        this.params = params;
    }
}
