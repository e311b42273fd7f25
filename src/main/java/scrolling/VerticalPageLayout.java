/*
 * Stacks pages top to bottom in page order, each centered horizontally within the widest page,
 * mirroring the horizontal layout with the axes swapped. pageOffsets holds each page's unscaled
 * top offset with spacing; getPageTop scales the offset but not the spacing. Scrolling, clamping,
 * tap zoom and pinch zoom follow the same flow, with one difference: centerOnPage and scrollToPage
 * leave scrollY for computeScroll to update.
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

public final class VerticalPageLayout extends AbstractPageLayout {

    public final PointF touchDownPoint = new PointF();
    public final PointF scalePoint = new PointF();
    public final Matrix scaleMatrix = new Matrix();
    /**
     * Indexed directly by page, with no position mapping.
     */
    public final int[] pageOffsets;

    public VerticalPageLayout(DocumentView documentView, int width, int height, float minZoomScale, float maxZoomScale, int pageSpacing, boolean enabled, LayoutParams layoutParams) {
        super(documentView, width, height, minZoomScale, maxZoomScale, pageSpacing, enabled, layoutParams);
        // zoomScale is 1 here, so contentWidth ends up as the widest page width.
        for (Size size : this.pageSizes) {
            float pageWidth = size.width;
            if (pageWidth > this.contentWidth) {
                this.contentWidth = pageWidth;
            }
        }
        this.contentWidth *= this.zoomScale;
        // Centers the content horizontally; scrollY stays 0, so the first page starts at the top.
        this.scrollX = (width - ((int) this.contentWidth)) / 2;
        int pageCount = this.document.getPageCount();
        this.pageOffsets = new int[pageCount];
        this.pageOffsets[0] = 0;
        // Heights 800 and 600 with spacing 20 give offsets 0, 820 and 1440; contentHeight then
        // adds the last page's height.
        for (int index = 1; index < pageCount; index++) {
            this.pageOffsets[index] = this.pageOffsets[index - 1] + ((int) this.pageSizes.get(index - 1).height) + pageSpacing;
        }
        int lastIndex = pageCount - 1;
        this.contentHeight = (this.pageSizes.get(lastIndex).height + this.pageOffsets[lastIndex]) * this.zoomScale;
        this.fitContentHeight = this.contentHeight;
        this.fitContentWidth = this.contentWidth;
    }

    @Override
    public final void centerContent() {
        float width = this.contentWidth;
        int visibleWidth = this.viewWidth;
        // Only content no wider than the view is recentered, over 400 ms; the vertical offset
        // stays.
        if (width <= visibleWidth) {
            int centeredX = (visibleWidth - ((int) width)) / 2;
            if (centeredX != this.scrollX) {
                this.scroller.forceFinished(true);
                Scroller scroller = this.scroller;
                int startX = this.scrollX;
                scroller.startScroll(startX, this.scrollY, centeredX - startX, 0, 400);
                ViewCompat.postInvalidateOnAnimation(this.documentView);
            }
        }
    }

    @Override
    public final void centerOnPage(int pageIndex) {
        // Example: top 1500, height 1000 in an 800-high view scrolls by -1600, putting the page
        // top at -100 so it overflows equally above and below. scrollY is left for computeScroll
        // to update.
        int pageTop = getPageTop(pageIndex);
        int pageHeight = pageHeight(pageIndex);
        this.scroller.forceFinished(true);
        this.scroller.startScroll(this.scrollX, this.scrollY, 0, -(((pageHeight - this.documentView.getHeight()) / 2) + pageTop), 0);
        ViewCompat.postInvalidateOnAnimation(this.documentView);
    }

    @Override
    public final RectF clampRect(RectF rectF) {
        RectF clamped = new RectF(rectF);
        float pageWidth = pageWidth(this.currentPage);
        float height = this.contentHeight;
        float bottom = rectF.bottom;
        // Vertically the rect is pulled back inside the content height, or pushed down to scrollY.
        // Horizontally a rect wider than the current page is centered on it; a narrower one has
        // its overhang past the page's right edge undone, no further than its left edge.
        float offsetY = height < bottom ? height - bottom : -Math.min(rectF.top - this.scrollY, 0.0f);
        float offsetX = pageWidth < rectF.width() ? -(rectF.left + (((int) (rectF.width() - pageWidth)) / 2)) : -Math.min(rectF.left, Math.max(rectF.right - pageWidth, 0.0f));
        clamped.top += offsetY;
        clamped.bottom += offsetY;
        clamped.left += offsetX;
        clamped.right += offsetX;
        return clamped;
    }

    @Override
    public final void scrollByOffset(int dx, int dy) {
        this.scroller.forceFinished(true);
        // A diagonal drag loses its horizontal part when the content fits horizontally.
        if (dx != 0 && dy != 0 && this.viewWidth >= this.contentWidth) {
            dx = 0;
        }
        this.scroller.startScroll(this.scrollX, this.scrollY, -dx, -dy, 0);
        ViewCompat.postInvalidateOnAnimation(this.documentView);
    }

    @Override
    public final boolean zoomToTappedPoint(int x, int y) {
        if (super.zoomToTappedPoint(x, y)) {
            return true;
        }
        // Same as the horizontal layout with the axes swapped. Away from fit it animates back,
        // taking the horizontal focus from the spans. At fit it zooms by 2.5 with the focus x
        // clamped between k·scrollX/(k - 1) and its mirror, so no gap opens at the left or right
        // edge.
        float zoom = this.zoomScale;
        if (zoom != this.fitZoomScale) {
            int width = this.viewWidth;
            float fullWidth = this.contentWidth;
            int fitWidth = (int) (fullWidth / zoom);
            int fitLeft = (width - fitWidth) / 2;
            int left = this.scrollX;
            int focusX = DocumentZoomAnimator.intersect(fitLeft, fitWidth + fitLeft, left, (int) fullWidth + left);
            this.zoomAnimator.startAnimation(focusX, y, this.zoomScale, this.fitZoomScale);
        } else {
            float targetZoom = zoom * 2.5f;
            int edge = (int) ((targetZoom / (targetZoom - 1.0f)) * this.scrollX);
            int width = this.viewWidth;
            int maxFocus = width - edge;
            int focusX;
            if (edge >= maxFocus) {
                focusX = width / 2;
            } else {
                focusX = Math.max(edge, Math.min(x, maxFocus));
            }
            this.zoomAnimator.startAnimation(focusX, y, this.zoomScale, targetZoom);
        }
        return true;
    }

    @Override
    public final int getMaxScrollX() {
        // Content that fits horizontally may sit anywhere from the left edge to touching the right
        // edge.
        return Math.max(0, this.viewWidth - ((int) this.contentWidth));
    }

    @Override
    public final int getMaxScrollY() {
        float height = this.contentHeight;
        float visibleHeight = this.viewHeight;
        // Taller content may not move below the view's top edge; shorter content stays centered.
        return (int) (height > visibleHeight ? 0.0f : (visibleHeight - height) / 2.0f);
    }

    // Page containing the vertical center of the view.
    @Override
    public final int getPageAt(int x, int y) {
        // Page 0 is returned while its top is at or below the view top, and the last page once it
        // ends inside the view. Otherwise each page covers from its top to the next page's top, so
        // the spacing gap counts toward the earlier page.
        int index = 0;
        if (getPageTop(0) >= 0) {
            return 0;
        }
        if (getPageTop(this.pageOffsets.length - 1) + pageHeight(this.pageOffsets.length - 1) > this.viewHeight) {
            int center = y + (this.viewHeight / 2);
            if (center < getPageTop(0)) {
                return 0;
            }
            while (index < this.pageOffsets.length - 1) {
                if (getPageTop(index) <= center && center < getPageTop(index + 1)) {
                    return index;
                }
                index++;
            }
        }
        return this.pageOffsets.length - 1;
    }

    @Override
    public final boolean fling(int velocityX, int velocityY) {
        // No fling while a finger is down. When the content fits horizontally, a diagonal fling
        // keeps only its vertical velocity.
        if (this.touchActive) {
            return false;
        }
        this.scroller.forceFinished(true);
        if (this.viewWidth <= this.contentWidth) {
            this.scroller.fling(this.scrollX, this.scrollY, -velocityX, -velocityY);
        } else {
            if (velocityX != 0 && velocityY != 0) {
                velocityX = 0;
            }
            this.scroller.fling(this.scrollX, this.scrollY, -velocityX, -velocityY);
        }
        ViewCompat.postInvalidateOnAnimation(this.documentView);
        return true;
    }

    @Override
    public final void scrollToPage(int pageIndex, boolean animated) {
        this.scroller.forceFinished(true);
        // Brings the page top to the view top; even the jump leaves scrollY to the next
        // computeScroll.
        this.scroller.startScroll(this.scrollX, this.scrollY, 0, -getPageTop(pageIndex), animated ? 400 : 0);
        ViewCompat.postInvalidateOnAnimation(this.documentView);
    }

    @Override
    public final int getMinScrollX() {
        return Math.min(0, this.viewWidth - ((int) this.contentWidth));
    }

    @Override
    public final int getMinScrollY() {
        float height = this.contentHeight;
        int visibleHeight = this.viewHeight;
        // Taller content can scroll until its bottom meets the view's bottom; shorter content is
        // held centered, so min and max match.
        return (int) (height > ((float) visibleHeight) ? visibleHeight - height : (visibleHeight - height) / 2.0f);
    }

    @Override
    public final int getPageLeft(int pageIndex) {
        float scaledWidth = this.pageSizes.get(pageIndex).width * this.zoomScale;
        // Pages narrower than the content are centered horizontally within it.
        return (int) Math.max((this.contentWidth - scaledWidth) / 2.0f, 0.0f) + this.scrollX;
    }

    @Override
    public final int getPageTop(int pageIndex) {
        int offset = this.pageOffsets[pageIndex];
        int spacing = pageIndex * this.pageSpacing;
        // Offset is scaled, spacing is not: page 1 with offset 820, spacing 20 and zoom 2 gives
        // (820 - 20)·2 + 20 = 1620, plus scrollY.
        return this.scrollY + ((int) ((this.zoomScale * (offset - spacing)) + spacing));
    }

    @Override
    public final boolean onTouchDown(float x, float y) {
        // Records the pinch anchor for onScale: zoomPage is fixed to the current page and the
        // touch point is mapped through scaleMatrix.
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
        // Clamped to minZoom..maxZoom; an unchanged zoom does nothing more.
        float max = Math.max(this.minZoom, Math.min(this.zoomScale * scaleFactor, this.maxZoom));
        float previousZoom = this.zoomScale;
        if (max == previousZoom) {
            return true;
        }
        float ratio = max / previousZoom;
        this.zoomScale = max;
        // Spacing is taken out before scaling the height and added back, while the width has no
        // gaps and scales directly. Example: content 2240 high with three pages and spacing 20
        // becomes 4440 at ratio 2.
        float pagesHeight = this.contentHeight - ((this.documentView.getPageCount() - 1) * this.pageSpacing);
        this.contentWidth *= ratio;
        this.contentHeight = (pagesHeight * ratio) + ((this.documentView.getPageCount() - 1) * this.pageSpacing);
        // The focus is mapped like the touch-down point, and the content scrolls by their
        // difference to keep the anchor under the fingers.
        this.scalePoint.set(focusX, focusY);
        this.documentView.a(this.zoomPage, this.scaleMatrix);
        MatrixPoints.transform(this.scaleMatrix, this.scalePoint);
        this.scroller.forceFinished(true);
        this.scroller.startScroll(this.scrollX, this.scrollY, (int) MatrixMath.transformDelta(this.scalePoint.x - this.touchDownPoint.x, this.scaleMatrix), (int) (-MatrixMath.transformDelta(this.scalePoint.y - this.touchDownPoint.y, this.scaleMatrix)), 0);
        // Layout happens at once; invalidation is posted on the document view.
        int childCount = this.documentView.getChildCount();
        for (int index = 0; index < childCount; index++) {
            PageView2 pageView = this.documentView.a(index);
            measurePage(pageView);
            layoutPage(pageView);
            ViewCompat.postInvalidateOnAnimation(this.documentView);
        }
        return true;
    }
}
