package util;

import android.os.VibrationEffect;

/**
 * The buzz the Qibla compass gives when it turns onto the Qibla direction.
 */
public final class VibrationEffects {
    /** The 180 ms one-shot buzz at the default strength (API 26+). */
    public static VibrationEffect shortBuzz() {
        return VibrationEffect.createOneShot(180L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
