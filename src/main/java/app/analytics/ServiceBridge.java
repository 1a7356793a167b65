/*
 * Finds and talks to a receiver service in one of two other installed packages.
 * resolveServiceIntent returns an explicit intent for the first package whose service resolves and
 * for which f_2.a also returns true. sendEvents binds to that intent, waits through a
 * ServiceBindingWaiter, passes a Bundle from b_2.a to the binder proxy and unbinds on every path
 * after a successful bind. serviceAvailable is the static cache that EventFilter fills from
 * resolveServiceIntent.
 */
package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.facebook.k_2;

import app.analytics.b_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import le.l_2;

import m7.a_2;

public final class ServiceBridge {
    public static final ServiceBridge instance = new ServiceBridge();
    /**
     * Null until EventFilter.shouldSendEvents first resolves the service, and after that whether
     * an intent was found.
     */
    public static Boolean serviceAvailable;

    public final Intent resolveServiceIntent(Context context) {
        if (a_2.b(this)) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // The second package is tried only when the first has no matching service or fails
                // the f_2.a check. Example: with only the second package installed, the first
                // resolveService returns null and intent2 is returned.
                Intent intent = new Intent("ReceiverService");
                intent.setPackage("com.facebook.katana");
                if (packageManager.resolveService(intent, 0) != null && com.facebook.internal.f_2.a(context, "com.facebook.katana")) {
                    return intent;
                }
                Intent intent2 = new Intent("ReceiverService");
                intent2.setPackage("com.facebook.wakizashi");
                if (packageManager.resolveService(intent2, 0) != null && com.facebook.internal.f_2.a(context, "com.facebook.wakizashi")) {
                    return intent2;
                }
            }
            // Null when there is no PackageManager or neither package qualifies, and sendEvents
            // then reports SERVICE_NOT_AVAILABLE.
            return null;
        } catch (Throwable th2) {
            a_2.a(this, th2);
            return null;
        }
    }

    public final ServiceResult sendEvents(ServiceEventType eventType, String anonymousAppDeviceGuid, List events) {
        if (a_2.b(this)) {
            return null;
        }
        try {
            // This value survives to the end when no intent resolves, and also when the wait ends
            // without a binder.
            ServiceResult result = ServiceResult.SERVICE_NOT_AVAILABLE;
            Context context = k_2.a();
            Intent intent = resolveServiceIntent(context);
            if (intent == null) {
                return result;
            }
            ServiceBindingWaiter waiter = new ServiceBindingWaiter();
            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if needed. A false
            // return ends the call with SERVICE_ERROR before any wait.
            boolean didBind = context.bindService(intent, waiter, 1);
            if (!didBind) {
                return ServiceResult.SERVICE_ERROR;
            }
            try {
                // Wait up to five seconds for the service to connect
                waiter.latch.await(5, TimeUnit.SECONDS);
                // The boolean from await is ignored. A timeout or a null binding leaves binder
                // null, so result stays SERVICE_NOT_AVAILABLE.
                IBinder binder = waiter.binder;
                if (binder != null) {
                    p7.c_2 iface = p7.b_2.O(binder);
                    Bundle bundle = b_2.a(eventType, anonymousAppDeviceGuid, events);
                    // When b_2.a returns null nothing is sent, yet result still becomes
                    // OPERATION_SUCCESS because the binder was reached.
                    if (bundle != null) {
                        p7.a_2 proxy = (p7.a_2) iface;
                        proxy.O(bundle);
                        l_2.l(bundle, "Successfully sent events to the remote service: ");
                    }
                    result = ServiceResult.OPERATION_SUCCESS;
                }
            } catch (InterruptedException interrupted) {
                k_2 sdk = k_2.a;
                result = ServiceResult.SERVICE_ERROR;
            } catch (RemoteException remote) {
                k_2 sdk = k_2.a;
                result = ServiceResult.SERVICE_ERROR;
            } catch (Throwable throwable) {
                k_2 sdk = k_2.a;
                throw throwable;
            } finally {
                // Runs after success, after a mapped error and after a rethrow, so every
                // successful bind is paired with an unbind.
                context.unbindService(waiter);
            }
            return result;
        } catch (Throwable th2) {
            a_2.a(this, th2);
            // Callers get null rather than a ServiceResult here and when a_2.b is true at entry,
            // so they must handle null.
            return null;
        }
    }
}
