package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;
import android.os.VibrationEffect;

import androidx.core.content.ContextCompat;

/**
 * The app's vibration and foreground-service helpers under the class name the shrunk build gave
 * them.
 */
public final class bu {
    private bu() {
    }

    /** Starts a service that goes to the foreground (ContextCompat.startForegroundService). */
    public static void z(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    /** The 180 ms one-shot buzz at the default strength (API 26+). */
    public static VibrationEffect h() {
        return VibrationEffect.createOneShot(180L, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    /** Starts the service in the foreground (API 26+) or as a plain service before. */
    public static void A(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
