/*
 * Lays pages out left to right in layout-position order, each centered vertically within the
 * tallest page. pageOffsets holds each position's unscaled left offset with spacing; getPageLeft
 * scales the offset but not the spacing. A pinch needs onTouchDown first: it fixes zoomPage and a
 * page-space anchor. onScale then rescales the content and scrolls so the fingers stay over that
 * anchor.
 */
package scrolling;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.Scroller;

import androidx.core.view.ViewCompat;

import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.utils.Size;

import app.annotation.layout.MatrixMath;

import app.scroll.util.DocumentZoomAnimator;

import app.layout.info.LayoutParams;

import app.geometry.points.MatrixPoints;

import app.annotations.touch.PageView2;

public final class HorizontalPageLayout extends AbstractPageLayout {

    /**
     * Touch-down point mapped through scaleMatrix; onScale measures the pinch drift against it.
     */
    public final PointF touchDownPoint = new PointF();
    public final PointF scalePoint = new PointF();
    public final Matrix scaleMatrix = new Matrix();
    /**
     * Indexed by layout position rather than page, so page lookups go through getPositionForPage
     * or getPageForPosition.
     */
    public final int[] pageOffsets;

    public HorizontalPageLayout(DocumentView documentView, int width, int height, float minZoomScale, float maxZoomScale, int pageSpacing, boolean enabled, LayoutParams layoutParams) {
        super(documentView, width, height, minZoomScale, maxZoomScale, pageSpacing, enabled, layoutParams);
        // zoomScale is still 1 here, so contentHeight ends up as the tallest page height.
        for (Size size : this.pageSizes) {
            if (size.height > this.contentHeight) {
                this.contentHeight = size.height * this.zoomScale;
            }
        }
        this.contentWidth *= this.zoomScale;
        // Centers the content vertically: an 800-high view with 600-high content gives 100; taller
        // content gives a negative offset.
        this.scrollY = (height - ((int) this.contentHeight)) / 2;
        int pageCount = this.document.getPageCount();
        this.pageOffsets = new int[pageCount];
        this.pageOffsets[0] = 0;
        // Each offset adds the width of the page at the previous position plus the spacing: widths
        // 600 and 500 with spacing 20 give 0, 620 and 1140.
        for (int position = 1; position < pageCount; position++) {
            int previous = position - 1;
            int previousPage = layoutParams.getPageForPosition(previous);
            this.pageOffsets[position] = (int) (this.pageOffsets[previous] + this.pageSizes.get(previousPage).width + pageSpacing);
        }
        int lastIndex = pageCount - 1;
        this.fitContentHeight = this.contentHeight;
        // The fit width is the last offset plus the last page's width, so the spacing is included.
        this.fitContentWidth = this.contentWidth = (this.pageOffsets[lastIndex] + this.pageSizes.get(layoutParams.getPageForPosition(lastIndex)).width) * this.zoomScale;
        // scrollX is still 0 here, so getPageLeft(0) is page 0's unscrolled origin; the result
        // centers that page in the document view's width.
        int firstPageLeft = -getPageLeft(0);
        this.scrollX = (documentView.getWidth() - pageWidth(0)) / 2 + firstPageLeft;
        // A zero-length scroll seeds the scroller with the initial offsets, which computeScroll
        // reads back.
        this.scroller.startScroll(this.scrollX, this.scrollY, 0, 0, 0);
    }

    @Override
    public final void centerContent() {
        float contentHeight = this.contentHeight;
        int height = this.viewHeight;
        // Only content no taller than the view is recentered, over 400 ms; the horizontal offset
        // stays.
        if (contentHeight <= height) {
            int centeredY = (height - ((int) contentHeight)) / 2;
            if (centeredY != this.scrollY) {
                this.scroller.forceFinished(true);
                Scroller scroller = this.scroller;
                int startX = this.scrollX;
                int startY = this.scrollY;
                scroller.startScroll(startX, startY, 0, centeredY - startY, 400);
                ViewCompat.postInvalidateOnAnimation(this.documentView);
            }
        }
    }

    @Override
    public final void centerOnPage(int pageIndex) {
        // Scrolling by minus this offset puts the page center at the view center: left 1500 and
        // width 600 in a 1000-wide view give 1300, leaving the page at 200. scrollX takes the
        // final value at once, so later calls in the same frame see it.
        int pageLeft = getPageLeft(pageIndex);
        int offset = ((pageWidth(pageIndex) - this.documentView.getWidth()) / 2) + pageLeft;
        this.scroller.forceFinished(true);
        this.scroller.startScroll(this.scrollX, this.scrollY, -offset, 0, 0);
        this.scrollX = this.scroller.getFinalX();
        ViewCompat.postInvalidateOnAnimation(this.documentView);
    }

    @Override
    public final RectF clampRect(RectF rectF) {
        RectF clamped = new RectF(rectF);
        float pageHeight = pageHeight(this.currentPage);
        float offsetY;
        // Vertically, a rect taller than the current page is shifted so the page sits in its
        // middle. A shorter rect is moved up by its overhang past the page bottom, but no further
        // than its top. Example: page 800 high, rect 100 to 900 moves to 0 to 800.
        if (pageHeight < clamped.height()) {
            offsetY = -(clamped.top + ((int) (clamped.height() - pageHeight)) / 2);
        } else {
            offsetY = -Math.min(clamped.top, Math.max(clamped.bottom - pageHeight, 0.0f));
        }
        float width = this.contentWidth;
        float right = clamped.right;
        float offsetX;
        // Horizontally, a rect past the content width is pulled back left; a left edge before
        // scrollX is pushed right to it.
        if (width < right) {
            offsetX = width - right;
        } else {
            offsetX = -Math.min(clamped.left - this.scrollX, 0.0f);
        }
        clamped.top += offsetY;
        clamped.bottom += offsetY;
        clamped.left += offsetX;
        clamped.right += offsetX;
        return clamped;
    }

    @Override
    public final void scrollByOffset(int dx, int dy) {
        this.scroller.forceFinished(true);
        // A diagonal drag loses its vertical part when the content fits vertically. The distances
        // are negated because they move the content offset.
        if (dx != 0 && dy != 0 && this.viewHeight >= this.contentHeight) {
            dy = 0;
        }
        this.scroller.startScroll(this.scrollX, this.scrollY, -dx, -dy, 0);
        ViewCompat.postInvalidateOnAnimation(this.documentView);
    }

    @Override
    public final boolean zoomToTappedPoint(int x, int y) {
        if (super.zoomToTappedPoint(x, y)) {
            return true;
        }
        // Runs when the base class did not zoom. Away from fit it animates back to the fit zoom,
        // taking the vertical focus from the fitted content span and the current content span.
        float zoom = this.zoomScale;
        if (zoom != this.fitZoomScale) {
            int height = this.viewHeight;
            float fullHeight = this.contentHeight;
            int fitHeight = (int) (fullHeight / zoom);
            int fitTop = (height - fitHeight) / 2;
            int top = this.scrollY;
            int focusY = DocumentZoomAnimator.intersect(fitTop, fitHeight + fitTop, top, (int) fullHeight + top);
            this.zoomAnimator.startAnimation(x, focusY, this.zoomScale, this.fitZoomScale);
        } else {
            // At fit it zooms by 2.5. Zooming by k about focus f moves the content top to f +
            // k(scrollY - f), which is 0 when f = k·scrollY/(k - 1). Clamping the focus between
            // that edge and its mirror keeps a gap from opening above or below. Example: scrollY
            // 100 gives edge 166, so in an 800-high view the focus stays within 166..634; if the
            // bounds cross, the view center is used.
            float targetZoom = zoom * 2.5f;
            int edge = (int) ((targetZoom / (targetZoom - 1.0f)) * this.scrollY);
            int height = this.viewHeight;
            int maxFocus = height - edge;
            int focusY;
            if (edge >= maxFocus) {
                focusY = height / 2;
            } else {
                focusY = Math.max(edge, Math.min(y, maxFocus));
            }
            this.zoomAnimator.startAnimation(x, focusY, this.zoomScale, targetZoom);
        }
        return true;
    }

    @Override
    public final int getMaxScrollX() {
        float width = this.contentWidth;
        int visibleWidth = this.viewWidth;
        // Wider content may not move right of the view's left edge; narrower content stays
        // centered.
        if (width > visibleWidth) {
            return 0;
        }
        return (int) ((visibleWidth - width) / 2.0f);
    }

    @Override
    public final int getMaxScrollY() {
        // Content that fits vertically may sit anywhere from the top edge down to touching the
        // bottom edge.
        return Math.max(0, this.viewHeight - ((int) this.contentHeight));
    }

    @Override
    public final int getPageAt(int x, int y) {
        return this.layoutInfo.getPageForPosition(findPosition(x, y));
    }

    @Override
    public final boolean fling(int velocityX, int velocityY) {
        // No fling while a finger is down. When the content fits vertically, a diagonal fling
        // keeps only its horizontal velocity.
        if (this.touchActive) {
            return false;
        }
        this.scroller.forceFinished(true);
        if (this.viewHeight <= this.contentHeight) {
            this.scroller.fling(this.scrollX, this.scrollY, -velocityX, -velocityY);
        } else {
            if (velocityX != 0 && velocityY != 0) {
                velocityY = 0;
            }
            this.scroller.fling(this.scrollX, this.scrollY, -velocityX, -velocityY);
        }
        ViewCompat.postInvalidateOnAnimation(this.documentView);
        return true;
    }

    @Override
    public final void scrollToPage(int pageIndex, boolean animated) {
        this.scroller.forceFinished(true);
        // Scrolling by minus the page left brings that page's left edge to the view's left edge.
        // Only the jump sets scrollX at once; an animated scroll reaches it through computeScroll.
        this.scroller.startScroll(this.scrollX, this.scrollY, -getPageLeft(pageIndex), 0, animated ? 400 : 0);
        if (!animated) {
            this.scrollX = this.scroller.getFinalX();
        }
        ViewCompat.postInvalidateOnAnimation(this.documentView);
    }

    @Override
    public final int getPageTop(int pageIndex) {
        // Pages shorter than the content are centered vertically within it.
        float scaledHeight = this.pageSizes.get(pageIndex).height * this.zoomScale;
        return (int) Math.max((this.contentHeight - scaledHeight) / 2.0f, 0.0f) + this.scrollY;
    }

    // Layout position whose page contains the horizontal center of the view.
    @Override
    public final int findPosition(int x, int y) {
        int firstPage = this.layoutInfo.getPageForPosition(0);
        int lastPage = this.layoutInfo.getPageForPosition(this.pageOffsets.length - 1);
        // If the first page still starts at or right of the view's left edge, the result is
        // position 0; if the last page ends inside the view, it is the last position. Otherwise
        // each position covers from its page's left edge to the next page's left edge, so the
        // spacing gap counts toward the earlier page.
        if (getPageLeft(firstPage) >= 0) {
            return 0;
        }
        if (getPageLeft(lastPage) + pageWidth(lastPage) > this.viewWidth) {
            int center = x + (this.viewWidth / 2);
            if (center < getPageLeft(firstPage)) {
                return 0;
            }
            for (int position = 0; position < this.pageOffsets.length - 1; position++) {
                int page = this.layoutInfo.getPageForPosition(position);
                int nextPage = this.layoutInfo.getPageForPosition(position + 1);
                if (getPageLeft(page) <= center && center < getPageLeft(nextPage)) {
                    return position;
                }
            }
        }
        return this.pageOffsets.length - 1;
    }

    @Override
    public final int getMinScrollX() {
        float width = this.contentWidth;
        int visibleWidth = this.viewWidth;
        // Wider content can scroll until its right end meets the view's right edge; narrower
        // content is held centered, so min and max match.
        return (int) (width > ((float) visibleWidth) ? visibleWidth - width : (visibleWidth - width) / 2.0f);
    }

    @Override
    public final int getMinScrollY() {
        return Math.min(0, this.viewHeight - ((int) this.contentHeight));
    }

    @Override
    public final int getPageLeft(int pageIndex) {
        int position = this.layoutInfo.getPositionForPage(pageIndex);
        // Offsets are scaled but spacing is not: position 1 with offset 620, spacing 20 and zoom 2
        // gives (620 - 20)·2 + 20 = 1220, plus scrollX.
        int spacing = position * this.pageSpacing;
        return this.scrollX + ((int) ((this.zoomScale * (this.pageOffsets[position] - spacing)) + spacing));
    }

    @Override
    public final boolean onTouchDown(float x, float y) {
        // Records the pinch anchor: zoomPage is fixed to the current page and the touch point is
        // mapped through scaleMatrix. onScale depends on this state.
        this.touchActive = true;
        this.scrolling = true;
        this.touchDownX = x;
        this.touchDownY = y;
        this.zoomPage = this.currentPage;
        this.touchDownPoint.set(x, y);
        this.documentView.a(this.zoomPage, this.scaleMatrix);
        MatrixPoints.transform(this.scaleMatrix, this.touchDownPoint);
        return true;
    }

    @Override
    public final boolean onScale(float scaleFactor, float focusX, float focusY) {
        this.scrolling = true;
        // The requested zoom is clamped to minZoom..maxZoom; when the clamp leaves it unchanged,
        // nothing else happens.
        float max = Math.max(this.minZoom, Math.min(this.zoomScale * scaleFactor, this.maxZoom));
        float previousZoom = this.zoomScale;
        if (max == previousZoom) {
            return true;
        }
        float ratio = max / previousZoom;
        this.zoomScale = max;
        // Spacing gaps are not zoomed, so they are removed before rescaling and added back: three
        // pages 1840 wide with spacing 20 become 3640 at ratio 2.
        this.contentWidth = ((this.contentWidth - ((this.documentView.getPageCount() - 1) * this.pageSpacing)) * ratio) + (this.documentView.getPageCount() - 1) * this.pageSpacing;
        this.contentHeight *= ratio;
        // The focus is mapped like the touch-down point, and the scroll moves the content by their
        // difference, so the anchor stays under the fingers.
        this.scalePoint.set(focusX, focusY);
        this.documentView.a(this.zoomPage, this.scaleMatrix);
        MatrixPoints.transform(this.scaleMatrix, this.scalePoint);
        this.scroller.forceFinished(true);
        this.scroller.startScroll(this.scrollX, this.scrollY, (int) MatrixMath.transformDelta(this.scalePoint.x - this.touchDownPoint.x, this.scaleMatrix), (int) (-MatrixMath.transformDelta(this.scalePoint.y - this.touchDownPoint.y, this.scaleMatrix)), 0);
        // Page views are measured and laid out at once instead of on the next computeScroll.
        int childCount = this.documentView.getChildCount();
        for (int index = 0; index < childCount; index++) {
            PageView2 pageView = this.documentView.a(index);
            measurePage(pageView);
            layoutPage(pageView);
            ViewCompat.postInvalidateOnAnimation(pageView);
        }
        return true;
    }
}
