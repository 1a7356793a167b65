/*
 * Supplies one system object for AlarmRingerService per call, chosen by index. Index 0 gives the
 * NotificationManager, 1 a new partial wake lock, and any other value the default Vibrator. A
 * missing service raises IllegalArgumentException rather than returning null.
 */
package app.alarm.ringer;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.fenvaro.compass2.service.AlarmRingerService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SystemServiceProvider implements Function0 {
    public final int index;
    public final AlarmRingerService service;

    public SystemServiceProvider(AlarmRingerService service, int index) {
        this.index = index;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        Context context = this.service;

        Object systemService;
        switch (this.index) {
            case 0 -> {
                systemService = context.getSystemService(NotificationManager.class);
                if (systemService == null) {
                    throw new IllegalArgumentException("Required value was null.");
                } else {
                    return (NotificationManager) systemService;
                }
            }
            case 1 -> {
                systemService = context.getSystemService(PowerManager.class);
                if (systemService == null) {
                    throw new IllegalArgumentException("Required value was null.");
                } else {
                    PowerManager powerManager = (PowerManager) systemService;
                    // Each call creates a new wake lock with this tag, so callers must keep the
                    // returned one to release it.
                    PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Compass:AlarmRingerService");
                    // Not reference-counted, so one release() frees the lock however many times
                    // acquire() was called.
                    wakeLock.setReferenceCounted(false);
                    return wakeLock;
                }
            }
            default -> {
                Vibrator vibrator;

                // From Android 12 (S), the vibrator comes from
                // VibratorManager.getDefaultVibrator(); older releases use the Vibrator service
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    systemService = context.getSystemService(VibratorManager.class);
                    if (systemService == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }

                    Vibrator defaultVibrator = ((VibratorManager) systemService).getDefaultVibrator();
                    // Throws if the manager has no default vibrator, instead of returning null.
                    Intrinsics.checkNotNull(defaultVibrator);
                    vibrator = defaultVibrator;
                } else {
                    systemService = context.getSystemService(Vibrator.class);
                    if (systemService == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }

                    vibrator = (Vibrator) systemService;
                }

                return vibrator;
            }
        }
    }
}
