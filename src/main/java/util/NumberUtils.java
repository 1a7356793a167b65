package util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/** Decimal rounding and the plain number format of the level and map screens. */
public final class NumberUtils {
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.00");

    /** Rounds half up to the given number of decimals: 12.345 to 2 gives 12.35. */
    public static double round(double value, int decimals) {
        return new BigDecimal(Double.toString(value)).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    public static float round(float value, int decimals) {
        return new BigDecimal(Float.toString(value)).setScale(decimals, RoundingMode.HALF_UP).floatValue();
    }
}
