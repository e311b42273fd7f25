package app.layout.info;

/**
 * Maps page indices to layout positions (spreads, rows) and back. The layouts read the mapping
 * under several names; each of those reads one of the two conversions below.
 */
public interface LayoutParams {
    int toSpreadIndex(int pageIndex);

    int toPageIndex(int spreadIndex);

    default int getPositionForPage(int pageIndex) {
        return toSpreadIndex(pageIndex);
    }

    default int getPageForPosition(int position) {
        return toPageIndex(position);
    }

    default int getRowForPage(int pageIndex) {
        return toSpreadIndex(pageIndex);
    }

    default int getFirstPageOfRow(int row) {
        return toPageIndex(row);
    }

    default int toVirtualPage(int pageIndex) {
        return toSpreadIndex(pageIndex);
    }

    default int fromVirtualPage(int virtualPage) {
        return toPageIndex(virtualPage);
    }
}
