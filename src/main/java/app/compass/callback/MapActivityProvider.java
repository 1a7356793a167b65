package app.compass.callback;

import com.fenvaro.compass2.ui.activity.MapActivity;

import functions.Supplier;
import internal.Lambda;

/**
 * Lazy-value supplier for MapActivity, where kind picks which activity method answers. super(0)
 * sets arity 0 to match the no-argument get().
 */
public final class MapActivityProvider extends Lambda implements Supplier {
    public final int kind;
    public final MapActivity activity;

    public MapActivityProvider(MapActivity mapActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = mapActivity;
    }

    @Override
    public final Object get() {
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
