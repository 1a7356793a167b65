/*
 * Supplies configuration values and platform hooks through three interfaces. getValue switches on
 * the flagIndex fixed at construction and returns one boxed value for that index, so each instance
 * acts as a single flag. buildSettings ignores its JSON and delegates to createPolicy, which
 * builds a fresh policy that expires an hour after the call. Most other hooks return fixed
 * defaults or do nothing. getCookieManager, getNotificationSettingsIntent and getNetworkType2 are
 * the ones that query or address the platform.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.webkit.CookieManager;

import com.google.android.gms.internal.ads.ix;
import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.b8;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.f6;
import com.google.android.gms.internal.measurement.g6;
import com.google.android.gms.internal.measurement.h6_2;
import com.google.android.gms.internal.measurement.l6_2;
import com.google.android.gms.internal.measurement.n6;
import com.google.android.gms.internal.measurement.r6;
import com.google.android.gms.internal.measurement.s6_2;
import com.google.android.gms.internal.measurement.t6_2;
import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.v6;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.gms.internal.measurement.y7_2;

import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ConfigValueProvider implements FlagProvider, cache.DigestUpdater, settings.SettingsSource {
    /**
     * Set once in the constructor; getValue uses it to pick a branch, and any value outside 0 to
     * 20 falls to the default branch.
     */
    public final int flagIndex;

    public ConfigValueProvider(int flagIndex) {
        this.flagIndex = flagIndex;
    }

    /**
     * The request argument is not read, so calls give the same policy except for the expiry
     * timestamp.
     */
    public static settings.Settings2 createPolicy(spec.RequestSpec request) {
        ix backoff = new ix(8, 10);
        com.google.android.gms.internal.ads.k3_2 config = new com.google.android.gms.internal.ads.k3_2(true, false, false);
        // expires one hour from now
        long duration = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1);
        // The expiry is an absolute wall-clock time in milliseconds: a call at 1,000 gives 1,000 +
        // 3,600,000 = 3,601,000.
        return new settings.Settings2(duration, backoff, config, 10.0d, 1.2d, 60);
    }

    /**
     * Returns null for uid 0 and uid 1000, or when CookieManager.getInstance throws, so callers
     * must handle a null result.
     */
    public static CookieManager getCookieManager() {
        util.DeviceUtil deviceUtil = services.AdServices.instance.deviceUtil;
        int secID = android.os.Process.myUid();
        boolean isRootOrSystem = true;
        // Only uid 0 or 1000 keeps the flag true; an app uid such as 10057 clears it and reaches
        // getInstance.
        if (secID != 0) {
            if (secID != 1000) {
                isRootOrSystem = false;
            }
        }
        // root and system processes get no cookie manager
        if (isRootOrSystem) {
            return null;
        }
        // Any Throwable is caught, not just exceptions, so a failing lookup is logged, reported
        // under the ApiLevelUtil.getCookieManager tag and turned into null instead of reaching the
        // caller.
        try {
            return CookieManager.getInstance();
        } catch (Throwable th) {
            log.DebugLog.recordError();
            services.AdServices.instance.errorReporter.report("ApiLevelUtil.getCookieManager", th);
            return null;
        }
    }

    @Override
    public settings.Settings2 buildSettings(spec.RequestSpec request, JSONObject json) {
        return ConfigValueProvider.createPolicy(request);
    }

    /**
     * Fixed answer: data is never reported as allowed for any context.
     */
    public boolean isDataAllowed(Context context) {
        return false;
    }

    public void prepare(Context context) {
    }

    /**
     * Builds, but does not start, an intent for the system app-notification settings screen,
     * passing the package name and application uid as extras.
     */
    public Intent getNotificationSettingsIntent(Activity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        String packageName = activity.getPackageName();
        intent.putExtra("app_package", packageName);
        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        return intent;
    }

    /**
     * Both arguments are ignored and the same constant is always returned.
     */
    public int getFallbackNetworkType(Context context, TelephonyManager telephonyManager) {
        return 3;
    }

    /**
     * Fixed answer: configuration changes are never claimed as handled here.
     */
    public boolean shouldHandleConfigChange(Activity activity, Configuration configuration) {
        return false;
    }

    public void prepareActivity(Activity activity) {
    }

    public int getAudioMode(AudioManager audioManager) {
        return 0;
    }

    public int getNetworkType2(Context context) {
        // Looks up the telephony service by its string name; if that lookup returns null the call
        // throws NullPointerException.
        return ((TelephonyManager) context.getSystemService("phone")).getNetworkType();
    }

    /**
     * Leaves the digest untouched, so this source adds nothing to any hash computed with it.
     */
    @Override
    public void update(byte[] bytes, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public Object getValue() {
        // Return type depends on the branch: 0, 1, 8, 19 and the default give Boolean, 4 and 13
        // give String, 5, 7, 9, 10, 14, 16 and 18 give Long, and the rest give Integer, so callers
        // must cast to match the index they built.
        switch (this.flagIndex) {
            case 0: {
                // The cast result is unused, but the cast still throws ClassCastException if the
                // field holds another type.
                s6_2 flagSet = (s6_2) r6.y.x.x;
                return (Boolean) t6_2.a.b();
            }
            case 1: {
                g6 flagSet = (g6) f6.y.x.x;
                return (Boolean) h6_2.a.b();
            }
            case 2: {
                List definitions = FlagDefinitions.all;
                // The result of get() is discarded; only the call itself runs ahead of the read.
                l6_2.y.get();
                // Narrowing with (int) keeps only the low 32 bits, so a Long of 4,294,967,297
                // becomes 1; the same holds in every Integer branch.
                return (int) ((Long) n6.l0.b()).longValue();
            }
            case 3: {
                List definitions = FlagDefinitions.all;
                l6_2.y.get();
                return (int) ((Long) n6.p.b()).longValue();
            }
            case 4: {
                List definitions = FlagDefinitions.all;
                l6_2.y.get();
                return (String) n6.K.b();
            }
            case 5: {
                List definitions = FlagDefinitions.all;
                l6_2.y.get();
                return (Long) n6.G.b();
            }
            case 6: {
                List definitions = FlagDefinitions.all;
                l6_2.y.get();
                return (int) ((Long) n6.M.b()).longValue();
            }
            case 7: {
                List definitions = FlagDefinitions.all;
                l6_2.y.get();
                return (Long) n6.N.b();
            }
            case 8: {
                List definitions = FlagDefinitions.all;
                b8.y.get();
                return (Boolean) d8_2.e.b();
            }
            case 9: {
                List definitions = FlagDefinitions.all;
                l6_2.y.get();
                return (Long) n6.x.b();
            }
            case 10: {
                List definitions = FlagDefinitions.all;
                l6_2.y.get();
                return (Long) n6.d0.b();
            }
            case 11: {
                List definitions = FlagDefinitions.all;
                l6_2.y.get();
                return (int) ((Long) n6.p0.b()).longValue();
            }
            case 12: {
                List definitions = FlagDefinitions.all;
                l6_2.y.get();
                return (int) ((Long) n6.r.b()).longValue();
            }
            case 13: {
                List definitions = FlagDefinitions.all;
                y7_2.y.get();
                return (String) a8_2.f.b();
            }
            case 14: {
                List definitions = FlagDefinitions.all;
                y7_2.y.get();
                return (Long) a8_2.b.b();
            }
            case 15: {
                List definitions = FlagDefinitions.all;
                l6_2.y.get();
                return (int) ((Long) n6.s.b()).longValue();
            }
            case 16: {
                List definitions = FlagDefinitions.all;
                l6_2.y.get();
                return (Long) n6.b0.b();
            }
            case 17: {
                List definitions = FlagDefinitions.all;
                l6_2.y.get();
                return (int) ((Long) n6.n.b()).longValue();
            }
            case 18: {
                List definitions = FlagDefinitions.all;
                l6_2.y.get();
                return (Long) n6.i.b();
            }
            case 19: {
                List definitions = FlagDefinitions.all;
                v6 flagSet = (v6) u6_2.y.x.x;
                return (Boolean) w6_2.a.b();
            }
            case 20: {
                List definitions = FlagDefinitions.all;
                l6_2.y.get();
                return (int) ((Long) n6.T.b()).longValue();
            }
            default: {
                // Reached for any index other than 0 to 20, including negative ones.
                List definitions = FlagDefinitions.all;
                l6_2.y.get();
                return (Boolean) n6.c.b();
            }
        }
    }
}
