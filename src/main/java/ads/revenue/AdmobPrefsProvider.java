/*
 * Supplies the private AdmobAdValueCollect SharedPreferences for AppGlobals.prefs, throwing an
 * uninitialized-property exception named context while AppGlobals.appContext is null.
 */
package ads.revenue;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdmobPrefsProvider extends Lambda implements Function0 {
    /**
     * Shared instance passed to LazyKt.lazy; arity 0 matches Function0.
     */
    public static final AdmobPrefsProvider INSTANCE = new AdmobPrefsProvider(0);

    public AdmobPrefsProvider(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Context context = AppGlobals.appContext;
        if (context != null) {
            return context.getSharedPreferences("AdmobAdValueCollect", Context.MODE_PRIVATE);
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
