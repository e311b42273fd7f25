/*
 * Immutable holder pairing a page index with an origin and a rectangle value, all set only by the
 * constructor.
 */
package app.model2;

import app.model.Rect2;
import app.model.Column;

public final class PageInfo {
    public final int pageIndex;
    public final Rect2 pageOrigin;
    public final Column pageRect;

    public PageInfo(int pageIndex, Rect2 pageOrigin, Column pageRect) {
        this.pageIndex = pageIndex;
        this.pageOrigin = pageOrigin;
        this.pageRect = pageRect;
    }
}
