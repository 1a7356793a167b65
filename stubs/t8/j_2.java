// Stand-in for the Mobile Ads SDK's client logger (shrunk name t8.j_2; i writes an error line).
package t8;

import android.util.Log;

public final class j_2 {
    public static void i(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
