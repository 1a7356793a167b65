package com.facebook.appevents;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.util.PermissionChecker;

/** The app's own location, settings and network helpers, under the name the shrunk build gave them. */
public final class j_2 {
    private j_2() {
    }

    /** Fine or coarse location is granted. */
    public static boolean g(Context context) {
        return PermissionChecker.isLocationGranted(context);
    }

    /** Opens this app's page in the system settings. */
    public static void e(Activity activity) {
        PermissionChecker.openAppSettings(activity);
    }

    /** The active network reaches the internet. */
    public static boolean h(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
