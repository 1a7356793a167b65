package qa;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** The ringer screen's binding (activity_prayer_alarm_ringer); 14 is the shrunk build's kind. */
public final class PrayerAlarmRingerBinding implements ViewBinding {
    public final int kind;
    public final LinearLayout root;

    public PrayerAlarmRingerBinding(int kind, LinearLayout root) {
        this.kind = kind;
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
