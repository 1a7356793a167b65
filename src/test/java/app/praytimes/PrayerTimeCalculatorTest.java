package app.praytimes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.fenvaro.compass.qibla.praytimes.model.PrayerTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Expected times were worked out independently, with the standard formulas in a separate script:
 * the sun's declination and equation of time from Meeus' low-precision series (as in NOAA's solar
 * calculator), each event's hour angle iterated at its own moment, sunrise and sunset at -0.833°,
 * Asr where the shadow is s + tan|lat - decl| (s = 1 Shafii, 2 Hanafi), and the high-latitude
 * bounds as portions of the night from sunset to the next sunrise. They are given to the second in
 * local time; the calculator's minute must round a time within 10 s of them. Dhuhr is transit plus
 * the one minute that the Karachi, ISNA, MWL and Egyptian method tables add.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerTimeCalculatorTest {

    private static final double NEW_YORK_LAT = 40.7128;
    private static final double NEW_YORK_LON = -74.0060;
    private static final double OSLO_LAT = 59.9139;
    private static final double OSLO_LON = 10.7522;

    private Application app;
    private SharedPreferences prefs;
    private TimeZone savedZone;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("sp_qibla_pray_times", 0);
        savedZone = TimeZone.getDefault();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    private PrayerTime calculate(String zone, double lat, double lon, int year, int month, int day) {
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        Calendar date = Calendar.getInstance();
        date.set(year, month - 1, day, 10, 0, 0);
        return PrayerTimeCalculator.calculate(app, lat, lon, date);
    }

    private static int seconds(String time) {
        String[] p = time.split(":");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + (p.length > 2 ? Integer.parseInt(p[2]) : 0);
    }

    /** expected: fajr, sunrise, dhuhr, asr, sunset, maghrib, isya as "HH:mm:ss". */
    private static void assertTimes(String label, String[] expected, PrayerTime actual) {
        String[] got = {actual.getFajr(), actual.getSunrise(), actual.getDhuhr(), actual.getAsr(),
                actual.getSunset(), actual.getMaghrib(), actual.getIsya()};
        for (int i = 0; i < 7; i++) {
            assertTrue(label + " #" + i + ": " + got[i], got[i].matches("\\d\\d:\\d\\d"));
            int diff = Math.abs(seconds(got[i]) - seconds(expected[i])) % 86400;
            assertTrue(label + " #" + i + ": " + got[i] + " for " + expected[i], Math.min(diff, 86400 - diff) <= 40);
        }
    }

    @Test
    public void eachMethodAndAsrRuleAtMidLatitude() {
        // New York, 15 July 2024 (EDT, UTC-4). Methods: 1 Karachi 18°/18°, 2 ISNA 15°/15°,
        // 3 MWL 18°/17°, 4 Umm al-Qura 18.5°/Isha 90 min after Maghrib, 5 Egypt 19.5°/17.5°,
        // 6 Custom 18°/17° without the Dhuhr minute.
        String[][] expected = {
                {"03:38:37", "05:38:09", "13:03:06", "17:00:27", "20:25:37", "20:25:37", "22:24:38"},
                {"04:02:56", "05:38:09", "13:03:06", "17:00:27", "20:25:37", "20:25:37", "22:00:28"},
                {"03:38:37", "05:38:09", "13:03:06", "17:00:27", "20:25:37", "20:25:37", "22:16:18"},
                {"03:34:18", "05:38:09", "13:02:06", "17:00:27", "20:25:37", "20:25:37", "21:55:37"},
                {"03:25:22", "05:38:09", "13:03:06", "17:00:27", "20:25:37", "20:25:37", "22:20:26"},
                {"03:38:37", "05:38:09", "13:02:06", "17:00:27", "20:25:37", "20:25:37", "22:16:18"},
        };
        for (int method = 1; method <= 6; method++) {
            prefs.edit().putInt("pref_key_calculation_method", method).apply();
            assertTimes("method " + method, expected[method - 1],
                    calculate("America/New_York", NEW_YORK_LAT, NEW_YORK_LON, 2024, 7, 15));
        }
        // Hanafi Asr (shadow twice the object) with MWL.
        prefs.edit().putInt("pref_key_calculation_method", 3).putInt("pref_key_asr_juristic", 1).apply();
        assertTimes("hanafi", new String[]{"03:38:37", "05:38:09", "13:03:06", "18:11:42", "20:25:37", "20:25:37", "22:16:18"},
                calculate("America/New_York", NEW_YORK_LAT, NEW_YORK_LON, 2024, 7, 15));
    }

    @Test
    public void higherLatitudeRulesAtOslo() {
        // Oslo, 21 June 2024 (CEST, UTC+2): the sun stays above -7°, so Fajr and Isha come from
        // the rule. With no settings stored: Karachi, Shafii, angle based (rule 3).
        assertTimes("defaults", new String[]{"02:20:46", "03:53:48", "13:19:54", "18:00:33", "22:43:58", "22:43:58", "00:17:00"},
                calculate("Europe/Oslo", OSLO_LAT, OSLO_LON, 2024, 6, 21));
        prefs.edit().putInt("pref_key_calculation_method", 3).apply();
        String[][] expected = {
                // 0 none and 1 middle of the night: both at the middle of the night
                {"01:18:44", "03:53:48", "13:19:54", "18:00:33", "22:43:58", "22:43:58", "01:19:01"},
                {"01:18:44", "03:53:48", "13:19:54", "18:00:33", "22:43:58", "22:43:58", "01:19:01"},
                // 2 one seventh of the night
                {"03:09:30", "03:53:48", "13:19:54", "18:00:33", "22:43:58", "22:43:58", "23:28:16"},
                // 3 angle based: 18/60 and 17/60 of the night
                {"02:20:46", "03:53:48", "13:19:54", "18:00:33", "22:43:58", "22:43:58", "00:11:50"},
        };
        for (int rule = 0; rule <= 3; rule++) {
            prefs.edit().putInt("pref_key_higher_latitudes", rule).apply();
            assertTimes("rule " + rule, expected[rule], calculate("Europe/Oslo", OSLO_LAT, OSLO_LON, 2024, 6, 21));
        }
        // Umm al-Qura: only Fajr follows the rule, Isha stays 90 minutes after Maghrib.
        prefs.edit().putInt("pref_key_calculation_method", 4).apply();
        assertTimes("makkah", new String[]{"02:18:11", "03:53:48", "13:18:54", "18:00:33", "22:43:58", "22:43:58", "00:13:58"},
                calculate("Europe/Oslo", OSLO_LAT, OSLO_LON, 2024, 6, 21));
        // 21 December: the angles are reached, so the rule leaves Fajr and Isha at their angles.
        prefs.edit().putInt("pref_key_calculation_method", 3).apply();
        assertTimes("december", new String[]{"06:32:42", "09:18:21", "12:16:17", "13:07:39", "15:12:13", "15:12:13", "17:49:32"},
                calculate("Europe/Oslo", OSLO_LAT, OSLO_LON, 2024, 12, 21));
    }

    @Test
    public void offsetsMoveEachPrayerButNotSunset() {
        // MWL at New York, 15 July 2024, each prayer moved by its own offset in minutes.
        prefs.edit().putInt("pref_key_calculation_method", 3)
                .putInt("pref_key_fajr_offset", -5).putInt("pref_key_sunrise_offset", 3)
                .putInt("pref_key_dhuhr_offset", 4).putInt("pref_key_asr_offset", -4)
                .putInt("pref_key_maghrib_offset", 7).putInt("pref_key_isya_offset", 10).apply();
        assertTimes("offsets", new String[]{"03:33:37", "05:41:09", "13:07:06", "16:56:27", "20:25:37", "20:32:37", "22:26:18"},
                calculate("America/New_York", NEW_YORK_LAT, NEW_YORK_LON, 2024, 7, 15));
    }

    @Test
    public void statusCountsDownToTheNextOccurrence() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm", Locale.US);
        long minute = now / 60000 * 60000;
        // Two hours ahead today (or just after midnight), and two hours ago, which is tomorrow's.
        String ahead = hhmm.format(minute + 2 * 3600000L);
        String passed = hhmm.format(minute - 2 * 3600000L);
        long aheadLeft = (minute + 2 * 3600000L - now) / 1000;
        long passedLeft = (minute + 22 * 3600000L - now) / 1000;
        assertStatus("Next: Asr at " + ahead + ", in ", aheadLeft, PrayerTimeCalculator.formatPrayerStatus(app, ahead, "Asr"));
        assertStatus("Next: Fajr at " + passed + ", in ", passedLeft, PrayerTimeCalculator.formatPrayerStatus(app, passed, "Fajr"));
    }

    private static void assertStatus(String prefix, long left, String status) {
        assertTrue(status, status.startsWith(prefix));
        long shown = seconds(status.substring(prefix.length()));
        assertTrue(status + " for " + left, shown <= left && shown >= left - 2);
        assertEquals(prefix.length() + 8, status.length());
    }
}
