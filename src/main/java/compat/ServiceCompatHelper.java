package compat;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/** Starting foreground services (API 26+): at once, or later through a PendingIntent. */
public final class ServiceCompatHelper {
    public static void startForegroundService(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    /**
     * The same request code and intent give the same PendingIntent, so an alarm set with it can
     * be cancelled with another one built the same way.
     */
    public static PendingIntent getForegroundService(Context context, int requestCode, Intent intent) {
        return PendingIntent.getForegroundService(context, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
