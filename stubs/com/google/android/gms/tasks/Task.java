// Stand-in for the Play services Tasks Task (play-services-tasks is not served here): whether it
// succeeded, its result, and a listener that hears when it completes.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
