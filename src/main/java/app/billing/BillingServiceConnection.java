/*
 * Receives the in-app billing service binder and stores the object built from it in the shared
 * field d_2.g. On connect, the binder goes to i_2.a.h together with the stub class name and
 * asInterface. On disconnect nothing is changed, so d_2.g keeps its last value.
 */
package app.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.billing.d_2;
import app.billing.i_2;

import com.facebook.k_2;

import kotlin.jvm.internal.Intrinsics;

import m7.a_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BillingServiceConnection implements ServiceConnection {
    public BillingServiceConnection() {
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Object billingService = null;
        Intrinsics.checkNotNullParameter(componentName, "name");
        Intrinsics.checkNotNullParameter(iBinder, "service");
        AtomicBoolean atomicBoolean = d_2.a;
        i_2 helper = i_2.a;
        Context context = k_2.a();
        if (!a_2.b(i_2.class)) {
            try {
                // If a_2.b(i_2.class) is true or h throws, billingService stays null, and d_2.g is
                // then set to null.
                billingService = i_2.a.h(context, "com.android.vending.billing.IInAppBillingService$Stub", "asInterface", null, new Object[]{iBinder});
            } catch (Throwable th) {
                a_2.a(i_2.class, th);
            }
        }
        d_2.g = billingService;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        Intrinsics.checkNotNullParameter(componentName, "name");
    }
}
