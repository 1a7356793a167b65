/*
 * Tests that PrayerTimesViewModel stores a location fix, publishes the day's prayer times once per
 * distinct result, and ticks a status line that names the next prayer. Each test resets the app
 * through FreshApp and pins the default zone to New York, so the 15 July date and the expected
 * times line up. The zone is restored afterwards. The second test moves the zone so the local
 * clock reads noon and switches to an Arabic locale, to check that the next prayer is still found
 * there.
 */
package app.praytimes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenvaro.compass.qibla.praytimes.model.PrayerTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import alarms.AlarmTestSupportKt;
import app.prayer.PrayerTimesViewModel;
import testsupport.FreshApp;

/**
 * Expected times: Karachi method (the default), Shafii, worked out independently with the standard
 * formulas as in PrayerTimeCalculatorTest, rounded to the minute.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerTimesViewModelTest {

    /**
     * The to-the-second values of PrayerTimeCalculatorTest's method 1 at New York, rounded to the
     * minute: Fajr 03:38:37 becomes 03:39, sunset 20:25:37 becomes 20:26, and Isha 22:24:38
     * becomes 22:25.
     */
    private static final PrayerTime NEW_YORK_JULY_15 =
            new PrayerTime("03:39", "05:38", "13:03", "17:00", "20:26", "20:26", "22:25");

    private Application app;
    private TimeZone savedZone;

    @Before
    public void setUp() {
        FreshApp.reset();
        app = RuntimeEnvironment.getApplication();
        savedZone = TimeZone.getDefault();
        // With this zone, july15() builds 10:00 EDT on that day, which is the day the expected
        // local times belong to.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    /**
     * Milliseconds keep whatever Calendar.getInstance gave them, which cannot move the date away
     * from 15 July.
     */
    private static Calendar july15() {
        Calendar date = Calendar.getInstance();
        date.set(2024, Calendar.JULY, 15, 10, 0, 0);
        return date;
    }

    @Test
    public void newLocationIsStoredPublishedOnceAndTicksTheStatus() {
        PrayerTimesViewModel viewModel = new PrayerTimesViewModel(app);
        List<Object> published = new ArrayList<>();
        viewModel.prayerTimeData.observeForever(published::add);
        // A fix at New York: stored, published once, not again for the same times.
        viewModel.updateLocation(40.7128, -74.006, july15());
        // The second fix gives the same times, so the observer must not receive a second value,
        // and published stays at size 1.
        viewModel.updateLocation(40.7128, -74.006, july15());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The coordinates are stored as strings of the doubles' text, so -74.006 is stored as
        // "-74.006" and not padded to four decimals.
        assertEquals("40.7128", prefs.getString("prayer_latitude", null));
        assertEquals("-74.006", prefs.getString("prayer_longitude", null));
        assertEquals(1, published.size());
        assertEquals(NEW_YORK_JULY_15, published.get(0));
        assertEquals(NEW_YORK_JULY_15, viewModel.currentPrayerTime);

        // Each second the status line names the next prayer.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        // The idle advanced the main looper by more than 1000 ms, so at least one per-second
        // status tick has run before the value is read.
        String status = (String) viewModel.statusData.getValue();
        assertTrue(status, status.startsWith("Next: "));
    }

    @Test
    public void nextPrayerIsFoundWhenTheDefaultLocaleWritesNativeDigits() {
        Locale savedLocale = Locale.getDefault();
        // This overrides setUp's New York zone so that the local clock now reads 12:00. Against
        // NEW_YORK_JULY_15, the next prayer after noon is then Dhuhr at 13:03.
        AlarmTestSupportKt.zoneWithLocalTime(12, 0);
        // ar-EG's default number formatting uses Arabic-Indic digits, while the status must still
        // read "13:03" in ASCII digits.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            PrayerTimesViewModel viewModel = new PrayerTimesViewModel(app);
            viewModel.updateLocation(40.7128, -74.006, july15());
            // The known times are set directly, so the tick compares noon against fixed values,
            // whatever the fix computed under the shifted zone and locale.
            viewModel.currentPrayerTime = NEW_YORK_JULY_15;
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
            String status = (String) viewModel.statusData.getValue();
            assertTrue(status, status.startsWith("Next: Dhuhr at 13:03"));
        } finally {
            // The locale is restored here; tearDown restores the zone.
            Locale.setDefault(savedLocale);
        }
    }
}
