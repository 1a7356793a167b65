/*
 * Holds an IBinder and hands it back through IInterface.asBinder. AppSetClient.o uses it to wrap
 * binders that have no matching local interface.
 */
package app.set;

import android.os.IBinder;
import android.os.IInterface;

public final class AppSetServiceProxy implements IInterface {
    public final IBinder binder;

    public AppSetServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }
    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
