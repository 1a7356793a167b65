/*
 * Coroutine body that starts an Install Referrer connection while the isLoadInstallReferrer
 * preference is still false. invoke creates a fresh instance and runs invokeSuspend, which builds
 * an InstallReferrerClient from AppGlobals.appContext and hands the connection callbacks to an
 * InstallReferrerHandler holding that same client.
 */
package ads.revenue;

import android.content.Context;

import app.ads.InstallReferrerHandler;

import com.android.installreferrer.api.InstallReferrerClient;

import continuation.Resumable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import suspending.SuspendBlock;

public final class InstallReferrerLoader extends SuspendBlock implements Function2 {

    public InstallReferrerLoader(int arity, Resumable completion) {
        super(arity, completion);
    }

    /**
     * The scope argument is ignored, and arity is fixed at 2 for this Function2.
     */
    @Override
    public final Resumable create(Resumable completion, Object scope) {
        return new InstallReferrerLoader(2, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((InstallReferrerLoader) create((Resumable) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Connect to the referrer service only while the referrer has not been loaded yet
        if (!AppGlobals.getPrefs().getBoolean("isLoadInstallReferrer", false)) {
            Context context = AppGlobals.appContext;
            // A null appContext throws an uninitialized-property exception named context instead
            // of connecting.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
            // The flag is only read here, so each run connects again while it stays false.
            referrerClient.startConnection(new InstallReferrerHandler(referrerClient));
        }
        return Unit.INSTANCE;
    }
}
