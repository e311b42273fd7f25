/*
 * Scroll handler for a paged layout where pages sit in side-by-side pairs, each row one view
 * height plus spacing below the one before. pageOffsets holds each page's vertical start and
 * drives hit testing and row jumps. onScrollStart records whether the current row's top or bottom
 * edge is in view; fling and smoothScrollBy then either jump between rows through overScroller or
 * pan inside the zoomed row through smoothScroller.
 */
package app.scroll.spread;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.pspdfkit.internal.views.document.DocumentView;

import app.layout.info.LayoutParams;
import app.scroll.ScrollMath;

public final class PagedScroller extends AbstractScrollHandler {
    /**
     * Vertical start of each page's row; both pages of a pair share one value.
     */
    public final int[] pageOffsets;
    /**
     * Set in onScrollStart to record whether the row's top, or bottom, was in view when the
     * gesture began.
     */
    public boolean atStart = false;
    public boolean atEnd = false;

    public PagedScroller(@NonNull DocumentView documentView, int width, int height, float zoom, float minZoom, int spacing, boolean rightAligned, boolean coverMode, boolean mirrorOnRTL, @NonNull LayoutParams layout) {
        super(documentView, width, height, zoom, minZoom, spacing, rightAligned, coverMode, mirrorOnRTL, layout);

        int pageCount = document.getPageCount();
        pageOffsets = new int[pageCount];

        if (pageCount > 0) {
            pageOffsets[0] = 0;

            if (pageCount > 1) {
                int i = 1;

                // Example with height 1000 and spacing 20: without cover mode five pages get 0,
                // 1020, 1020, 2040, 2040, so page 0 stands alone; with cover mode page 1 also gets
                // 0, giving 0, 0, 1020, 1020, 2040.
                if (coverMode) {
                    pageOffsets[i++] = 0;
                }

                // Pages come in pairs: each page sits one row below the page two positions before it.
                for (; i < pageCount; ++i) {
                    pageOffsets[i] = pageOffsets[Math.max(i - 2, 0)] + height + spacing;
                }
            }

            // An empty document skips this, but getMinScroll and getCurrentOffset still assume at
            // least one page.
            setCurrentPage(currentPage);
        }
    }

    @Override
    public int getCurrentScrollX() {
        // At minimum zoom this is 0; otherwise it is offsetX with its sign flipped.
        return zoom != minZoom ? -offsetX : 0;
    }

    @Override
    public int getOffsetCorrection() {
        return Math.max(view.getScrollY(), 0);
    }

    @Override
    public int getScrollRange() {
        // With d the view width minus the scaled row width minus spacing (spacing only for a
        // two-page row), this equals viewWidth plus the absolute value of d. Example: view 1000,
        // row 600 at zoom 2, spacing 20 gives d = -220 and a range of 1220.
        int range = viewWidth + (zoom != minZoom ? (int)Math.max(viewWidth - getRowWidth(currentPage) * zoom - (isSinglePage(currentPage) ? 0 : spacing), 0) - (int)Math.min(viewWidth - getRowWidth(currentPage) * zoom - (isSinglePage(currentPage) ? 0 : spacing), 0) : 0);

        return range;
    }

    @Override
    public int getMaxScroll() {
        return 0;
    }

    @Override
    public int getCurrentOffset() {
        // The last row's start plus one view height.
        return viewHeight + getMinScroll();
    }

    @Override
    public int getMinScroll() {
        return pageOffsets[document.pageCount - 1];
    }

    @Override
    public int getPageStart(int pageNum) {
        return pageOffsets[pageNum];
    }

    @Override
    public int pageAtPosition(int x, int y) {
        // Probes the vertical middle of the viewport. Because pair members share an offset, the
        // first page's range is empty and a hit lands on the second: offsets 0, 1020, 1020, 2040
        // with atY 1500 give page 2. A position outside every range ends on the last index.
        final int atY = y + viewHeight / 2;

        int pageNum = layout.getPositionForPage(currentPage);
        int count = pageOffsets.length;
        for (int i = 0; i < count; ++i) {
            if (i == count - 1) {
                pageNum = i;
            }
            else {
                if (atY >= pageOffsets[i] && atY < pageOffsets[i + 1]) {
                    pageNum = i;
                    break;
                }
            }
        }

        pageNum = getAlignedPage(pageNum);

        return pageNum;
    }

    @Override
    public int scrollPositionAt(int x, int y) {
        // Converts the hit through the layout's position-to-page mapping, then returns the first
        // page of that pair.
        return getPairStartPage(layout.getPageForPosition(pageAtPosition(x, y)));
    }

    @Override
    public int getPageOffset(int pageNum) {
        return 0;
    }

    @Override
    public int getPageTop(int pageNum) {
        final int pageHeight = getRowHeight(pageNum);
        final int firstPageOnRow = getPairStartPage(currentPage);

        // If the row is taller than the view and the page comes before the current pair, its top
        // is raised by the excess; for example, a 1500-high row in a 1000-high view moves up by
        // 500.
        if (pageNum < firstPageOnRow && firstPageOnRow != -1 && pageHeight > viewHeight) {
            return super.getPageTop(pageNum) - (pageHeight - viewHeight);
        }

        return super.getPageTop(pageNum);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (isDragging) {
            return false;
        }

        // Jumps rows only if the gesture began at the row top and moves up, began at the row
        // bottom and moves down, or the row cannot scroll. It also needs snapToPage(false) to
        // return true and a speed of at least 2000. snapToPage is called only when one of those
        // edge tests holds.
        if ((atStart && velocityY < 0 || atEnd && velocityY > 0 || !scrollable) && snapToPage(false) &&
                Math.abs(velocityY) >= 2000) {
            int pageCount = document.pageCount;
            int scrollToPage;

            scrollToPage = pageAtPosition(savedScrollX, savedScrollY);
            scrollToPage = getPairStartPage(layout.getPageForPosition(scrollToPage));

            final int scrollToPageOffset = pageOffsets[scrollToPage];
            final int distToNextPage = overScroller.getCurrY() - scrollToPageOffset;

            final float flingDistance = ScrollMath.computeFlingDelta(distToNextPage, view.getResources().getDisplayMetrics().density, velocityY);
            // Only the sign of the fling delta matters: the target moves two pages before
            // clamping, so forward from page 3 of 5 gives 5, clamped to 4. The jump is animated
            // over 400 ms.
            final int flingPages = 2 * (int)Math.signum(flingDistance); // consistently scroll 2 pages
            scrollToPage = Math.max(0, Math.min(scrollToPage + flingPages, pageCount - 1));

            int initialY = view.getScrollY();
            int dy = pageOffsets[scrollToPage] - view.getScrollY();

            int duration = 400;
            overScroller.startScroll(view.getScrollX(), initialY, 0, dy, duration);
        }
        else {
            // Otherwise the fling pans within the row. Velocity is dropped on any axis where the
            // scaled row fits the view, and it is negated because offsets move opposite to the
            // scroll.
            smoothScroller.forceFinished(true);

            int realWidth = (int)(getRowWidth(currentPage) * zoom);
            int realHeight = (int)(getRowHeight(currentPage) * zoom);
            int effWidth = realWidth - (isSinglePage(currentPage) ? 0 : spacing);

            if (realHeight < viewHeight) velocityY = 0;
            if (effWidth < viewWidth) velocityX = 0;

            smoothScroller.fling(offsetX, offsetY, -velocityX, -velocityY);
        }

        ViewCompat.postInvalidateOnAnimation(view);
        return true;
    }

    @Override
    public void smoothScrollBy(int dx, int dy) {
        // Uses the same edge test as fling but without the speed threshold. The overScroller move
        // has duration 0, so it completes on the scroller's next update.
        if ((atStart && dy < 0 || atEnd && dy > 0 || !scrollable) && snapToPage(false)) {
            overScroller.startScroll(view.getScrollX(), view.getScrollY(), dx, dy, 0);
        }
        else {
            int realWidth = (int)(getRowWidth(currentPage) * zoom);
            int realHeight = (int)(getRowHeight(currentPage) * zoom);
            int effWidth = realWidth - (isSinglePage(currentPage) ? 0 : spacing);

            // As in fling, an axis is frozen when the scaled row fits the view along it.
            if (realHeight < viewHeight) dy = 0;
            if (effWidth < viewWidth) dx = 0;

            smoothScroller.startScroll(offsetX, offsetY, -dx, -dy, 0);
        }

        ViewCompat.postInvalidateOnAnimation(view);
    }

    @Override
    public void onScrollStart() {
        super.onScrollStart();

        smoothScroller.forceFinished(true);
        // atEnd holds when row height times zoom plus offsetY fits the view: a row of 800 at zoom
        // 1.5 with offsetY -200 gives 1000, which counts as at end in a 1000-high view.
        atStart = offsetY >= 0;
        atEnd = (int)(getRowHeight(currentPage) * zoom) + offsetY <= viewHeight;
    }
}
