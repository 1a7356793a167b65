package rating;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.ads.util.AdsUtils;

/** Rating in the store: stores APP_RATE and opens the store page. */
public final class RateHelper {
    /** Rates this app. */
    public static void rate(Activity activity) {
        rate(activity, "");
    }

    /** Rates the given package, or this app when it is empty. */
    public static void rate(Activity activity, String packageName) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("APP_RATE", true).apply();
        AdsUtils.openStorePage(activity, TextUtils.isEmpty(packageName) ? activity.getPackageName() : packageName, "");
    }
}
