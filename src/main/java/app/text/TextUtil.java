/*
 * Plain string concatenation; a null argument is written as the text "null".
 */
package app.text;

/** String helpers. */
public final class TextUtil {
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
