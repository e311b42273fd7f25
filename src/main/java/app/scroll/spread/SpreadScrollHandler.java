/*
 * Lays rows out horizontally, one viewport width plus spacing apart, with no vertical offset, and
 * maps scroll positions back to rows through a per-page offset table. Flings and scrolls either
 * turn the spread (over the document scroll) or pan within a zoomed spread, depending on the edge
 * flags set at scroll start. Vertical scroll bounds are fixed at zero.
 */
package app.scroll.spread;

import androidx.core.view.ViewCompat;

import com.pspdfkit.internal.views.document.DocumentView;

import app.layout.info.LayoutParams;

import app.scroll.ScrollMath;

/**
 * Scroll handler for spreads that ensures two pages are always visible, unless the first page is
 * treated as un-paired.
 */
public final class SpreadScrollHandler extends AbstractScrollHandler {

    // Horizontal scroll offset of each page; both pages of a spread share one offset.
    public final int[] pageOffsets;

    public boolean atEnd;
    public boolean atStart;

    public SpreadScrollHandler(DocumentView documentView, int viewportWidth, int viewportHeight,
                              float minZoom, float maxZoom, int pageSpacing,
                              boolean leadingOption, boolean pairFirstPage,
                              boolean trailingOption, LayoutParams layoutConfig) {
        super(documentView, viewportWidth, viewportHeight, minZoom, maxZoom, pageSpacing,
                leadingOption, pairFirstPage, trailingOption, layoutConfig);

        atStart = false;
        atEnd = false;

        final int pageCount = document.getPageCount();
        pageOffsets = new int[pageCount];
        if (pageCount > 0) {
            pageOffsets[0] = 0;
            if (pageCount > 1) {
                int i = 1;
                if (pairFirstPage) {
                    pageOffsets[1] = 0;
                    i = 2;
                }
                for (; i < pageCount; i++) {
                    pageOffsets[i] = pageOffsets[Math.max(i - 2, 0)] + (viewportWidth + pageSpacing);
                }
            }
            // Runs the page setup again now that pageOffsets exists, since the geometry reads it.
            setCurrentPage(currentPage);
        }
    }

    //region Scroll offset<->page mapping

    @Override
    public final int scrollPositionAt(int scrollX, int scrollY) {
        return getPairStartPage(pageIndexer.getFirstPageOfRow(pageAtPosition(scrollX, scrollY)));
    }

    @Override
    public final int pageAtPosition(int x, int y) {
        // The entry whose range holds the viewport's horizontal center wins. With offsets [0,
        // 1020, 1020, 2040] and width 1000, x = 1020 gives center 1520 and index 2.
        final int scrollCenter = x + viewportWidth / 2;

        int pageRow = pageIndexer.getRowForPage(currentPage);
        final int rowCount = pageOffsets.length;
        for (int row = 0; row < rowCount; row++) {
            // The last entry is returned before its range is checked, so positions past the end
            // map to it.
            if (row == rowCount - 1) {
                // Scrolled past end.
                pageRow = row;
                break;
            }
            if (pageOffsets[row] <= scrollCenter && scrollCenter < pageOffsets[row + 1]) {
                pageRow = row;
                break;
            }
        }
        return getAlignedPage(pageRow);
    }

    //endregion

    //region Zoom and pan

    @Override
    public final boolean fling(int velocityX, int velocityY) {
        if (isDragging) {
            return false;
        }

        // Paging applies when the spread's edge is already showing in the fling direction or the
        // scroll is off its row.
        boolean pageScroll = atStart && velocityX < 0 || atEnd && velocityX > 0 || !scrollable;

        // Allow paging if already scrolled to the end.
        if (pageScroll && snapToPage(false) && Math.abs(velocityX) >= 2000) {
            // Compute paging offsets from the spread start.
            final int pageCount = document.pageCount;
            final int alignedStart = pageAtPosition(savedScrollX, savedScrollY);
            final int startX = pageOffsets[alignedStart];

            final int scrollOffset = (int) Math.signum(ScrollMath.computeFlingDelta(
                    overScroller.getCurrX() - startX,
                    documentView.getResources().getDisplayMetrics().density,
                    velocityX)) * 2 + alignedStart;
            final int targetPage = Math.max(0, Math.min(scrollOffset, pageCount - 1));
            final int scrollX = pageOffsets[targetPage] - documentView.getScrollX();

            overScroller.startScroll(documentView.getScrollX(), documentView.getScrollY(), scrollX,
                    0, 400);
        } else {
            // Otherwise the fling pans within the spread.
            smoothScroller.forceFinished(true);

            // Only fling along an axis on which the zoomed spread exceeds the viewport.
            final int pageRight = (int) (getRowWidth(currentPage) * zoom)
                    + (isSinglePage(currentPage) ? 0 : pageSpacing);
            final int pageBottom = (int) (getRowHeight(currentPage) * zoom);

            // An axis on which the zoomed spread fits the viewport does not pan.
            if (pageRight < viewportWidth) {
                velocityX = 0;
            }
            if (pageBottom < viewportHeight) {
                velocityY = 0;
            }

            // Negated because the offsets give the spread's position, which moves opposite to the
            // scroll.
            smoothScroller.fling(offsetX, offsetY, -velocityX, -velocityY);
        }

        ViewCompat.postInvalidateOnAnimation(documentView);
        return true;
    }

    //endregion

    //region Page scrolling

    @Override
    public final int getPageStart(int pageRow) {
        // Rows are laid out horizontally, so they have no vertical offset.
        return 0;
    }

    @Override
    public final int getPageOffset(int pageRow) {
        return pageOffsets[pageRow];
    }

    @Override
    public final int getMinScroll() {
        // The vertical bounds are zero at all times.
        return 0;
    }

    @Override
    public final int getMaxScroll() {
        final int lastPage = document.pageCount - 1;
        // Offset of the last page's entry; getScrollRange adds one viewport width to it.
        return pageOffsets[lastPage];
    }

    @Override
    public final int getScrollRange() {
        return getMaxScroll() + viewportWidth;
    }

    @Override
    public final int getCurrentScrollX() {
        return Math.max(documentView.getScrollX(), 0);
    }

    //endregion

    //region Touch events

    @Override
    public final void onScrollStart() {
        super.onScrollStart();

        smoothScroller.forceFinished(true);
        // atStart: the spread's left edge is in view. atEnd: its right edge, including the gap, is
        // inside the viewport.
        atStart = offsetX >= 0;
        atEnd = (int) (getRowWidth(currentPage) * zoom) + (isSinglePage(currentPage) ? 0 : pageSpacing)
                + offsetX <= viewportWidth;
    }

    //endregion

    //region Rendering

    @Override
    public final int getOffsetCorrection() {
        final boolean isNonBaseZoom = zoom != baseZoom;

        if (isNonBaseZoom) {
            return -offsetY;
        }
        return 0;
    }

    @Override
    public final int getCurrentOffset() {
        final boolean isNonBaseZoom = zoom != baseZoom;

        // Adds the distance between the zoomed row height and the viewport height: viewport 1000
        // and row 800 give 1600 at zoom 2 and 1120 at zoom 1.1.
        if (isNonBaseZoom) {
            final int marginTop =
                    (int) Math.max(viewportHeight - getRowHeight(currentPage) * zoom, 0.0f);
            final int marginBottom =
                    (int) Math.min(viewportHeight - getRowHeight(currentPage) * zoom, 0.0f);
            return viewportHeight + (marginTop - marginBottom);
        }
        return viewportHeight;
    }

    //endregion

    //region Animation

    @Override
    public final void smoothScrollBy(int scrollX, int scrollY) {
        // Same choice as fling, but the moves run with zero duration.
        final boolean pageScroll = atStart && scrollX < 0 || atEnd && scrollX > 0 || !scrollable;

        // Allow paging if already scrolled to the end.
        if (pageScroll && snapToPage(false)) {
            overScroller.startScroll(documentView.getScrollX(), documentView.getScrollY(), scrollX,
                    scrollY,
                    0);
        } else {
            final int pageRight = (int) (getRowWidth(currentPage) * zoom)
                    + (isSinglePage(currentPage) ? 0 : pageSpacing);
            final int pageBottom = (int) (getRowHeight(currentPage) * zoom);
            if (pageRight < viewportWidth) {
                scrollX = 0;
            }
            if (pageBottom < viewportHeight) {
                scrollY = 0;
            }
            smoothScroller.startScroll(offsetX, offsetY, -scrollX, -scrollY, 0);
        }

        ViewCompat.postInvalidateOnAnimation(documentView);
    }

    //endregion
}
