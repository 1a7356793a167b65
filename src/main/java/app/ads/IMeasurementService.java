/*
 * Remote interface, based on IInterface, for a service whose calls mostly take a zzr record. Some
 * calls send entries, items, properties, bundles, options or values, and others query or return
 * data: Lists from the query methods, encoded bytes from encodeEntry and a String from
 * getRecordId. requestResults and requestWithCallback return nothing and take a callback instead.
 * ServiceConnectionTask stores a connected instance as the connector's service.
 */
package app.ads;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzap;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzpc;
import com.google.android.gms.measurement.internal.zzqb;
import com.google.android.gms.measurement.internal.zzr;

import java.util.List;

public interface IMeasurementService extends IInterface {
    void currentNoConnection(zzr record);

    zzap getinstance(zzr record);

    void onLoggerError(zzr record);

    /**
     * Results reach the caller through the BundleCallback, which ListCallbackProxy implements, not
     * through a return value.
     */
    void requestResults(zzr record, Bundle bundle, BundleCallback callback);

    List queryForRecord(String str, String str2, zzr record);

    void sendEntry(zzbh entry, zzr record);

    void sendRecord(zzr record);

    byte[] encodeEntry(zzbh entry, String str);

    String getRecordId(zzr record);

    void sendItem(zzai item, zzr record);

    void sendValues(long j, String str, String str2, String str3);

    List queryByKeys(String str, String str2, String str3);

    void updateRecord(zzr record);

    List queryByKeysFiltered(String str, String str2, String str3, boolean z);

    void clearRecord(zzr record);

    void sendBundle(Bundle bundle, zzr record);

    void requestWithCallback(zzr record, zzpc request, ConsentCallback callback);

    void sendProperty(zzqb property, zzr record);

    void onNoConnection(zzr record);

    void sendOptions(zzr record, zzag options);

    List queryForRecordFiltered(String str, String str2, boolean z, zzr record);

    void resetRecord(zzr record);
}
