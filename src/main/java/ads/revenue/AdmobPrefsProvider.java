package ads.revenue;

import android.content.Context;

import functions.Supplier;

import runtime.ArityLambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the "AdmobAdValueCollect" prefs in private mode; throws if appContext is still unset.
 */
public final class AdmobPrefsProvider extends ArityLambda implements Supplier {
    public static final AdmobPrefsProvider INSTANCE = new AdmobPrefsProvider(0);

    public AdmobPrefsProvider(int arity) {
        super(arity);
    }

    @Override // functions.Supplier
    public final Object invoke() {
        Context context = AppGlobals.appContext;
        if (context != null) {
            return context.getSharedPreferences("AdmobAdValueCollect", 0);
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
