// Stand-in for com.google.android.gms:play-services-location (the fused provider needs Google Play
// services, which this host lacks): the fused client here takes its fixes from the platform
// LocationManager. Only the members the app calls.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
