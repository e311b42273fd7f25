/*
 * Handles paging and zooming for a layout that groups pages into pairs shown side by side. Two
 * scrollers share the work: overScroller moves the document view's scroll position between rows,
 * and smoothScroller moves offsetX/offsetY, which place the current spread inside the viewport
 * while zoomed. Only currentPage and its paired page are sized with zoom; every other page uses
 * baseZoom, so the geometry methods all depend on isPageVisible. Each frame, computeScroll first
 * advances the row scroll, then updates currentPage once the scroll sits exactly on a row, then
 * pans within the spread and relays out the visible page views. Gestures only set flags
 * (isDragging, isPinching, settling, pendingPageChange) that computeScroll and updateScrollState
 * act on later.
 */
package app.scroll.spread;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.utils.Size;

import app.layout.info.LayoutParams;

import app.scroll.util.DocumentZoomAnimator;
import app.scroll.util.EdgeScroller;
import app.scroll.util.PendingScroll;

import app.annotation.layout.BitmapUtils;
import app.annotation.layout.MatrixMath;

import app.annotations.touch.PageView2;

import app.geometry.points.MatrixPoints;

import app.instant.AssetLoadStateSource;

import app.layout.FacingPagesLayout;

public abstract class AbstractScrollHandler extends FacingPagesLayout {

    /**
     * Animates offsetX/offsetY, panning the current spread inside the viewport; computeScroll
     * clamps its position unless a pinch is running.
     */
    public final EdgeScroller smoothScroller;
    /**
     * Animates the document view's scroll position between row offsets; computeScroll clamps each
     * step to the scroll range.
     */
    public final OverScroller overScroller;

    public final DocumentZoomAnimator zoomController;

    /**
     * Touch-down point in page coordinates; onScale measures its pan from the distance between
     * this point and the scale focus.
     */
    public final PointF touchStart = new PointF();
    public final PointF scaleFocus = new PointF();
    /**
     * Reused matrix, refilled for currentPage by onTouchDown and onScale before points are
     * transformed with it.
     */
    public final Matrix pageMatrix = new Matrix();

    // Offset of the current page's top left corner in the viewport.
    public int offsetX;
    public int offsetY;

    /**
     * currentPage and getPairedPage(currentPage) are the only pages drawn at zoom; setCurrentPage
     * keeps the offsets consistent when it changes.
     */
    public int currentPage = 0;

    // Current zoom level.
    public float zoom = baseZoom;

    // Whether the scroll position is aligned to the current page.
    public boolean scrollable = true;

    /**
     * Set on touch down and cleared when a scroll gesture starts; the subclass's fling returns
     * false while it is set.
     */
    public boolean isDragging;
    /**
     * Mirrors zoomController.running and is cleared when a scroll gesture ends.
     */
    public boolean isPinching = false;
    /**
     * Asks computeScroll to recompute currentPage with getNearestPage once no pinch is running.
     */
    public boolean pendingPageChange = false;

    // Scroll position at the start of a scroll gesture.
    public int savedScrollX;
    /**
     * Recorded in onScrollStart; the subclass's fling looks up the spread the gesture began on
     * from these values.
     */
    public int savedScrollY;

    public AbstractScrollHandler(DocumentView documentView, int viewportWidth, int viewportHeight,
                                float minZoom, float maxZoom, int pageSpacing,
                                boolean leadingOption, boolean pairFirstPage,
                                boolean trailingOption, LayoutParams layoutConfig) {
        super(documentView, viewportWidth, viewportHeight, minZoom, maxZoom, pageSpacing,
                leadingOption, pairFirstPage, trailingOption, layoutConfig);

        final Context context = documentView.getContext();

        overScroller = new OverScroller(context);
        smoothScroller = new EdgeScroller(context);

        zoomController = new DocumentZoomAnimator(documentView, this);

        // Center the current page in the viewport.
        final int layoutMode = AssetLoadStateSource.getLayoutMode(
                getPageLayout(getAlignedPage(layoutConfig.getRowForPage(currentPage))));
        if (layoutMode != 0) {
            // Row layouts other than mode 0 center a single page. Mode 0 centers the whole row
            // including the gap between its pages: viewport 1000, row 800, spacing 20 gives (1000
            // - 800 - 20) / 2 = 90.
            offsetX = Math.max((viewportWidth - getPageWidth(currentPage)) / 2, 0);
        } else {
            offsetX = (int) Math.max(
                    (viewportWidth - getRowWidth(currentPage) * 1.0f - this.pageSpacing) / 2.0f,
                    0.0f);
        }

        final int pageHeight = (int) (getRowHeight(currentPage) * 1.0f);
        // Half the difference between row and page height, so a page shorter than its row sits
        // vertically centered within it.
        final int pageTop = (pageHeight - getPageHeight(currentPage)) / 2;

        // Centers the row, then adds the in-row shift: viewport 1200, row 1000, page 800 gives 100
        // + 100 = 200. Both offsets are clamped at 0, so content larger than the viewport starts
        // at its top left.
        offsetY = Math.max(0, (viewportHeight - pageHeight) / 2) + pageTop;
    }

    //region Scroll offset<->page mapping

    @Override
    public final int getCurrentPage() {
        return currentPage;
    }

    @Override
    public final void scrollToPageIndex(int pageIndex) {
        final int pageOffset = Math.abs(pageIndex - currentPage);
        // Targets within four pages of the current one animate for 400 ms; farther targets jump
        // with zero duration.
        goToPage(pageIndex, pageOffset <= 4);
    }

    //endregion

    //region Zoom and pan

    @Override
    public final void zoomToPageRect(RectF rect, int pageIndex, long durationMs) {
        zoomToRectInternal(rect, pageIndex, durationMs, true);
    }

    @Override
    public final void zoomToRect(RectF rectF) {
        // Uses the current page, applies instantly and skips fitting the rect into the zoomed
        // content bounds.
        zoomToRectInternal(rectF, currentPage, 0L, false);
    }

    @Override
    public final void scheduleScroll(final PendingScroll pendingScroll) {
        // Jumps to the target page without animation; the queued runnable later calls
        // onPendingScrollDone, which applies the requested zoom.
        this.pendingScroll = pendingScroll;
        goToPage(pendingScroll.page, false);

        final Runnable onScrollFinished = () -> onPendingScrollDone(pendingScroll);
        pendingActions.add(onScrollFinished);
    }

    @Override
    public void onScrollStart() {
        isDragging = false;
        // While settling, computeScroll recomputes currentPage from getNearestPage on every frame.
        settling = true;

        // Save the scroll position so fling() can compute the snap offset from it.
        overScroller.forceFinished(true);
        savedScrollX = documentView.getScrollX();
        savedScrollY = documentView.getScrollY();
    }

    @Override
    public final void onScrollEnd() {
        isPinching = false;
        pendingPageChange = true;

        onGestureFinished();
    }

    @Override
    public final boolean isPinching() {
        return isPinching;
    }

    @Override
    public final void onZoomStateChanged(boolean isRunning) {
        // Reads the animator's running flag instead of the argument; a finished zoom then ends
        // settling and requests a page update, like the end of a scroll.
        isPinching = zoomController.running;
        if (!isRunning) {
            settling = false;
            pendingPageChange = true;

            onGestureFinished();
        }
    }

    @Override
    public final void updateScrollState() {
        // computeScroll advances all animations first; snapToPage(false) only reports whether the
        // spread is already centered or clamped and starts nothing.
        final boolean isScrolling = computeScroll();
        final boolean isUnsnapped = !snapToPage(false);

        if ((!isScrolling || isUnsnapped) && !isPinching) {
            if (settling) {
                // During a settling gesture the viewport is not realigned; onScrollEnd or
                // onZoomStateChanged finishes that gesture first.
                return;
            }

            // Align the viewport to the page at the current scroll position.
            final int position = pageAtPosition(documentView.getScrollX(), documentView.getScrollY());
            // Animates the scroll toward the row under the viewport; isPinching is false here, so
            // the following snap is animated as well.
            scrollable = scrollToPageOffset(getAlignedPage(position), true);

            snapToPage(!isPinching);
        }
    }

    @Override
    public final boolean computeScroll() {
        // Outside a pinch, or once a pinch has ended with a page change pending, settling keeps
        // currentPage on the nearest page of the pair.
        if ((!isPinching || pendingPageChange) && settling) {
            pendingPageChange = false;
            currentPage = getNearestPage();
        }

        // 1. Page scroll takes precedence over the other scrolls.
        if (overScroller.computeScrollOffset()) {
            // X is clamped to [0, getMaxScroll()] and Y to [0, getMinScroll()]; returning true
            // tells the caller another frame is needed.
            final int scrollX = Math.max(0, Math.min(overScroller.getCurrX(), getMaxScroll()));
            final int scrollY = Math.max(0, Math.min(overScroller.getCurrY(), getMinScroll()));

            documentView.scrollTo(scrollX, scrollY);
            documentView.g(scrollPositionAt(scrollX, scrollY));

            return true;
        }

        // 2. Update the current page once the scroll position is aligned to a page.
        final int position = scrollPositionAt(documentView.getScrollX(), documentView.getScrollY());
        // position is the pair's start page at this scroll; isSamePair covers currentPage being
        // the second page of that pair, which must not trigger a page change.
        final int newRow = getAlignedPage(pageIndexer.getRowForPage(position));
        final int newPage = getPairedPage(position);
        final boolean isSamePage = currentPage == position;
        final boolean isSamePair = currentPage == newPage && newPage != -1;
        scrollable = scrollToPageOffset(newRow, false);

        // A page change happens only when the scroll sits exactly on a row and currentPage lies
        // outside the pair there; setCurrentPage then resets the zoom.
        if (scrollable && !isSamePage && !isSamePair) {
            // Update the current page from the scroll position.
            setCurrentPage(position);
            documentView.o();
            ViewCompat.postInvalidateOnAnimation(documentView);
            return false;
        }

        documentView.o();

        // 3. Scroll within the zoomed spread while aligned to a page.
        if (smoothScroller.computeScrollOffset() && scrollable) {
            // During a pinch onScale drives the scroller with zero-duration scrolls, so its
            // position is used unclamped.
            if (isPinching) {
                offsetX = smoothScroller.getCurrX();
                offsetY = smoothScroller.getCurrY();

            } else {
                // Offsets are limited so the zoomed spread covers the viewport, or stays inside it
                // when smaller. Viewport 1000, row 800, spacing 20: at zoom 2 the range is [-620,
                // 0]; at zoom 1 it is [0, 180].
                final int marginLeft =
                        (int) Math.min(viewportWidth - getRowWidth(currentPage) * zoom - (
                                isSinglePage(
                                currentPage)
                                        ? 0 : pageSpacing),
                                0.0f);
                final int marginRight =
                        (int) Math.max(viewportWidth - getRowWidth(currentPage) * zoom - (
                                !isSinglePage(
                                currentPage)
                                        ? pageSpacing : 0),
                                0.0f);

                offsetX = Math.max(marginLeft, Math.min(smoothScroller.getCurrX(), marginRight));

                final int marginTop = (int) Math.min(viewportHeight - getRowHeight(currentPage)
                        * zoom, 0.0f);
                final int marginBottom = (int) Math.max(viewportHeight - getRowHeight(currentPage)
                        * zoom, 0.0f);
                offsetY = Math.max(marginTop, Math.min(smoothScroller.getCurrY(), marginBottom));

            }

            // Relayout zoomed pages.
            final PageView2 pageView = documentView.b(currentPage);
            if (pageView != null) {
                layoutPage(pageView);
            }
            final PageView2 pairView = documentView.b(
                    getPairedPage(currentPage));
            if (pairView != null) {
                layoutPage(pairView);
            }

            return true;
        }

        // Use nearest page as a final fallback.
        if (!isPinching && pendingPageChange) {
            pendingPageChange = false;
            currentPage = getNearestPage();
        }

        return false;
    }

    public final int getNearestPage() {
        // Without a pair, or near base zoom, the pair's start page is used.
        int startPage = getPairStartPage(currentPage);

        // When zoomed in, pick the page of the pair that covers the viewport's center.
        final int nextPage = getPairedPage(startPage);
        if (nextPage != -1 && zoom > baseZoom + 0.01f) {
            // Picks the page under the viewport's horizontal center. Viewport 1000, offsetX -300,
            // start page 900 wide: 900 > 500 + 300, so the start page. With offsetX 100 and width
            // 300: 400 < 500, so the next page.
            if (offsetX > 0) {
                if (getPageWidth(startPage) + offsetX > viewportWidth / 2) {
                    return startPage;
                }
            } else {
                if (getPageWidth(startPage) > viewportWidth / 2 + -offsetX) {
                    return startPage;
                }
            }
            return nextPage;
        }
        return startPage;
    }

    @Override
    public final void zoomToPointDelayed(int pointX, int pointY, int pageIndex,
                                           float zoom, long durationMs, long startDelay) {

        // When the page is already visible there is nothing to scroll to, so the zoom starts at
        // once; otherwise the view jumps to the page and the given delay is kept.
        if (!isPageVisible(pageIndex)) {
            goToPage(pageIndex, false);
        } else {
            startDelay = 0L;
        }

        // Start zoom after a short delay to allow the scroll animation to finish.
        final Runnable scaleAction = () -> animateToPoint(pointX, pointY, pageIndex, zoom,
                durationMs);

        documentView.postDelayed(scaleAction, startDelay);
    }

    @Override
    public final void zoomToRectDelayed(RectF bounds, int pageIndex, long durationMs) {
        final int nextPage = getPairedPage(currentPage);
        // No page change is needed when the target page is either page of the current pair; only
        // then is the 500 ms delay skipped.
        final boolean paged = currentPage == pageIndex || pageIndex == nextPage;
        if (!paged) {
            goToPage(pageIndex, false);
        }

        // Start zoom after a short delay to allow the scroll animation to finish.
        final long delay = paged ? 0L : 500L;

        final Runnable scaleAction = () -> zoomToRectWithMatrix(bounds, pageIndex, durationMs);

        documentView.postDelayed(scaleAction, delay);
    }

    @Override
    public final void zoomToPoint(int pointX, int pointY, int pageIndex, float zoom, long durationMs) {
        // The zoom argument is a factor applied to the current zoom; the 500 ms delay only applies
        // if the page has to be brought into view.
        zoomToPointDelayed(pointX, pointY, pageIndex, this.zoom * zoom, durationMs, 500L);
    }

    @Override
    public final void goToPage(int pageIndex, boolean smooth) {
        // Runs first so the geometry below already reflects the new page and any zoom reset.
        setCurrentPage(pageIndex);
        final int pageRow = pageIndexer.getRowForPage(pageIndex);
        final int alignedRow = getAlignedPage(pageRow);
        final boolean isAligned = scrollToPageOffset(alignedRow, false);

        if (isAligned) {
            // Already on the row, so only the spread's offsets need centering.
            snapToPage(true);
        } else {
            // Starts from the scroller's own last position, not the view's scroll, and targets the
            // row offset clamped to the scroll range; a zero duration still ends the move through
            // computeScroll.
            final int startX = overScroller.getCurrX();
            final int startY = overScroller.getCurrY();

            final int finalX = Math.max(0, Math.min(getPageOffset(alignedRow), getMaxScroll()));
            final int finalY = Math.max(0, Math.min(getPageStart(alignedRow), getMinScroll()));

            final int deltaX = finalX - startX;
            final int deltaY = finalY - startY;
            overScroller.startScroll(startX, startY, deltaX, deltaY, smooth ? 400 : 0);
            ViewCompat.postInvalidateOnAnimation(documentView);
        }
    }

    @Override
    public final void centerOnPoint(int x, int y, int durationMs) {
        // Moves the spread by the vector that brings (x, y) to the viewport center: viewport
        // 1000x800 and point (700, 300) give a shift of (-200, 100).
        smoothScroller.startScroll(offsetX, offsetY, viewportWidth / 2 - x,
                viewportHeight / 2 - y, durationMs);
        ViewCompat.postInvalidateOnAnimation(documentView);
    }

    @Override
    public final void zoomToRectFit(RectF bounds, int pageIndex, long durationMs, boolean forceZoom) {
        final RectF rect = new RectF(bounds);

        final Matrix matrix = getPageMatrix(pageIndex, null);
        // Converts the page-space rect into view coordinates so it can be compared with the page
        // rect.
        matrix.mapRect(rect);

        final RectF pageSize = getPageRect(pageIndex);

        if (!forceZoom && isPageVisible(pageIndex) && pageSize.contains(rect)) {
            // Do not zoom in if we're already on the right page and we don't need to fit anything.
            return;
        }

        // Ratios above 1 mean the rect is smaller than the page; fitZoom is the zoom at which the
        // rect fits on both axes, capped at the page's current zoom.
        final float widthZoom = pageSize.width() / rect.width();
        final float heightZoom = pageSize.height() / rect.height();

        final float pageZoom = getPageZoom(pageIndex);
        final float fitZoom = Math.min(pageZoom, Math.min(widthZoom * pageZoom, heightZoom * pageZoom));
        // Clamped to the larger of minZoom and baseZoom at the low end and to maxZoom at the high
        // end; a rect twice the page width at zoom 1 gives 0.5, raised to the lower limit.
        final float finalZoom = Math.max(Math.max(minZoom, baseZoom), Math.min(fitZoom, maxZoom));

        zoomToPointDelayed((int) bounds.centerX(), (int) bounds.centerY(), pageIndex, finalZoom,
                durationMs, 100L);
    }

    /**
     * Shifts a rectangle so that it stays within the zoomed current spread.
     *
     * @param rect The rectangle.
     * @return The adjusted rectangle.
     */
    @Override
    public final RectF clampRectToBounds(RectF rect) {
        final RectF clampedRect = new RectF(rect);

        final int pageIndex = currentPage;
        // Zoomed size of the current spread, used as the area the rect must stay within.
        final int pageBottom = (int) (getRowHeight(pageIndex) * zoom);
        final int pageRight = (int) (getRowWidth(pageIndex) * zoom);
        final float offsetY;
        // On an axis where the spread is smaller than the rect, the rect's top becomes -(excess /
        // 2), which centers the content inside it.
        if (pageBottom < rect.height()) {
            offsetY = -(clampedRect.top + (int) (rect.height() - pageBottom) / 2);
        } else {
            // Otherwise the rect is shifted up by how far its bottom passes the spread, but never
            // past 0: spread 1600, rect 1200..2000 moves by 400 to 800..1600.
            offsetY = -Math.min(clampedRect.top, Math.max(rect.bottom - pageBottom, 0.0f));
        }

        final float offsetX;
        if (pageRight < rect.width()) {
            offsetX = -(clampedRect.left + (int) (rect.width() - pageRight) / 2);
        } else {
            offsetX = -Math.min(clampedRect.left, Math.max(rect.right - pageRight, 0.0f));
        }

        clampedRect.top += offsetY;
        clampedRect.bottom += offsetY;
        clampedRect.left += offsetX;
        clampedRect.right += offsetX;

        return clampedRect;
    }

    @Override
    public final int getPageHeight(int pageIndex) {
        final Size pageSize = pageSizes.get(pageIndex);
        // Only visible pages use zoom; the rest are measured at baseZoom.
        return (int) (pageSize.height * (isPageVisible(pageIndex) ? zoom : baseZoom));
    }

    /**
     * Zooms to a point on a page and places it in the center of the screen.
     *
     * @param pointX     The x coordinate on the page.
     * @param pointY     The y coordinate on the page.
     * @param pageIndex  The page index.
     * @param endZoom    The target zoom.
     * @param durationMs The animation duration.
     */
    public final void animateToPoint(int pointX, int pointY, int pageIndex, float endZoom,
                                     long durationMs) {
        final PointF point = new PointF(pointX, pointY);
        // The point is mapped from page coordinates into view coordinates before the target rect
        // is built around it.
        MatrixMath.mapPoint(point, getPageMatrix(pageIndex, null));

        // The rect covers the area that will fill the viewport at endZoom: zoom 1, endZoom 2 and a
        // 1000x800 viewport give a 500x400 rect centered on the point.
        final float scale = endZoom / zoom;
        final int visibleWidth = (int) (viewportWidth / scale);
        final int visibleHeight = (int) (viewportHeight / scale);
        final float halfWidth = visibleWidth / 2;
        final float halfHeight = visibleHeight / 2;

        zoomToRectInternal(new RectF(point.x - halfWidth, point.y - halfHeight,
                point.x + halfWidth, point.y + halfHeight), pageIndex, durationMs, true);
    }

    /**
     * Handles a double tap: zooms into the tapped page content, or toggles between base zoom and
     * a zoomed-in level.
     *
     * @param x The x screen coordinate.
     * @param y The y screen coordinate.
     * @return True if an animation has started, or false.
     */
    @Override
    public final boolean handleTap(int x, int y) {
        // Taps are ignored while the scroll is not exactly on a row.
        if (!scrollable) {
            return false;
        }

        settling = false;

        // Handle tap on currently visible pages.
        final int pairedPage = getPairedPage(currentPage);

        // At base zoom a tap on page content zooms to fit that content, trying the current page
        // first and then its pair.
        if (zoom == baseZoom) {
            if (handleTouchOnPage(currentPage, x, y)) {
                return true;
            }
            if (pairedPage != -1) {
                if (handleTouchOnPage(pairedPage, x, y)) {
                    return true;
                }
            }
        }

        if (zoom != baseZoom) {
            // Zoom back out to the base zoom.
            final float contentWidth = getRowWidth(currentPage) + (
                    !isSinglePage(currentPage) ?
                            pageSpacing : 0);
            final float contentHeight = getRowHeight(currentPage);
            final int scrollX = offsetX;
            final int scrollY = offsetY;

            final float borderStart = (viewportWidth - contentWidth) / 2.0f;
            final float borderTop = (viewportHeight - contentHeight) / 2.0f;

            final int startX = DocumentZoomAnimator.intersect((int) borderStart,
                    (int) (borderStart + contentWidth), scrollX,
                    (int) (contentWidth * zoom + scrollX));
            final int startY = DocumentZoomAnimator.intersect((int) borderTop,
                    (int) (borderTop + contentHeight), scrollY,
                    (int) (zoom * contentHeight + scrollY));

            zoomController.startAnimation(startX,
                    contentHeight > viewportHeight ? (float) y : startY, zoom, baseZoom);
        } else {
            // Zoom in around the tapped point, bounded by the zoomed page edges.
            final float scrollTargetValue = zoom * 2.5f;
            final float scale = scrollTargetValue / (scrollTargetValue - 1.0f);
            final int startScrollLeft = (int) (offsetX * scale);
            final int startScrollRight = viewportWidth - startScrollLeft;
            final int endX;
            if (startScrollLeft < startScrollRight) {
                endX = Math.max(startScrollLeft, Math.min(x, startScrollRight));
            } else {
                endX = viewportWidth / 2;
            }

            final int startScrollTop = (int) (offsetY * scale);
            final int startScrollBottom = viewportHeight - startScrollTop;
            final int endY;
            if (startScrollTop < startScrollBottom) {
                endY = Math.max(startScrollTop, Math.min(y, startScrollBottom));
            } else {
                endY = viewportHeight / 2;
            }

            zoomController.startAnimation(endX, endY, zoom, scrollTargetValue);
        }

        return true;
    }

    /**
     * Zooms into the content of a page if the event is inside the page's content bounds.
     *
     * @param pageIndex The page.
     * @param x The x screen coordinate.
     * @param y The y screen coordinate.
     * @return True if the event happened on the page content and zooming has started, or false.
     */
    public final boolean handleTouchOnPage(final int pageIndex, final int x, final int y) {
        final PageView2 pageView = documentView.b(pageIndex);
        if (pageView == null) {
            return false;
        }

        // The tap is converted to page-local coordinates; a null result means the tap missed the
        // page content.
        final RectF bounds = pageView.getContentBounds(documentView.getScrollX() + x - getPageLeft(
                pageIndex), documentView.getScrollY() + y - getPageTop(pageIndex));
        if (bounds != null) {
            final int pageRow = pageIndexer.getRowForPage(pageIndex);
            final boolean isTrailingPage = getPageLayout(pageRow) == 2;

            // Position of the page relative to its row, in the viewport.
            final int startX = getPageLeft(pageIndex) - getPageOffset(pageRow)
                    - (isTrailingPage ? pageSpacing : 0);
            final int startY = getPageTop(pageIndex) - getPageStart(pageRow);
            final int pageStartX = (int) bounds.left
                    + startX;
            final int pageEndX = (int) bounds.right + startX;
            final int clampedLeft = DocumentZoomAnimator.intersect(pageStartX, pageEndX, 0,
                    viewportWidth);

            final int clampedTop = DocumentZoomAnimator.intersect((int) bounds.top + startY,
                    (int) bounds.bottom + startY, 0, viewportHeight);

            // Zoom at which the content width fills the viewport width: zoom 1, viewport 1000 and
            // content 400 wide give 2.5.
            final float targetZoom = zoom * viewportWidth / bounds.width();
            final float finalX = clampedLeft + (isTrailingPage ? pageSpacing / targetZoom : 0.0f);
            zoomController.startAnimation(finalX, clampedTop, zoom, targetZoom);
            return true;
        }

        return false;
    }

    @Override
    public final boolean onTouchDown(float x, float y) {
        isDragging = true;
        // The gesture is handled only when the scroll sits exactly on the current row; otherwise
        // false is returned.
        scrollable = scrollToPageOffset(getAlignedPage(pageIndexer.getRowForPage(currentPage)), false);

        // Stored in page coordinates so onScale can measure the pinch movement from it.
        touchStart.set(x, y);
        documentView.a(currentPage, pageMatrix);
        MatrixPoints.transform(pageMatrix, touchStart);
        return scrollable;
    }

    /**
     * Returns true only when the view's scroll equals the row's offsets exactly; otherwise it
     * returns false and, when smooth, also starts a 400 ms scroll to the row. Callers pass an
     * aligned row value.
     */
    public final boolean scrollToPageOffset(int pageIndex, boolean smooth) {
        final int dstX = getPageOffset(pageIndex) - documentView.getScrollX();
        final int dstY = getPageStart(pageIndex) - documentView.getScrollY();
        if (dstX == 0 && dstY == 0) {
            return true;
        }

        if (smooth) {
            overScroller.startScroll(documentView.getScrollX(), documentView.getScrollY(), dstX,
                    dstY, 400);
            ViewCompat.postInvalidateOnAnimation(documentView);
        }
        return false;
    }

    public final boolean snapToPage(boolean smooth) {
        final int startX = offsetX;
        final int startY = offsetY;

        // The gap between the two pages counts toward the spread width only for pairs.
        final int paddingWidth = !isSinglePage(currentPage) ? pageSpacing : 0;
        final int width = (int) (getRowWidth(currentPage) * zoom) + paddingWidth;
        final int height = (int) (getRowHeight(currentPage) * zoom);

        final int finalX;
        final int finalY;

        // On each axis a spread that fits the viewport is centered; a larger one keeps its current
        // offset.
        if (width <= viewportWidth) {
            finalX = (viewportWidth - width) / 2;
        } else {
            finalX = startX;
        }

        if (height <= viewportHeight) {
            finalY = (viewportHeight - height) / 2;
        } else {
            finalY = startY;
        }

        // More than 0.01 below baseZoom counts as too small; with smooth, a tap at the center
        // takes handleTap's zoom-out branch back to baseZoom. Either way false is returned.
        if (zoom + 0.01f < baseZoom) {
            if (smooth) {
                handleTap(viewportWidth / 2, viewportHeight / 2);
            }
            return false;
        }

        // True only when the spread is already in place; otherwise a 400 ms pan starts when
        // smooth, and false is returned.
        if (startX == finalX && startY == finalY) {
            return true;
        }

        if (smooth) {
            smoothScroller.startScroll(startX, startY, finalX - startX, finalY - startY, 400);
            ViewCompat.postInvalidateOnAnimation(documentView);
        }
        return false;
    }

    @Override
    public final boolean onScale(float scale, float centerX, float centerY) {
        // The zoom is clamped to [minZoom, maxZoom]; a step that does not change it (for example
        // at maxZoom) does nothing else.
        final float newZoom = Math.max(minZoom, Math.min(scale * zoom, maxZoom));
        if (newZoom == zoom) {
            return true;
        }
        zoom = newZoom;

        scaleFocus.set(centerX, centerY);
        documentView.a(currentPage, pageMatrix);
        MatrixPoints.transform(pageMatrix, scaleFocus);

        // The pan is the focus's movement from the touch-down point in page coordinates, converted
        // back with pageMatrix, with the Y sign inverted.
        final int scrollX = (int) MatrixMath.scaleValue(scaleFocus.x - touchStart.x, pageMatrix);
        final int scrollY = (int) -MatrixMath.scaleValue(scaleFocus.y - touchStart.y, pageMatrix);

        final PageView2 currentPageView = documentView.b(currentPage);
        if (currentPageView != null) {
            measurePage(currentPageView);
            layoutPage(currentPageView);
            ViewCompat.postInvalidateOnAnimation(documentView);
        }

        final PageView2 siblingPageView = documentView.b(
                getPairedPage(currentPage));
        if (siblingPageView != null) {
            measurePage(siblingPageView);
            layoutPage(siblingPageView);
            ViewCompat.postInvalidateOnAnimation(documentView);
        }

        final int duration = 0;
        // A zero-duration scroll hands the new offsets to computeScroll, which reads them
        // unclamped while isPinching is set.
        smoothScroller.startScroll(offsetX, offsetY, scrollX, scrollY, duration);
        return true;
    }

    /**
     * Zooms to a rectangular area described in the local page coordinate system.
     *
     * @param bounds The rect in page coordinates.
     * @param pageIndex The page.
     * @param durationMs The animation duration.
     */
    public final void zoomToRectWithMatrix(RectF bounds, int pageIndex, long durationMs) {
        final RectF rect = new RectF();

        final Matrix matrix = getPageMatrix(pageIndex, null);
        rect.set(bounds);
        // Page coordinates are mapped into view coordinates, and the rect is then fitted into the
        // zoomed content.
        matrix.mapRect(rect);

        zoomToRectInternal(rect, pageIndex, durationMs, true);
    }

    /**
     * Zooms so that a rect, given relative to the page in view coordinates, fills the viewport.
     *
     * @param bounds   The rect; it is modified.
     * @param pageIndex The page index.
     * @param durationMs The duration.
     * @param scroll If true, the rect is fitted inside the zoomed content bounds.
     */
    public final void zoomToRectInternal(RectF bounds, int pageIndex, long durationMs, boolean scroll) {
        final int pageRow = pageIndexer.getRowForPage(pageIndex);
        final RectF targetBounds = new RectF(0, 0, viewportWidth, viewportHeight);
        // Page position within its row; the rect is shifted by it so it is relative to the whole
        // spread.
        final int startX = getPageLeft(pageIndex) - getPageOffset(pageRow);
        final int startY = getPageTop(pageIndex) - getPageStart(pageRow);

        final RectF destRect = bounds;
        destRect.offset(startX, startY);
        if (scroll) {
            // Bound the rect in the current zoom range.
            final int scrollX = Math.min(offsetX, 0);
            final int scrollY = Math.min(offsetY, 0);
            final int scrollRight = (int) Math.max(getRowWidth(pageIndex) * zoom, viewportWidth);
            final int scrollBottom = (int) Math.max(getRowHeight(pageIndex) * zoom, viewportHeight);
            BitmapUtils.fitInside(destRect, new RectF(scrollX, scrollY, scrollRight, scrollBottom));
        }
        zoomController.zoomToRect(targetBounds, destRect, zoom, durationMs);
    }

    public final void onPendingScrollDone(PendingScroll pendingScroll) {
        // Nothing needs zooming when the request is for base zoom; the rect is in page
        // coordinates, so its center is mapped first.
        if (pendingScroll.zoom != baseZoom) {
            final RectF rect = pendingScroll.rect;
            final PointF center = new PointF(rect.centerX(), rect.centerY());
            MatrixMath.mapPoint(center, getPageMatrix(pendingScroll.page, null));

            final float targetZoom = pendingScroll.zoom;
            final int visibleHeight = (int) (viewportHeight / targetZoom);
            final float halfWidth = (int) (viewportWidth / targetZoom) / 2;
            final float halfHeight = visibleHeight / 2;
            // The rect for the target zoom is clamped to the spread and applied instantly to the
            // current page.
            zoomToRectInternal(clampRectToBounds(new RectF(center.x - halfWidth,
                    center.y - halfHeight, center.x + halfWidth, center.y + halfHeight)),
                    currentPage, 0L, false);
        }
        // A later scheduleScroll may have replaced the pending scroll; only the request that is
        // still current is cleared.
        if (this.pendingScroll == pendingScroll) {
            this.pendingScroll = null;
            documentView.s();
        }
    }

    @Override
    public final int getPageLeft(int pageIndex) {
        final int pageRow = pageIndexer.getRowForPage(pageIndex);
        final boolean isVisible = isPageVisible(pageIndex);

        final int pageLayout = AssetLoadStateSource.getLayoutMode(getPageLayout(pageRow));
        final int pageStart;
        // Row layout mode 0 places the row: visible pages use offsetX, others are centered at
        // baseZoom including the page gap.
        if (pageLayout != 0) {
            if (pageLayout != 1) {
                // Other modes place a single page, at offsetX when visible or centered otherwise.
                pageStart = isVisible
                        ? offsetX : Math.max((viewportWidth - getPageWidth(pageIndex)) / 2, 0);
            } else {
                // Placed right of the page in the previous row.
                final int row = pageRow - 1;
                final int alignedLeft = pageIndexer.getFirstPageOfRow(row);
                final int alignedStart = getPageLeft(alignedLeft) - getPageOffset(row);
                pageStart = getPageWidth(alignedLeft) + alignedStart + pageSpacing;
            }
        } else {
            pageStart = isVisible ? offsetX : (int) Math.max(
                    (viewportWidth - getRowWidth(pageIndex) * baseZoom - pageSpacing) / 2.0f, 0.0f);
        }

        return getPageOffset(pageRow) + pageStart;
    }

    public final int getPageWidth(int pageIndex) {
        final boolean isVisible = isPageVisible(pageIndex);
        final Size pageSize = pageSizes.get(pageIndex);

        return (int) (pageSize.width * (isVisible ? zoom : baseZoom));
    }

    @Override
    public int getPageTop(int pageIndex) {
        final int pageRow = pageIndexer.getRowForPage(pageIndex);
        final boolean isVisible = isPageVisible(pageIndex);
        // The row height is scaled like the page, and the page is centered within its row.
        final int rowHeight = (int) (getRowHeight(pageIndex) * (isVisible ? zoom : baseZoom));
        final int pageTop = (rowHeight - getPageHeight(pageIndex)) / 2;

        final int defaultTops = Math.max(0, (viewportHeight - rowHeight) / 2);
        // Visible pages follow offsetY; others sit in a row centered in the viewport, or at the
        // top when the row is taller.
        final int rowTop = (isVisible ? offsetY : defaultTops) + pageTop;

        return getPageStart(pageRow) + rowTop;
    }

    public final boolean isPageVisible(int pageIndex) {
        // A missing pair (-1) never matches a valid page index.
        return pageIndex == currentPage || pageIndex == getPairedPage(currentPage);
    }

    @Override
    public final Size getPageSize(int pageIndex) {
        return pageSizes.get(pageIndex);
    }

    @Override
    public final float getPageZoom(int pageIndex) {
        return isPageVisible(pageIndex) ? zoom : baseZoom;
    }

    public final void setCurrentPage(int pageIndex) {
        // Moving outside the visible pair resets zoom and recomputes the offsets. currentPage
        // still holds the old page at this point, so the new page's geometry is computed through
        // the base-zoom branches.
        final boolean zoomReset = !isPageVisible(pageIndex);
        if (zoomReset) {
            zoom = baseZoom;
            final int pageRow = pageIndexer.getRowForPage(pageIndex);
            final int pageRow2 = getAlignedPage(pageRow);
            final int leftPage = pageIndexer.getFirstPageOfRow(pageRow2);

            // Use the taller page of the pair as the vertical reference.
            int pageReference = getPairStartPage(pageIndex);
            final int rightPair = getPairedPage(pageReference);
            if (rightPair != -1 && getPageHeight(pageReference) < getPageHeight(rightPair)) {
                pageReference = rightPair;
            }

            offsetX = getPageLeft(leftPage) - getPageOffset(pageRow2);
            offsetY = getPageTop(pageReference) - getPageStart(pageIndexer.getRowForPage(pageReference));
        }

        // The old pair is laid out again below at baseZoom, since it no longer counts as visible.
        final int pageIndex2 = currentPage;
        currentPage = pageIndex;

        // Nothing to relayout when the zoom was kept.
        if (!zoomReset) {
            return;
        }

        final PageView2 oldView = documentView.b(pageIndex2);
        if (oldView != null) {
            measurePage(oldView);
            layoutPage(oldView);
        }

        final PageView2 sibling = documentView.b(getPairedPage(pageIndex2));
        if (sibling != null) {
            measurePage(sibling);
            layoutPage(sibling);
        }

    }

    /**
     * Measure the view using our own implementation.
     *
     * @param view View to measure.
     */
    @Override
    public final void measurePage(PageView2 view) {
        final int pageIndex = view.getState().pageIndex;
        final int width = getPageWidth(pageIndex);
        final int height = getPageHeight(pageIndex);

        // Exact specs force the view to the computed zoomed or base-zoom size.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    /**
     * Layout the view using our own rules.
     *
     * @param view View to layout.
     */
    @Override
    public final void layoutPage(PageView2 view) {
        final int pageId = view.getState().pageIndex;
        final int startX = getPageLeft(pageId);
        final int startY = getPageTop(pageId);

        // Bounds come from the same page geometry used for scrolling, so views stay in line with
        // the offsets.
        final int endX = getPageWidth(pageId) + startX;
        final int endY = getPageHeight(pageId) + startY;
        view.layout(startX, startY, endX, endY);
    }

    //endregion
}
