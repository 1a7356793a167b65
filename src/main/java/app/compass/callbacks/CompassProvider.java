package app.compass.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Indices 0 and 3 return the view-model factory, 1 and 4 the view-model store, and 2 and every
 * other index the creation extras.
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
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
