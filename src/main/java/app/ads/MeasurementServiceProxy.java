/*
 * Client side of a binder interface. Each method packs its arguments into a new request parcel and
 * sends it under a fixed transaction code. Methods with no result end with transactWithoutResult.
 * Query methods call transactForResult, read exactly one value from the reply, recycle the reply
 * and return the value. The class keeps no state beyond what it hands to the base proxy, so calls
 * do not depend on each other and need no set-up order.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzap;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzpc;
import com.google.android.gms.measurement.internal.zzqb;
import com.google.android.gms.measurement.internal.zzr;

import ipc.BaseProxy;

import java.util.ArrayList;
import java.util.List;

/** Binder proxy that marshals each call into a parcel and sends it with its transaction code. */
public final class MeasurementServiceProxy extends BaseProxy implements IMeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The service-side implementation must use this same descriptor string for the calls to be
        // matched to its methods.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 3);
    }


    @Override
    public final void sendRequest18(zzr callerInfo) {
        // Arguments are written in the exact order the service reads them, and the code 18 selects
        // the remote method. Changing either one breaks the call without a compile error.
        Parcel data = newRequest();
        y_2.c(data, callerInfo);
        transactWithoutResult(data, 18);
    }

    @Override
    public final zzap queryParcel21(zzr callerInfo) {
        Parcel data = newRequest();
        y_2.c(data, callerInfo);
        // The result is read before recycle because a recycled parcel goes back to the pool and
        // must not be read afterwards.
        Parcel reply = transactForResult(data, 21);
        zzap result = (zzap) y_2.a(reply, zzap.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void sendRequest20(zzr callerInfo) {
        Parcel data = newRequest();
        y_2.c(data, callerInfo);
        transactWithoutResult(data, 20);
    }

    @Override
    public final void sendBundleRequest31(zzr callerInfo, Bundle bundle, BundleCallback bundleCallback) {
        Parcel data = newRequest();
        y_2.c(data, callerInfo);
        y_2.c(data, bundle);
        // The callback goes last, after the caller info and the bundle, in the order the service
        // expects for code 31.
        y_2.d(data, bundleCallback);
        transactWithoutResult(data, 31);
    }

    @Override
    public final List queryEntries16(String str, String str2, zzr callerInfo) {
        Parcel data = newRequest();
        // Here the two strings are written before the caller info, unlike the single-argument
        // requests.
        data.writeString(str);
        data.writeString(str2);
        y_2.c(data, callerInfo);
        Parcel reply = transactForResult(data, 16);
        // createTypedArrayList returns null when the service wrote a null list, so callers must
        // handle null as well as an empty list.
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzai.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void sendPayload1(zzbh payload, zzr callerInfo) {
        Parcel data = newRequest();
        // The payload comes first and the caller info second. Swapping them would make the service
        // read the wrong type.
        y_2.c(data, payload);
        y_2.c(data, callerInfo);
        transactWithoutResult(data, 1);
    }

    @Override
    public final void sendRequest25(zzr callerInfo) {
        Parcel data = newRequest();
        y_2.c(data, callerInfo);
        transactWithoutResult(data, 25);
    }

    @Override
    public final byte[] queryBytes9(zzbh payload, String str) {
        Parcel data = newRequest();
        y_2.c(data, payload);
        data.writeString(str);
        Parcel reply = transactForResult(data, 9);
        // createByteArray returns null if the service wrote a null array.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final String queryString11(zzr callerInfo) {
        Parcel data = newRequest();
        y_2.c(data, callerInfo);
        Parcel reply = transactForResult(data, 11);
        // readString may return null when the service sent a null string.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void sendEntry12(zzai entry, zzr callerInfo) {
        Parcel data = newRequest();
        y_2.c(data, entry);
        y_2.c(data, callerInfo);
        transactWithoutResult(data, 12);
    }

    @Override
    public final void sendValues10(long value, String str, String str2, String str3) {
        Parcel data = newRequest();
        // The long is written first and the three strings follow in argument order. This request
        // carries no caller info.
        data.writeLong(value);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        transactWithoutResult(data, 10);
    }

    @Override
    public final List queryItems15(String str, String str2, String str3, boolean flag) {
        Parcel data = newRequest();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        ClassLoader classLoader = y_2.a;
        // The flag is sent as an int: true writes 1 and false writes 0.
        data.writeInt(flag ? 1 : 0);
        Parcel reply = transactForResult(data, 15);
        // Elements are rebuilt through zzqb.CREATOR, so they must be the same type the service
        // writes for code 15.
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzqb.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List queryItems14(String str, String str2, boolean flag, zzr callerInfo) {
        Parcel data = newRequest();
        data.writeString(str);
        data.writeString(str2);
        ClassLoader classLoader = y_2.a;
        data.writeInt(flag ? 1 : 0);
        // Here the caller info follows the flag, whereas the callback requests write it first.
        y_2.c(data, callerInfo);
        Parcel reply = transactForResult(data, 14);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzqb.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void sendBundle19(Bundle bundle, zzr callerInfo) {
        Parcel data = newRequest();
        y_2.c(data, bundle);
        y_2.c(data, callerInfo);
        transactWithoutResult(data, 19);
    }

    @Override
    public final void sendItem2(zzqb item, zzr callerInfo) {
        Parcel data = newRequest();
        y_2.c(data, item);
        y_2.c(data, callerInfo);
        transactWithoutResult(data, 2);
    }

    @Override
    public final void sendRequest27(zzr callerInfo) {
        Parcel data = newRequest();
        y_2.c(data, callerInfo);
        transactWithoutResult(data, 27);
    }


    @Override
    public final void sendExtra30(zzr callerInfo, zzag extra) {
        Parcel data = newRequest();
        y_2.c(data, callerInfo);
        // The caller info comes before the extra, the reverse of the order in sendEntry12 and
        // sendItem2.
        y_2.c(data, extra);
        transactWithoutResult(data, 30);
    }

    @Override
    public final List queryEntries17(String str, String str2, String str3) {
        Parcel data = newRequest();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        Parcel reply = transactForResult(data, 17);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzai.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void sendRequest6(zzr callerInfo) {
        Parcel data = newRequest();
        y_2.c(data, callerInfo);
        transactWithoutResult(data, 6);
    }

    @Override
    public final void sendRequest26(zzr callerInfo) {
        Parcel data = newRequest();
        y_2.c(data, callerInfo);
        transactWithoutResult(data, 26);
    }

    @Override
    public final void sendRequest4(zzr callerInfo) {
        Parcel data = newRequest();
        y_2.c(data, callerInfo);
        transactWithoutResult(data, 4);
    }

    @Override
    public final void sendWithCallback29(zzr callerInfo, zzpc details, ConsentCallback consentCallback) {
        Parcel data = newRequest();
        y_2.c(data, callerInfo);
        y_2.c(data, details);
        // The callback comes last, after the caller info and details, matching the order the
        // service reads for code 29.
        y_2.d(data, consentCallback);
        transactWithoutResult(data, 29);
    }
}
