package app.compass.callback;

import functions.ResultCallback;
import kotlin.Unit;

/**
 * Single shared instance. The argument is cast to Number and discarded, so a non-number throws
 * ClassCastException.
 */
public final class IntNoOpCallback implements ResultCallback {
    public static final IntNoOpCallback INSTANCE = new IntNoOpCallback();

    @Override
    public final Object onResult(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
