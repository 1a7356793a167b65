package app.praytimes;

import android.content.Context;
import android.content.SharedPreferences;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.HighLatitudeRule;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.fenvaro.compass.qibla.praytimes.model.PrayerTime;
import com.fenvaro.compass.qiblafinder.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The prayer-time calculator. It reads the prayer settings from sp_qibla_pray_times and
 * hands the astronomy on to adhan. Times are zero-padded "HH:mm" in the device's time zone.
 */
public final class PrayerTimeCalculator {
    public static PrayerTime calculate(Context context, double latitude, double longitude, Calendar date) {
        SharedPreferences prefs = context.getSharedPreferences("sp_qibla_pray_times", Context.MODE_PRIVATE);
        CalculationParameters parameters;
        // pref_key_calculation_method: 1 Karachi (University of Islamic Sciences), 2 ISNA,
        // 3 Muslim World League, 4 Umm al-Qura (Makkah), 5 Egyptian General Authority of Survey,
        // 6 Custom (Fajr 18°, Isha 17°, no minute adjustments).
        switch (prefs.getInt("pref_key_calculation_method", 1)) {
            case 2:
                parameters = CalculationMethod.NORTH_AMERICA.getParameters();
                break;
            case 3:
                parameters = CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters();
                break;
            case 4:
                parameters = CalculationMethod.UMM_AL_QURA.getParameters();
                break;
            case 5:
                parameters = CalculationMethod.EGYPTIAN.getParameters();
                break;
            case 6:
                parameters = new CalculationParameters(18.0, 17.0);
                break;
            default:
                parameters = CalculationMethod.KARACHI.getParameters();
                break;
        }
        // pref_key_asr_juristic: 0 Shafii (shadow as long as the object), 1 Hanafi (twice as long).
        parameters.madhab = prefs.getInt("pref_key_asr_juristic", 0) == 1 ? Madhab.HANAFI : Madhab.SHAFI;
        // pref_key_higher_latitudes: 0 none, 1 middle of the night, 2 one seventh of the night,
        // 3 angle based. adhan has no "none"; its middle-of-the-night bound moves Fajr or Isha only
        // where the sun never reaches their angle, which is where "none" has no time at all.
        switch (prefs.getInt("pref_key_higher_latitudes", 3)) {
            case 2:
                parameters.highLatitudeRule = HighLatitudeRule.SEVENTH_OF_THE_NIGHT;
                break;
            case 3:
                parameters.highLatitudeRule = HighLatitudeRule.TWILIGHT_ANGLE;
                break;
            default:
                parameters.highLatitudeRule = HighLatitudeRule.MIDDLE_OF_THE_NIGHT;
                break;
        }
        PrayerTimes times = new PrayerTimes(new Coordinates(latitude, longitude),
                new DateComponents(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)),
                parameters);
        // The minute offsets pref_key_<prayer>_offset move each prayer on its own; sunset has none.
        return new PrayerTime(
                format(times.fajr, prefs.getInt("pref_key_fajr_offset", 0)),
                format(times.sunrise, prefs.getInt("pref_key_sunrise_offset", 0)),
                format(times.dhuhr, prefs.getInt("pref_key_dhuhr_offset", 0)),
                format(times.asr, prefs.getInt("pref_key_asr_offset", 0)),
                format(times.maghrib, 0),
                format(times.maghrib, prefs.getInt("pref_key_maghrib_offset", 0)),
                format(times.isha, prefs.getInt("pref_key_isya_offset", 0)));
    }

    private static String format(Date time, int offsetMinutes) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(time.getTime() + offsetMinutes * 60000L));
    }

    /**
     * The status line for the next prayer at "HH:mm": its name, its time and the time left. A time
     * already passed today is tomorrow's (after Isya the caller passes today's Fajr).
     */
    public static String formatPrayerStatus(Context context, String time, String prayerName) {
        Calendar now = Calendar.getInstance();
        Calendar next = (Calendar) now.clone();
        String[] parts = time.split(":");
        next.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        next.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (!next.after(now)) {
            next.add(Calendar.DATE, 1);
        }
        long seconds = (next.getTimeInMillis() - now.getTimeInMillis()) / 1000;
        String left = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        return context.getString(R.string.compass_next_prayer_status, prayerName, time, left);
    }
}
