// Stand-in for the Play services Tasks task implementation; this one is complete from the start,
// so a listener hears it at once.
package com.google.android.gms.tasks;

public final class CompletedTask<TResult> extends Task<TResult> {
    private final TResult result;

    public CompletedTask(TResult result) {
        this.result = result;
    }

    @Override
    public boolean isSuccessful() {
        return true;
    }

    @Override
    public TResult getResult() {
        return result;
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
