/*
 * Handles the answer of the Play install-referrer service for the client it holds. On a successful
 * setup it reads the referrer string and lowercases it. When the string is non-empty, it stores in
 * the app's shared preferences whether it contains "facebook" or "instagram", flags that the
 * referrer was loaded, and logs it to Firebase Analytics as an "InstallReferrer" event. The
 * connection is ended after the setup answer and on disconnect, so the client serves one lookup.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import ads.revenue.AppGlobals;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

/**
 * MultiTypeHolder's install-referrer kind (11), moved out: once the Play install-referrer service
 * answers, it notes whether the install came from an ad on Meta's apps, marks the referrer loaded,
 * logs it, and ends the connection.
 */
public class InstallReferrerHandler implements InstallReferrerStateListener {
    public final InstallReferrerClient referrerClient;

    public InstallReferrerHandler(InstallReferrerClient referrerClient) {
        this.referrerClient = referrerClient;
    }

    @Override
    public void onInstallReferrerSetupFinished(int state) {
        // Any state other than OK skips the lookup.
        if (state == InstallReferrerClient.InstallReferrerResponse.OK) {
            String referrer = null;
            // A RemoteException while reading the details leaves the referrer null, which skips
            // the storing and logging below.
            try {
                referrer = referrerClient.getInstallReferrer().getInstallReferrer();
                if (referrer != null) {
                    // The root locale keeps the substring checks independent of the device
                    // language; for example "utm_source=Facebook" becomes "utm_source=facebook"
                    // and counts as a match.
                    referrer = referrer.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(referrer, "toLowerCase(...)");
                }
            } catch (RemoteException ignored) {
                referrer = null;
            }
            if (referrer != null && referrer.length() != 0) {
                boolean fromMeta = referrer.contains("facebook") || referrer.contains("instagram");
                // Each flag is written in its own edit, applied asynchronously;
                // isLoadInstallReferrer is set only once a non-empty referrer was read.
                AppGlobals.getPrefs().edit().putBoolean("isReferrerByMeta", fromMeta).apply();
                AppGlobals.getPrefs().edit().putBoolean("isLoadInstallReferrer", true).apply();

                Bundle bundle = new Bundle();
                bundle.putString("InstallReferrer", referrer);

                Context context = AppGlobals.appContext;
                // Logging needs the global application context; if it was never set, this throws
                // instead of logging.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }

                FirebaseAnalytics.getInstance(context).logEvent("InstallReferrer", bundle);
            }
        }
        // Reached whether or not the state was OK, so the client is released once setup has
        // answered.
        referrerClient.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        referrerClient.endConnection();
    }
}
