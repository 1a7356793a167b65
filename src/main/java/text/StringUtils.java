package text;

/** The shrunk build's shared string join. */
public final class StringUtils {
    public static String concat(String first, String second) {
        return first + second;
    }
}
