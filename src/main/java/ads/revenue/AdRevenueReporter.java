/*
 * Turns one paid ad event into analytics records and running revenue totals. invoke or create
 * pairs the stored adValue and adInfo with a completion and a scope, and invokeSuspend then does
 * all the work without suspending. It converts the amount to currency units, logs
 * Ad_Impression_Revenue to Firebase Analytics and may also log AdImpression through the Facebook
 * SDK. For USD only, it then updates two counters in AppGlobals preferences: a threshold total and
 * a per-day total.
 */
package ads.revenue;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import adsapi.AdResponse;
import adsapi.AdapterResponse;

import com.fenvaro.compass.qiblafinder.R;
import com.google.android.gms.internal.ads.q4_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import continuation.Resumable;

import java.util.Calendar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import listeners.PaidEventTracker;

import suspending.SuspendBlock;

public final class AdRevenueReporter extends SuspendBlock implements Function2 {
    /**
     * Set by create; invokeSuspend reads it as a CoroutineScope and synchronizes on it.
     */
    public Object scope;
    public final q4_2 adValue;
    public final PaidEventTracker adInfo;

    public AdRevenueReporter(q4_2 adValue, PaidEventTracker adInfo, Resumable completion) {
        super(2, completion);
        this.adValue = adValue;
        this.adInfo = adInfo;
    }

    /**
     * Returns a new instance sharing adValue and adInfo, with obj stored as its scope.
     */
    @Override
    public final Resumable create(Resumable completion, Object obj) {
        AdRevenueReporter adRevenueReporter = new AdRevenueReporter(this.adValue, this.adInfo, completion);
        adRevenueReporter.scope = obj;
        return adRevenueReporter;
    }

    /**
     * Builds a copy bound to the given scope and completion, then runs its body with Unit as the
     * resumed result.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope taskScope = (CoroutineScope) obj;
        return ((AdRevenueReporter) create((Resumable) obj2, taskScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String precisionType;
        AdapterResponse adapterResponse;
        ResultKt.throwOnFailure(obj);
        CoroutineScope taskScope = (CoroutineScope) this.scope;
        q4_2 value = this.adValue;
        long revenueMicros = value.z;
        String currencyCode = (String) value.A;
        Intrinsics.checkNotNullExpressionValue(currencyCode, "getCurrencyCode(...)");
        // Example: 2500 becomes 0.0025 in the currency's units.
        double revenue = revenueMicros / 1E06;
        Bundle bundle = new Bundle();
        bundle.putDouble("value", revenue);
        bundle.putString("currency", currencyCode);
        int precision = this.adValue.y;
        // Maps y to a label: 0 UNKNOWN, 1 ESTIMATED, 2 PUBLISHER_PROVIDED, 3 PRECISE, anything
        // else Invalid.
        if (precision != 0) {
            if (precision != 1) {
                precisionType = precision != 2 ? precision != 3 ? "Invalid" : "PRECISE" : "PUBLISHER_PROVIDED";
            } else {
                precisionType = "ESTIMATED";
            }
        } else {
            precisionType = "UNKNOWN";
        }
        bundle.putString("precisionType", precisionType);
        // responseInfoSource must be a FunctionReferenceImpl usable as a Function0; a null
        // response or null loadedAdapterResponse leaves ad_source null.
        AdResponse adResponse = (AdResponse) ((Function0) (FunctionReferenceImpl) this.adInfo.responseInfoSource).invoke();
        String adSource = (adResponse == null || (adapterResponse = adResponse.loadedAdapterResponse) == null) ? null : adapterResponse.info.adSourceName;
        bundle.putString("ad_source", adSource);
        bundle.putString("ad_unit_name", (String) this.adInfo.adUnitId);
        FirebaseAnalytics.getInstance((Context) this.adInfo.context).logEvent("Ad_Impression_Revenue", bundle);
        // True only when both the facebook_app_id and facebook_client_token string resources are
        // non-empty.
        boolean hasFacebookConfig = (TextUtils.isEmpty(((Context) this.adInfo.context).getString(R.string.facebook_app_id)) || TextUtils.isEmpty(((Context) this.adInfo.context).getString(R.string.facebook_client_token))) ? false : true;
        // Sent only when the isReferrerByMeta preference is true and both resources are present;
        // it repeats the Firebase fields, with the currency under fb_currency.
        if (AppGlobals.getPrefs().getBoolean("isReferrerByMeta", false) && hasFacebookConfig) {
            Context context = (Context) this.adInfo.context;
            Intrinsics.checkNotNullParameter(context, "context");
            com.facebook.appevents.l_2 appEventsLogger = new com.facebook.appevents.l_2(context, null);
            Bundle bundle1 = new Bundle();
            bundle1.putString("precisionType", precisionType);
            bundle1.putString("ad_source", adSource);
            bundle1.putString("ad_unit_name", (String) this.adInfo.adUnitId);
            bundle1.putString("fb_currency", currencyCode);
            appEventsLogger.d("AdImpression", revenue, bundle1);
        }
        PaidEventTracker tracker = this.adInfo;
        // Locks on the scope object given to create, so the read-add-write of totalRevenueMicros
        // is serialized only among runs sharing that scope.
        synchronized (taskScope) {
            if (currencyCode.equals("USD")) {
                long totalMicros = AppGlobals.getPrefs().getLong("totalRevenueMicros", 0L) + revenueMicros;
                // Example: a stored 9000 plus 1500 gives 10500, which is not below 10000, so the
                // counter resets to 0 and Total_Ads_Revenue_001 reports 0.0105 USD, overshoot
                // included.
                if (totalMicros < 10000) {
                    AppGlobals.getPrefs().edit().putLong("totalRevenueMicros", totalMicros).apply();
                } else {
                    AppGlobals.getPrefs().edit().putLong("totalRevenueMicros", 0L).apply();
                    Bundle bundle2 = new Bundle();
                    bundle2.putDouble("value", totalMicros / 1E06);
                    bundle2.putString("currency", "USD");
                    FirebaseAnalytics.getInstance((Context) tracker.context).logEvent("Total_Ads_Revenue_001", bundle2);
                }
            }
        }
        if (currencyCode.equals("USD")) {
            // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(1);
            int month = calendar.get(2);
            int day = calendar.get(5);
            // A stored year of 0 means no day is recorded yet, so today becomes the current day
            // and this event is added to it below.
            if (AppGlobals.getPrefs().getInt("UserValueYear", 0) == 0) {
                AppGlobals.getPrefs().edit().putInt("UserValueYear", year).apply();
                AppGlobals.getPrefs().edit().putInt("UserValueMonth", month).apply();
                AppGlobals.getPrefs().edit().putInt("UserValueDay", day).apply();
            }
            if (AppGlobals.getPrefs().getInt("UserValueDay", 0) == day && AppGlobals.getPrefs().getInt("UserValueMonth", 0) == month && AppGlobals.getPrefs().getInt("UserValueYear", 0) == year) {
                AppGlobals.getPrefs().edit().putLong("UserValueRevenue", AppGlobals.getPrefs().getLong("UserValueRevenue", 0L) + revenueMicros).apply();
            } else {
                // The previous day is reported only when a USD event arrives on a different date,
                // and only if its total is positive; it carries the stored date, not today's.
                if (AppGlobals.getPrefs().getLong("UserValueRevenue", 0L) > 0L) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putLong("RevenueMicro", AppGlobals.getPrefs().getLong("UserValueRevenue", 0L));
                    bundle3.putInt("year", AppGlobals.getPrefs().getInt("UserValueYear", 0));
                    bundle3.putInt("month", AppGlobals.getPrefs().getInt("UserValueMonth", 0));
                    bundle3.putInt("day", AppGlobals.getPrefs().getInt("UserValueDay", 0));
                    Context context2 = AppGlobals.appContext;
                    if (context2 == null) {
                        // Throwing here skips the rollover writes below, so the old day and total
                        // remain stored.
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    FirebaseAnalytics.getInstance(context2).logEvent("DailyAdsRevenue", bundle3);
                }
                AppGlobals.getPrefs().edit().putInt("UserValueYear", year).apply();
                AppGlobals.getPrefs().edit().putInt("UserValueMonth", month).apply();
                AppGlobals.getPrefs().edit().putInt("UserValueDay", day).apply();
                // The new day starts with this event's amount rather than zero.
                AppGlobals.getPrefs().edit().putLong("UserValueRevenue", revenueMicros).apply();
            }
        }
        return Unit.INSTANCE;
    }
}
