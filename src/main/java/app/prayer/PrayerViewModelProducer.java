package app.prayer;

import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * `kind` selects which activity accessor invoke() returns: 0 and 3 give its view-model store, 1
 * and 4 its default view-model factory, and 2 or any other value its default creation extras.
 */
public final class PrayerViewModelProducer extends Lambda implements Function0 {

    public final int kind;
    public final PrayerTimesActivity activity;

    public PrayerViewModelProducer(PrayerTimesActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            case 1:
                return this.activity.getDefaultViewModelProviderFactory();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getViewModelStore();
            case 4:
                return this.activity.getDefaultViewModelProviderFactory();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
