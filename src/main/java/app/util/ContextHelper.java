package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.exit.ExitCallback;

import net.fenvaro.android.xmlparser.activity.ExitRateActivity;

/** The app's network and exit-screen helpers. */
public final class ContextHelper {
    /** The active network reaches the internet. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Opens the exit screen for the package to rate ("" = this app); the callback runs when the user leaves. */
    public static void openExitScreen(Activity activity, String packageName, ExitCallback callback) {
        ExitRateActivity.callback = callback;
        activity.startActivity(new Intent(activity, ExitRateActivity.class).putExtra("gift_name", packageName));
    }
}
