/*
 * Declares one lookup that takes two strings and returns a resolved string.
 */
package app.ads;

public interface PropertyResolver {
    String resolveProperty(String str, String str2);
}
