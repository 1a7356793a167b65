package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import ads.AdsHelper;

/**
 * The app's small static helpers, kept under the name the shrunk build gave them.
 */
public final class h_2 {
    /** The app's version name, never null ("" when unknown). */
    public static String c(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The Application behind a context, or null. */
    public static Application d(Context context) {
        Context app = context.getApplicationContext();
        return app instanceof Application ? (Application) app : null;
    }

    /** The app's one AdsHelper. */
    public static AdsHelper g(Application application) {
        return AdsHelper.holder.getInstance(application);
    }
}
