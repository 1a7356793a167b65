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
    public final InstallReferrerClient target;

    public InstallReferrerHandler(InstallReferrerClient target) {
        this.target = target;
    }

    @Override
    public void onInstallReferrerSetupFinished(int state) {
        InstallReferrerClient referrerClient = target;

        // State 0 is the Install Referrer OK response; any other state skips the lookup.
        if (state == 0) {
            String string = null;
            try {
                string = referrerClient.getInstallReferrer().getInstallReferrer();
                if (string != null) {
                    // Lowercased with Locale.ROOT so the checks below do not depend on the device
                    // locale.
                    string = string.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(string, "toLowerCase(...)");
                }
            } catch (RemoteException ignored) {
                string = null;
            }
            // Preferences and analytics are written only for a non-empty referrer.
            if (string != null && string.length() != 0) {
                boolean fromMeta = string.contains("facebook") || string.contains("instagram");
                AppGlobals.getPrefs().edit().putBoolean("isReferrerByMeta", fromMeta).apply();
                AppGlobals.getPrefs().edit().putBoolean("isLoadInstallReferrer", true).apply();

                Bundle bundle = new Bundle();
                bundle.putString("InstallReferrer", string);

                Context context = AppGlobals.appContext;
                // Without a global context this throws, so the analytics event is never sent.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }

                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);

                instance.logEvent("InstallReferrer", bundle);
            }
        }
        // Runs for every state, including failures and empty referrers.
        referrerClient.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        target.endConnection();
    }
}
