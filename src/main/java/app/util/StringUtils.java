/*
 * Joins two strings by plain concatenation; a null argument becomes the text "null".
 */
package app.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static String append(String first, String second) {
        return first + second;
    }
}
