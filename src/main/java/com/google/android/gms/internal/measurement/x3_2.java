package com.google.android.gms.internal.measurement;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import base.BaseDialogFragment;
import continuation.ExecutionContext;
import kotlin.jvm.functions.Function1;

/**
 * The app's own network and dialog helpers, under the name the shrunk build gave them, merged with
 * kotlin.coroutines.CoroutineContext.plus (s).
 */
public final class x3_2 {
    /** The active network reaches the internet. */
    public static boolean p(Context context) {
        return app.util.ContextHelper.isNetworkAvailable(context);
    }

    /**
     * Shows the dialog on the activity; setup, when given, runs with the dialog once its views are
     * bound. The show is committed later on the main thread, so hooks set right after this call
     * still apply.
     */
    public static void v(BaseDialogFragment dialog, FragmentActivity activity, Function1<Object, Object> setup) {
        if (setup != null) {
            dialog.onViewCreatedListener = setup;
        }
        dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    /** Joins two coroutine contexts. */
    public static ExecutionContext s(ExecutionContext first, ExecutionContext second) {
        return new ExecutionContext(first.context.plus(second.context));
    }
}
