/*
 * Supplies one of three values, chosen by kind. Kind 0 gives a new IndicatorAdapter. Kind 1 gives
 * a Boolean that tells whether a data binding class loads. Any other kind gives the sp_app_config
 * SharedPreferences of AppConfig.application.
 */
package app.compass.callback;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.AppConfig;

import com.fenvaro.compass2.ui.activity.AppGuideActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ValueSupplier implements Function0 {
    public final int kind;

    public ValueSupplier(int type) {
        kind = type;
    }

    public ValueSupplier(AppGuideActivity appGuideActivity) {
        kind = 0;
    }

    @Override
    public final Object invoke() {
        SharedPreferences sharedPreferences;
        boolean available = false;
        switch (kind) {
            case 0:
                int defaultZero = AppGuideActivity.DEFAULT_ZERO;
                // Each call builds a fresh adapter, so any caller needing one shared instance must
                // keep the result.
                return new IndicatorAdapter();
            case 1:
                // Reports whether the data binding class can be loaded
                try {
                    androidx.databinding.b_2 component = androidx.databinding.c_2.a;
                    available = true;
                } catch (Throwable ignored) {
                }
                return available;
            default:
                Context application = AppConfig.application;
                if (application == null) {
                    // An unset application raises the uninitialized-property exception here; the
                    // throw null after it is never reached because that call always throws.
                    Intrinsics.throwUninitializedPropertyAccessException("application");
                    throw null;
                }
                // Mode 0 is Context.MODE_PRIVATE.
                sharedPreferences = application.getSharedPreferences("sp_app_config", 0);
                return sharedPreferences;
        }
    }
}
