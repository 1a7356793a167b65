package com.google.android.gms.internal.ads;

import android.os.VibrationEffect;

/**
 * The app's vibration helper under the class name the shrunk build gave it.
 */
public final class bu {
    /** The 180 ms one-shot buzz at the default strength (API 26+). */
    public static VibrationEffect h() {
        return VibrationEffect.createOneShot(180L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
