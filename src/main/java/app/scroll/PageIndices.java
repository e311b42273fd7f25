package app.scroll;

/**
 * Page index guards for the paged layouts: "no page" (-1) and other negative indices become page 0.
 */
public final class PageIndices {
    private PageIndices() {}

    public static int clamp(int pageIndex) {
        return Math.max(0, pageIndex);
    }
}
