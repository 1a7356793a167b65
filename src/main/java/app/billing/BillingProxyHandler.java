/*
 * Implements an InvocationHandler for a dynamic proxy that reacts to billing client callbacks by
 * method name. With type 0, onBillingSetupFinished sets the flag from h_2.s.c() to true, and a
 * name that o_2.A accepts against onBillingServiceDisconnected sets it to false. Any other type
 * only checks its arguments, and every path returns null.
 */
package app.billing;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import app.billing.h_2;

import kotlin.jvm.internal.Intrinsics;

import m7.a_2;

import zg.o_2;

public final class BillingProxyHandler implements InvocationHandler {
    /**
     * Chooses the branch in invoke: 0 tracks setup state, and any other value ignores the call.
     */
    public final int type;

    public BillingProxyHandler(int value) {
        this.type = value;
    }

    @Override
    public Object invoke(Object obj, Method method, Object[] objArr) {
        if (this.type == 0) {
            // When a_2.b(this) is true, the call returns null before any check. Any Throwable
            // inside the try goes to a_2.a, and the call still returns null.
            if (a_2.b(this)) {
                return null;
            }
            try {
                Intrinsics.checkNotNullParameter(obj, "proxy");
                Intrinsics.checkNotNullParameter(method, "m");
                if (Intrinsics.areEqual(method.getName(), "onBillingSetupFinished")) {
                    h_2.s.c().set(true);
                    return null;
                }
                String name = method.getName();
                Intrinsics.checkNotNullExpressionValue(name, "m.name");
                if (o_2.A(name, "onBillingServiceDisconnected", false)) {
                    h_2.s.c().set(false);
                    return null;
                }
                return null;
            } catch (Throwable th) {
                a_2.a(this, th);
                return null;
            }
        } else if (a_2.b(this)) {
            return null;
        } else {
            try {
                Intrinsics.checkNotNullParameter(obj, "proxy");
                Intrinsics.checkNotNullParameter(method, "m");
                return null;
            } catch (Throwable th2) {
                a_2.a(this, th2);
                return null;
            }
        }
    }
}
