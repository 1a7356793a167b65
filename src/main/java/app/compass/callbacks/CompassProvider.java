package app.compass.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Indices 0 and 3 return t(), 1 and 4 return j(), and 2 and every other index return f().
 * BaseCompassActivity relies on this pairing.
 */
public final class CompassProvider extends Lambda implements Function0 {
    public final int caseIndex;
    public final BaseCompassActivity activity;

    public CompassProvider(BaseCompassActivity activity, int index) {
        super(0);
        this.caseIndex = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return this.activity.t();
            case 1:
                return this.activity.j();
            case 2:
                return this.activity.f();
            case 3:
                return this.activity.t();
            case 4:
                return this.activity.j();
            default:
                return this.activity.f();
        }
    }
}
