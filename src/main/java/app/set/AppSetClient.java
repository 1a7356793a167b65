/*
 * Supplies the base client l9.f_2 with the values it is asked for: the service start action, the
 * interface descriptor, the feature list from e9.c_2.b, a fixed integer from f() and true from
 * w(). When a binder arrives, o() turns it into an AppSetServiceProxy, reusing an existing one if
 * the binder already holds it.
 */
package app.set;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.appcompat.widget.w_2;

import com.google.android.gms.common.Feature;

public final class AppSetClient extends l9.f_2 {
    /**
     * All six arguments go unchanged to the base constructor, and this class stores no state of
     * its own.
     */
    public AppSetClient(
            Context context, Looper looper, int serviceId,
            w_2 clientSettings, i9.g callbacks, i9.h_2 failedListener
    ) {
        super(context, looper, serviceId, clientSettings, callbacks, failedListener);
    }
    @Override
    public final int f() {
        return 212800000;
    }
    @Override
    public final IInterface o(IBinder iBinder) {
        // A null binder gives a null interface rather than a proxy around null.
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface looks up this descriptor, the same string u() returns. If the result
        // is already an AppSetServiceProxy it is returned as is; in every other case the binder is
        // wrapped in a new proxy.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        return localInterface instanceof AppSetServiceProxy
                ? (AppSetServiceProxy) localInterface
                : new AppSetServiceProxy(iBinder);
    }
    @Override
    public final String u() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }
    @Override
    public final String v() {
        return "com.google.android.gms.appset.service.START";
    }
    @Override
    public final Feature[] q() {
        return e9.c_2.b;
    }
    @Override
    public final boolean w() {
        return true;
    }
}
