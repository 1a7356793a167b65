package app.compass.callback;

import com.fenvaro.compass2.ui.activity.MapActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy-value supplier for MapActivity, where kind picks which activity method answers. super(0)
 * sets arity 0 to match the no-argument invoke().
 */
public final class MapActivityProvider extends Lambda implements Function0 {
    public final int kind;
    public final MapActivity activity;

    public MapActivityProvider(MapActivity mapActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = mapActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.t();
            case 1:
                return this.activity.j();
            default:
                return this.activity.f();
        }
    }
}
