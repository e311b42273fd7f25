package app.annotation.layout;

/**
 * Argument checks used across the SDK. Each throws at the caller's line with the argument's name.
 */
public final class Preconditions2 {
    private Preconditions2() {}

    public static <T> T checkNotNull(T value, String name) {
        return checkNotNull(value, name, null);
    }

    /** @param message replaces the default "name may not be null." message when given. */
    public static <T> T checkNotNull(T value, String name, String message) {
        if (value == null) {
            throw new NullPointerException(message != null ? message : name + " may not be null.");
        }
        return value;
    }

    public static <T> T requireArgumentNotNull(T value, String name, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message != null ? message : name + " may not be null.");
        }
        return value;
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
