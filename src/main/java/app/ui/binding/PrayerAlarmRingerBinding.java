/*
 * Wraps the ringer screen's root layout together with a kind number that is stored unchanged.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** The ringer screen's binding (activity_prayer_alarm_ringer), made with kind 14. */
public final class PrayerAlarmRingerBinding implements ViewBinding {
    public final int kind;
    public final LinearLayout root;

    public PrayerAlarmRingerBinding(int kind, LinearLayout root) {
        this.kind = kind;
        this.root = root;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
