// Stand-in for the Mobile Ads SDK's client logger (logFailure writes an error line).
package adlog;

import android.util.Log;

public final class AdLogger {
    public static void logFailure(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
