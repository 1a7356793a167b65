package common;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that hands each value to its callback. The prayer screen passes kind 4 for
 * all of its observers.
 */
public final class ObserverWrapper implements Observer<Object> {
    public final int kind;
    public final Function1<Object, Object> callback;

    public ObserverWrapper(int kind, Function1<Object, Object> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onChanged(Object value) {
        callback.invoke(value);
    }
}
