package app.instant;

/**
 * Lookup tables that map the tree's int codes onto ordinals.
 */
public final class AssetLoadStateSource {
    private AssetLoadStateSource() {}

    /**
     * Layout mode of a page from its position in a spread: a page that starts a pair (1) lays out
     * the whole row (0), the second page of a pair (2) sits beside the first (1), a lone page (3)
     * is centered on its own (2).
     */
    public static int getLayoutMode(int pagePosition) {
        return pagePosition - 1;
    }

    /** The codes of a state that has {@code count} of them, 1 to {@code count} in order. */
    public static int[] values(int count) {
        final int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    /** Ordinal of a view-slide state: states 3 and 4 slide in, 5 and 6 slide out (ordinals 2 to 5). */
    public static int ordinal(int state) {
        return state - 1;
    }

    /** Shape of a stamp kind: accepted (1) a check mark (0), rejected (2) a cross (1), others a box. */
    public static int resolveKind(int stampKind) {
        return stampKind - 1;
    }
}
