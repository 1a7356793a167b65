/*
 * Groups four separate helpers whose only shared state is the kind field: choosing a type
 * projection for a type parameter, opening an ad overlay, reading a flag selected by kind, and
 * parsing a settings JSON object into a settings record with defaults. projectionFor and
 * showOverlay are static and need no instance. getFlag depends only on the kind given to the
 * constructor, and c reads only its JSON argument and the system clock. None of the methods calls
 * another, so each can be changed on its own.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.internal.ads.d20;
import com.google.android.gms.internal.ads.ix;
import com.google.android.gms.internal.ads.mf_2;
import com.google.android.gms.internal.ads.rf_2;
import com.google.android.gms.internal.ads.v60;
import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.b8;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.f6;
import com.google.android.gms.internal.measurement.g6;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.h6_2;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.internal.measurement.l6_2;
import com.google.android.gms.internal.measurement.n6;
import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.v6;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.gms.internal.measurement.y7_2;

import state.AppStateFactory;
import state.AppStateHolder;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsHelper implements FlagProvider, qc.b_2 {
    /**
     * Selects the branch getFlag takes; it is final, so it is set once in the constructor and
     * never changes.
     */
    public final int kind;

    /**
     * Returns a projection for the type parameter. When the mode read from typeAttr has ordinal 2,
     * the erased bound is used with code 1. For ordinals 0 and 1 the parameter's variance decides,
     * and any other ordinal throws.
     */
    public static og.n0_2 projectionFor(ze.n0_2 parameter, nf.a_2 typeAttr, v2.d_2 typeParameterUpperBoundEraser, og.v_2 erasedUpperBound) {
        Intrinsics.checkNotNullParameter(typeAttr, "typeAttr");
        Intrinsics.checkNotNullParameter(typeParameterUpperBoundEraser, "typeParameterUpperBoundEraser");
        Intrinsics.checkNotNullParameter(erasedUpperBound, "erasedUpperBound");
        // When flag c is off, typeAttr is replaced by b(1) before the mode is read, so the ordinal
        // below comes from the adjusted attribute.
        if (!typeAttr.c) {
            typeAttr = typeAttr.b(1);
        }
        int ordinal = v.e.d(typeAttr.b);
        og.n0_2 projection;
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            projection = new og.o0_2(1, erasedUpperBound);
        } else {
            // Only variances 1, 2 and 3 get through: 2 clears useErasedBound, 1 and 3 leave it at
            // 1, and any other value throws.
            int variance = parameter.g0();
            int useErasedBound = 1;
            if (variance != 1) {
                if (variance != 2) {
                    if (variance != 3) {
                        throw null;
                    }
                } else {
                    useErasedBound = 0;
                }
            }
            // With variance 2 the projection wraps the parameter's own eg.e.e(...).n() type
            // instead of the erased bound.
            if (useErasedBound == 0) {
                projection = new og.o0_2(1, eg.e.e(parameter).n());
            } else {
                Collection collection = erasedUpperBound.i0().p();
                Intrinsics.checkNotNullExpressionValue(collection, "erasedUpperBound.constructor.parameters");
                projection = !collection.isEmpty() ? new og.o0_2(3, erasedUpperBound) : og.w0_2.k(parameter, typeAttr);
            }
        }
        return projection;
    }

    /**
     * Opens an ad overlay in one of two ways. When H is 4 and z is null, it notifies the listeners
     * and hands off to OverlayLauncher. Otherwise it starts the ad activity with the parcel
     * carried in an intent extra.
     */
    public static final void showOverlay(Context context, AdOverlayInfoParcel parcel, boolean callOnOverlayOpened, v60 launchListener) {
        if (parcel.H == 4 && parcel.z == null) {
            p8.a_2 clickListener = parcel.y;
            // Both listeners are optional. They are called before the launch, so they have already
            // run if the launch throws.
            if (clickListener != null) {
                clickListener.s();
            }
            d20 eventListener = parcel.R;
            if (eventListener != null) {
                eventListener.v();
            }
            Activity activity = parcel.A.e();
            zzc launchInfo = parcel.x;
            // The activity from A is used only when launchInfo permits it through G and an
            // activity exists. Otherwise the caller's context is used, so a null launchInfo always
            // falls back to context.
            Context launchContext = launchInfo != null && launchInfo.G && activity != null ? activity : context;
            OverlayLauncher launcher = o8.i_2.B.a;
            r8.a_2 launchComponent = launchInfo != null ? launchInfo.F : null;
            String requestTag = parcel.N;
            OverlayLauncher.launch(launchContext, launchInfo, parcel.F, launchComponent, launchListener, requestTag);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        // useClientJar comes from J.A. The parcel is placed in a one-entry Bundle under the same
        // key that is then used for the extra itself.
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.J.A);
        intent.putExtra("shouldCallOnOverlayOpened", callOnOverlayOpened);
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // Starting an activity from a non-activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        mf_2 flag = rf_2.Gc;
        // The Gc flag picks the start path. Only r also receives launchListener and the request
        // tag N; p gets just the context and the intent.
        if ((Boolean) p8.r_2.d.c.a(flag)) {
            s8.e0_2 util = o8.i_2.B.c;
            s8.e0_2.r(context, intent, launchListener, parcel.N);
            return;
        }
        s8.e0_2 util = o8.i_2.B.c;
        s8.e0_2.p(context, intent);
    }

    @Override
    public final Object getFlag() {
        // Each kind reads a single measurement flag value.
        switch (this.kind) {
            case 0: {
                h7_2 source = (h7_2) g7_2.y.x.x;
                Boolean value = (Boolean) i7_2.a.b();
                // Calling getClass() throws NullPointerException if the flag yields null, so kinds
                // 0, 1, 5 and 16 never return null.
                value.getClass();
                return value;
            }
            case 1: {
                g6 source = (g6) f6.y.x.x;
                Boolean value = (Boolean) h6_2.b.b();
                value.getClass();
                return value;
            }
            case 2: {
                List registered = MeasurementFlags.all;
                l6_2.y.get();
                // The Long flag is narrowed by an int cast, which keeps only the low 32 bits, so
                // 4294967297L becomes 1. Kinds 6, 14, 15 and 20 narrow the same way.
                return (int) ((Long) n6.h0.b()).longValue();
            }
            case 3: {
                List registered = MeasurementFlags.all;
                l6_2.y.get();
                return (String) n6.r0.b();
            }
            case 4: {
                List registered = MeasurementFlags.all;
                l6_2.y.get();
                return (Long) n6.b.b();
            }
            case 5: {
                List registered = MeasurementFlags.all;
                b8.y.get();
                Boolean value = (Boolean) d8_2.b.b();
                value.getClass();
                return value;
            }
            case 6: {
                List registered = MeasurementFlags.all;
                l6_2.y.get();
                return (int) ((Long) n6.L.b()).longValue();
            }
            case 7: {
                List registered = MeasurementFlags.all;
                l6_2.y.get();
                return (Long) n6.y.b();
            }
            case 8: {
                List registered = MeasurementFlags.all;
                l6_2.y.get();
                return (Long) n6.e0.b();
            }
            case 9: {
                List registered = MeasurementFlags.all;
                l6_2.y.get();
                return (Long) n6.w.b();
            }
            case 10: {
                List registered = MeasurementFlags.all;
                l6_2.y.get();
                return (Long) n6.e.b();
            }
            case 11: {
                List registered = MeasurementFlags.all;
                l6_2.y.get();
                return (Long) n6.m0.b();
            }
            case 12: {
                List registered = MeasurementFlags.all;
                l6_2.y.get();
                return (Long) n6.E.b();
            }
            case 13: {
                List registered = MeasurementFlags.all;
                l6_2.y.get();
                return (String) n6.g.b();
            }
            case 14: {
                List registered = MeasurementFlags.all;
                y7_2.y.get();
                return (int) ((Long) a8_2.d.b()).longValue();
            }
            case 15: {
                List registered = MeasurementFlags.all;
                l6_2.y.get();
                return (int) ((Long) n6.o.b()).longValue();
            }
            case 16: {
                List registered = MeasurementFlags.all;
                v6 source = (v6) u6_2.y.x.x;
                Boolean value = (Boolean) w6_2.b.b();
                value.getClass();
                return value;
            }
            case 17: {
                List registered = MeasurementFlags.all;
                l6_2.y.get();
                return (String) n6.Z.b();
            }
            case 18: {
                List registered = MeasurementFlags.all;
                l6_2.y.get();
                return (String) n6.B.b();
            }
            case 19: {
                List registered = MeasurementFlags.all;
                l6_2.y.get();
                return (String) n6.Y.b();
            }
            case 20: {
                List registered = MeasurementFlags.all;
                l6_2.y.get();
                return (int) ((Long) n6.U.b()).longValue();
            }
            // Reached by kind 21 and by any kind outside 0 to 20, negatives included. Unlike the
            // other Boolean cases, it returns the value without a null check.
            default: {
                List registered = MeasurementFlags.all;
                l6_2.y.get();
                return (Boolean) n6.A.b();
            }
        }
    }

    /**
     * Builds the settings record from JSON. Only the features object is required, because
     * getJSONObject throws JSONException when it is missing; every other field falls back to a
     * default.
     */
    @Override
    public final qc.a_2 c(kb.e clock, JSONObject json) throws JSONException {
        ix sessionData;
        json.optInt("settings_version", 0);
        // cache_duration is in seconds, defaults to 3600, and is used only when expires_at is
        // absent.
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2d);
        int backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        // Without a session object the limit still comes out as the default 8, read from an empty
        // object. Both branches therefore build ix the same way, with 10 as the second value.
        if (json.has("session")) {
            sessionData = new ix(json.getJSONObject("session").optInt("max_custom_exception_events", 8), 10);
        } else {
            sessionData = new ix(new JSONObject().optInt("max_custom_exception_events", 8), 10);
        }
        JSONObject features = json.getJSONObject("features");
        // Report collection defaults to on, while ANR and build-id collection default to off.
        com.google.android.gms.internal.ads.k3_2 featureFlags = new com.google.android.gms.internal.ads.k3_2(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false), features.optBoolean("collect_build_ids", false));
        // A present expires_at is used as given, though optLong yields 0 if it is not a number.
        // Otherwise the deadline is now plus the cache duration in milliseconds, computed as a
        // long so large durations cannot overflow int: 3600 gives now + 3,600,000.
        long expiresAt = json.has("expires_at") ? json.optLong("expires_at") : (cacheDuration * 1000L) + System.currentTimeMillis();
        return new qc.a_2(expiresAt, sessionData, featureFlags, uploadRate, backoffBase, backoffStepSeconds);
    }

    /**
     * Any int is accepted; values outside 0 to 20 make getFlag use its default branch.
     */
    public SettingsHelper(int kind) {
        this.kind = kind;
    }
}
