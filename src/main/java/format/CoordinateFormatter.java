package format;

import android.app.Application;
import android.content.Context;

import java.util.Locale;

import app.prayer.AppSettings;

/**
 * Latitude and longitude as text with the hemisphere letter, in the format chosen in settings
 * (coordinates_format in sp_app_data): 0 decimal degrees, 1 degrees and decimal minutes, any other
 * value (2 by default) degrees, minutes and seconds. For example 21.4225 gives "21.422500° N",
 * "21° 25.3500' N" or "21° 25' 21.00\" N".
 */
public final class CoordinateFormatter {
    public static String formatLatitude(Context context, double latitude) {
        return format(context, latitude, latitude < 0 ? "S" : "N");
    }

    public static String formatLongitude(Context context, double longitude) {
        return format(context, longitude, longitude < 0 ? "W" : "E");
    }

    private static String format(Context context, double value, String hemisphere) {
        Application application = (Application) context.getApplicationContext();
        int format = AppSettings.lock.getInstance(application).getPrefs().getInt("coordinates_format", 2);
        double degrees = Math.abs(value);
        Locale locale = Locale.getDefault();
        if (format == 0) {
            return String.format(locale, "%.6f° %s", degrees, hemisphere);
        }
        if (format == 1) {
            // Rounded once to 1/10000 minute, so 59.99999' carries into the next degree.
            long units = Math.round(degrees * 600000);
            return String.format(locale, "%d° %.4f' %s", units / 600000, (units % 600000) / 10000.0, hemisphere);
        }
        // Rounded once to 1/100 second, so 59.999" carries into the next minute.
        long units = Math.round(degrees * 360000);
        return String.format(locale, "%d° %d' %.2f\" %s", units / 360000, (units % 360000) / 6000, (units % 6000) / 100.0, hemisphere);
    }
}
