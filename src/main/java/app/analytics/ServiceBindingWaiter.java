/*
 * Lets a caller wait for an asynchronous service bind: the caller blocks on latch, and either a
 * connection or a null binding releases it. binder stays null after a null binding or a timeout,
 * so a null binder after waiting means there is nothing to talk to.
 */
package app.analytics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceBindingWaiter implements ServiceConnection {
    public final CountDownLatch latch = new CountDownLatch(1);
    public IBinder binder;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder serviceBinder) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(serviceBinder, "serviceBinder");
        binder = serviceBinder;
        latch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // A disconnect neither counts down nor clears binder.
        Intrinsics.checkNotNullParameter(name, "name");
    }

    @Override
    public final void onNullBinding(ComponentName name) {
        Intrinsics.checkNotNullParameter(name, "name");
        latch.countDown();
    }
}
