/*
 * Appends two strings to a builder supplied by the caller and returns the builder's whole content,
 * including any earlier text.
 */
package text;

public abstract class StringUtils {

    public static String concat(
            final StringBuilder builder,
            final String first,
            final String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
