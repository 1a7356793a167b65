package app.prayer;

import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity;

import ke.a_2;

import le.n_2;

/**
 * `kind` selects which activity accessor c() returns: 0 and 3 give t(), 1 and 4 give j(), and 2 or
 * any other value gives f().
 */
public final class PrayerTimesProvider extends n_2 implements a_2 {

    public final int kind;
    public final PrayerTimesActivity activity;

    public PrayerTimesProvider(PrayerTimesActivity prayerTimesActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = prayerTimesActivity;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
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
