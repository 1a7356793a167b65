/*
 * Writes the picked date into the activity's Calendar, reloads the times for that day and rewrites
 * the date header.
 */
package app.prayer;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The date picker's answer: the screen shows the picked day, with its times at the stored place. */
public final class PrayerDateListener implements DatePickerDialog.OnDateSetListener {

    public final PrayerTimesActivity activity;

    public PrayerDateListener(PrayerTimesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The Calendar is changed in place, so later location updates that read it use the picked
        // day.
        Calendar calendar = activity.getCalendar();
        // DatePicker months are zero-based like Calendar's, so month goes in unchanged; hour and
        // minute keep their old values.
        calendar.set(year, month, dayOfMonth);
        activity.getPrayerTimesViewModel().loadPrayerTimes(calendar);
        activity.getBinding().todayDateTv.setText(new SimpleDateFormat("EEE, MMM d, yyyy").format(calendar.getTime()));
    }
}
