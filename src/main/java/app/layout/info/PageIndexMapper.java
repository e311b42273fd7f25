package app.layout.info;

/**
 * Page and spread indices convert with the same function because it is its own inverse: it swaps
 * neighbouring indices and leaves the unpaired ones fixed.
 */
public final class PageIndexMapper implements LayoutParams {
    public final boolean coverPage;
    public final int pageCount;

    /**
     * Creates a new instance of {@link PageIndexMapper}.
     *
     * @param pageCount The page count of the document.
     * @param coverPage Whether the first page should be considered a cover page.
     */
    public PageIndexMapper(int pageCount, boolean coverPage) {
        this.pageCount = pageCount;
        this.coverPage = coverPage;
    }

    @Override
    public final int toSpreadIndex(int pageIndex) {
        return mapIndex(pageIndex);
    }

    @Override
    public final int toPageIndex(int spreadIndex) {
        return mapIndex(spreadIndex);
    }

    /**
     * Maps a page index to a spread index or vice versa.
     *
     * @param index The index to be mapped.
     *
     * @return The mapped index.
     */
    public final int mapIndex(int index) {
        // If the first page is the cover page and we want to map the first page, just return 0.
        if (index == 0 && coverPage) return 0;

        // Every other index goes through the mapping below.
        if (pageCount % 2 == 0) {
            // Even page count.
            if (coverPage) {
                // The last page is the last spread, so we should not map it.
                if (index == pageCount - 1) {
                    return index;
                } else {
                    // With 6 pages: 1↔2 and 3↔4, while 0 and 5 stay.
                    return (index % 2 == 0) ? (index - 1) : (index + 1);
                }
            } else {
                // With 4 pages: 0↔1 and 2↔3.
                return (index % 2 == 1) ? (index - 1) : (index + 1);
            }
        } else {
            // Odd page count.
            if (coverPage) {
                // With 5 pages: 1↔2 and 3↔4. After the cover no page is left unpaired.
                return (index % 2 == 0) ? (index - 1) : (index + 1);
            } else {
                // The last page is the last spread, so we should not map it.
                if (index == pageCount - 1) {
                    return index;
                } else {
                    // With 5 pages: 0↔1 and 2↔3, while 4 stays.
                    return (index % 2 == 1) ? (index - 1) : (index + 1);
                }
            }
        }
    }
}
