package app.annotation.layout;

/**
 * The two-argument null check some callers import under this name; the same check as {@link Preconditions2}.
 */
public final class Preconditions {
    private Preconditions() {}

    public static <T> T checkNotNull(T value, String name) {
        return Preconditions2.checkNotNull(value, name, null);
    }
}
