/*
 * Takes one Number argument, unboxes it to int and returns Unit with no other effect; INSTANCE is
 * a shared singleton.
 */
package app.compass.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntNoOpCallback implements Function1 {
    public static final IntNoOpCallback INSTANCE = new IntNoOpCallback();

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
