/*
 * Appends url and then query to the builder; the returned text includes anything already in the
 * builder.
 */
package text;

/** URL helpers. */
public final class UrlBuilder {
    public static String build(StringBuilder builder, String url, String query) {
        return builder.append(url).append(query).toString();
    }
}
