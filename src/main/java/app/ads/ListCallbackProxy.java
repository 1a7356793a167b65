/*
 * Binder proxy for BundleCallback whose onResultsList writes the list as a typed list into a fresh
 * parcel and sends it with transactOneWay.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import binder.BinderProxy;

import java.util.List;

public final class ListCallbackProxy extends BinderProxy implements BundleCallback {
    public ListCallbackProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void onResultsList(List list) {
        Parcel parcel = obtainParcel();
        parcel.writeTypedList(list);
        transactOneWay(parcel);
    }
}
