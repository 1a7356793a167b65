package util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import ads.AdsHelper;

/**
 * The app's small static helpers: its version name, its Application and its AdsHelper.
 */
public final class AppUtils {
    /** The app's version name, never null ("" when unknown). */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The Application behind a context, or null. */
    public static Application getApplication(Context context) {
        Context app = context.getApplicationContext();
        return app instanceof Application ? (Application) app : null;
    }

    /** The app's one AdsHelper. */
    public static AdsHelper getAdsHelper(Application application) {
        return AdsHelper.holder.getInstance(application);
    }
}
