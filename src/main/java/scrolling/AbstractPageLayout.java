/*
 * Shared zoom and scroll engine for paged document views; subclasses place the pages along one
 * axis and supply the scroll bounds. The state is one zoom for all pages, the scaled content size
 * and a content offset (scrollX, scrollY) driven by an EdgeScroller. computeScroll pulls the
 * scroller position each frame, clamps it when needed, updates the current page and lays out the
 * attached page views again. Zoom requests go through zoomToPoint or zoomToRectPage, which first
 * center a different page and then post the zoom. They end in zoomToPageRect, which passes a
 * view-space rect to DocumentZoomAnimator.
 */
package scrolling;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.utils.Size;

import app.annotation.layout.MatrixMath;

import app.scroll.util.DocumentZoomAnimator;
import app.scroll.util.EdgeScroller;

import app.layout.info.LayoutParams;

import layout.PageScaleLayout;

import app.annotations.touch.PageView2;

public abstract class AbstractPageLayout extends PageScaleLayout {
    /**
     * Total scaled size of the laid-out pages at the current zoom; the subclass constructors set
     * it and onScale rescales it.
     */
    public float contentHeight;
    public float contentWidth;
    public int currentPage = 0;
    /**
     * Content size at the fit zoom, copied back into contentWidth and contentHeight when
     * layoutChildren snaps to the fit zoom.
     */
    public float fitContentHeight;
    public float fitContentWidth;
    public final DocumentZoomAnimator zoomAnimator;
    /**
     * One zoom is shared by every page, which is why getPageZoom ignores its argument.
     */
    public float zoomScale = 1.0f;
    /**
     * Page whose matrix anchors a pinch; it is copied from currentPage on touch down, so a page
     * change during the gesture does not move the anchor.
     */
    public int zoomPage = 0;
    /**
     * View-space offset of the content origin that every page position adds. Moving the content
     * left makes it more negative, so getScrollOffsetX and getScrollOffsetY negate it.
     */
    public int scrollX;
    public int scrollY;
    public boolean scrolling = false;
    public final EdgeScroller scroller;
    /**
     * Last touch-down position in view pixels, reused by the delayed zoom back to fit in
     * layoutChildren.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Set on touch down and cleared by stopFling; fling is refused while it is set.
     */
    public boolean touchActive;

    public AbstractPageLayout(DocumentView documentView, int width, int height, float minZoomScale, float maxZoomScale, int pageSpacing, boolean enabled, LayoutParams layoutParams) {
        super(documentView, width, height, minZoomScale, maxZoomScale, pageSpacing, enabled, layoutParams);
        this.zoomAnimator = new DocumentZoomAnimator(documentView, this);
        this.scroller = new EdgeScroller(documentView.getContext());
        this.zoomScale = 1.0f;
        if (this.currentPage == -1) {
            this.currentPage = 0;
        }
    }

    /**
     * Maps the page point to view coordinates through the page matrix. It then builds a rect the
     * size of the view divided by the zoom ratio, centered on that point, so fitting the rect to
     * the view reaches the requested zoom. Example: a 1000x800 view at zoomScale 1 with zoom 2
     * gives a 500x400 rect around the point. zoomToPageRect then adds the page origin, so the
     * mapped point is treated as page-relative.
     */
    public final void zoomToPagePoint(int x, int y, int pageIndex, float zoom, long duration) {
        PointF point = new PointF(x, y);
        MatrixMath.transformPoint(point, getPageMatrix(pageIndex, null));
        float relativeZoom = zoom / this.zoomScale;
        int visibleWidth = (int) (this.viewWidth / relativeZoom);
        int visibleHeight = (int) (this.viewHeight / relativeZoom);
        float halfWidth = visibleWidth / 2.0f;
        float halfHeight = visibleHeight / 2.0f;
        zoomToPageRect(new RectF(point.x - halfWidth, point.y - halfHeight, point.x + halfWidth, point.y + halfHeight), pageIndex, duration);
    }

    /**
     * Called each frame; it returns true while the scroller is still moving, so the caller keeps
     * animating.
     */
    @Override
    public final boolean computeScroll() {
        this.documentView.o();
        if (!this.scroller.computeScrollOffset()) {
            return false;
        }
        // During a gesture the raw scroller position is used, which lets the content overshoot its
        // bounds when zoomed below fit or while a fling has not been stopped. In every other case
        // the offset is clamped into the min/max scroll range.
        if (this.scrolling && (this.zoomScale < this.fitZoomScale || !this.flingStopped)) {
            this.scrollX = this.scroller.getCurrX();
            this.scrollY = this.scroller.getCurrY();
        } else {
            this.scrollX = Math.max(getMinScrollX(), Math.min(this.scroller.getCurrX(), getMaxScrollX()));
            this.scrollY = Math.max(getMinScrollY(), Math.min(this.scroller.getCurrY(), getMaxScrollY()));
        }
        // getPageAt(0, 0) picks the page under the view's center, because the subclasses add half
        // the view size to the coordinate.
        int pageAt = getPageAt(0, 0);
        // Below the fit zoom the current page is kept, so zooming out never switches pages.
        if (pageAt != this.currentPage && this.zoomScale >= this.fitZoomScale) {
            this.documentView.g(pageAt);
            this.currentPage = pageAt;
        }
        // Every attached page view is laid out again at the new offsets; only those that asked for
        // layout are measured first.
        int childCount = this.documentView.getChildCount();
        for (int index = 0; index < childCount; index++) {
            PageView2 pageView = this.documentView.a(index);
            if (pageView.isLayoutRequested()) {
                measurePage(pageView);
            }
            layoutPage(pageView);
        }
        return true;
    }

    @Override
    public final int pageHeight(int pageIndex) {
        // The result is truncated toward zero, so a 792-unit page at zoom 1.5 is 1188 pixels tall.
        return (int) (this.pageSizes.get(pageIndex).height * this.zoomScale);
    }

    @Override
    public final int getCurrentPage() {
        return this.currentPage;
    }

    @Override
    public final void goToPage(int pageIndex) {
        // Animates only within two pages of the current one: from page 5, page 7 scrolls smoothly
        // while page 8 jumps.
        scrollToPage(pageIndex, Math.abs(pageIndex - this.currentPage) <= 2);
    }

    @Override
    public final boolean isScrolling() {
        return this.scrolling;
    }

    @Override
    public final void layoutChildren() {
        // Snap to the fit zoom when the current zoom is close to it.
        if (Math.abs(this.zoomScale - this.fitZoomScale) < 0.1d) {
            // Example: zoomScale 1.05 with fitZoomScale 1.0 differs by 0.05 and snaps, restoring
            // the fit content sizes; 1.2 does not snap.
            this.zoomScale = this.fitZoomScale;
            this.contentWidth = this.fitContentWidth;
            this.contentHeight = this.fitContentHeight;
        }
        int childCount = this.documentView.getChildCount();
        for (int index = 0; index < childCount; index++) {
            PageView2 pageView = this.documentView.a(index);
            measurePage(pageView);
            layoutPage(pageView);
            ViewCompat.postInvalidateOnAnimation(pageView);
        }
        // Below the fit zoom, a zoom at the last touch-down point is posted after 50 ms. The base
        // zoomToTappedPoint returns false away from fit, so the subclass branch animates back to
        // the fit zoom.
        if (this.zoomScale < this.fitZoomScale) {
            this.documentView.postDelayed(() -> zoomToTappedPoint((int) this.touchDownX, (int) this.touchDownY), 50L);
            this.scrolling = true;
        } else if (!this.flingStopped) {
            this.scrolling = false;
        }
    }

    @Override
    public final void onAnimationFinished(boolean finished) {
        if (finished) {
            this.scrolling = false;
            this.flingStopped = false;
            updateCurrentPage();
        }
    }

    /**
     * Returns the view area in content coordinates: the document view's scroll minus the content
     * offset. Example: both at 0 with scrollX -300 gives a rect starting at x 300, one view wide.
     */
    @Override
    public final RectF getVisibleRect() {
        RectF rectF = new RectF();
        rectF.left = this.documentView.getScrollX() - this.scrollX;
        float top = this.documentView.getScrollY() - this.scrollY;
        rectF.top = top;
        rectF.right = rectF.left + this.viewWidth;
        rectF.bottom = top + this.viewHeight;
        return rectF;
    }

    @Override
    public final int getScrollRangeX() {
        // When the content is larger than the view, the minimum scroll is negative, so the range
        // equals the content extent. Content 3000 wide in a 1000-wide view has minimum -2000 and
        // range 3000.
        return (-getMinScrollX()) + this.viewWidth;
    }

    @Override
    public final int getScrollRangeY() {
        return (-getMinScrollY()) + this.viewHeight;
    }

    @Override
    public final void stopFling() {
        this.touchActive = false;
        this.flingStopped = true;
        this.scroller.forceFinished(true);
    }

    @Override
    public final int getScrollOffsetX() {
        return -this.scrollX;
    }

    @Override
    public final int getScrollOffsetY() {
        return -this.scrollY;
    }

    /**
     * Acts only at the fit zoom. Subtracting half the view size cancels the half that getPageAt
     * adds, so the lookup finds the page under the tap. The page view's content bounds at the tap,
     * in page coordinates, set a target zoom that makes that block fill the view width: a
     * 400-pixel block in a 1000-pixel view at zoom 1 targets 2.5. It returns false when there is
     * no page view, no bounds or a non-fit zoom, so subclasses apply their own fallback.
     */
    @Override
    public boolean zoomToTappedPoint(int x, int y) {
        int centerX = x - this.viewWidth / 2;
        int centerY = y - this.viewHeight / 2;
        PageView2 pageView = this.documentView.b(getPageAt(centerX, centerY));
        if (pageView != null) {
            int pageIndex = pageView.getState().pageIndex;
            if (this.zoomScale == this.fitZoomScale) {
                RectF targetRect = pageView.getContentBounds(this.documentView.getScrollX() + x - getPageLeft(pageIndex), this.documentView.getScrollY() + y - getPageTop(pageIndex));
                if (targetRect != null) {
                    float targetZoom = this.zoomScale * this.viewWidth / targetRect.width();
                    int pageLeft = getPageLeft(pageIndex) - this.documentView.getScrollX();
                    // The focus point on each axis comes from the block's view-space span and the
                    // view's span.
                    int focusX = DocumentZoomAnimator.intersect((int) targetRect.left + pageLeft, (int) targetRect.right + pageLeft, 0, this.viewWidth);
                    int pageTop = getPageTop(pageIndex) - this.documentView.getScrollY();
                    int focusY = DocumentZoomAnimator.intersect((int) targetRect.top + pageTop, (int) targetRect.bottom + pageTop, 0, this.viewHeight);
                    this.zoomAnimator.startAnimation(focusX, focusY, this.zoomScale, targetZoom);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void zoomToRectPage(RectF rectF, int pageIndex, long duration) {
        long delay = 0;
        // Switching pages centers the target page first and delays the zoom by 500 ms. On the same
        // page the zoom is posted with no delay.
        if (this.currentPage != pageIndex) {
            centerOnPage(pageIndex);
            delay = 500;
        }
        this.documentView.postDelayed(() -> zoomToDocumentRect(rectF, pageIndex, duration), delay);
    }

    @Override
    public final Size getPageSize(int pageIndex) {
        return this.pageSizes.get(pageIndex);
    }

    public final int pageWidth(int pageIndex) {
        return (int) (this.pageSizes.get(pageIndex).width * this.zoomScale);
    }

    @Override
    public final void layoutPage(PageView2 pageView) {
        // The bounds come straight from the subclass page origin and the zoom-scaled page size.
        int pageIndex = pageView.getState().pageIndex;
        int left = getPageLeft(pageIndex);
        int top = getPageTop(pageIndex);
        pageView.layout(left, top, pageWidth(pageIndex) + left, pageHeight(pageIndex) + top);
    }

    @Override
    public final void measurePage(PageView2 pageView) {
        int pageIndex = pageView.getState().pageIndex;
        int width = pageWidth(pageIndex);
        int height = pageHeight(pageIndex);
        // EXACTLY specs force each page view to the scaled page size, whatever size it would
        // prefer.
        pageView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    @Override
    public final void scrollBy(int x, int y, int duration) {
        // The distance is chosen so that view point x, y ends at the view center: x 700 in a
        // 1000-wide view moves the content by -200.
        this.scroller.startScroll(this.scrollX, this.scrollY, (-x) + (this.viewWidth / 2), (-y) + (this.viewHeight / 2), duration);
        ViewCompat.postInvalidateOnAnimation(this.documentView);
    }

    @Override
    public final void zoomToRectIfNeeded(RectF rectF, int pageIndex, long duration, boolean force) {
        // The rect is mapped into page view space, then shifted by the offset between the target
        // page and the current page, so it can be compared with the current page's rect.
        RectF mappedRect = new RectF(rectF);
        getPageMatrix(pageIndex, null).mapRect(mappedRect);
        int current = this.currentPage;
        RectF pageRect = getPageRect(current);
        int pageLeft = getPageLeft(pageIndex) - getPageLeft(current);
        int pageTop = getPageTop(pageIndex) - getPageTop(current);
        mappedRect.left += pageLeft;
        mappedRect.right += pageLeft;
        mappedRect.top += pageTop;
        mappedRect.bottom += pageTop;
        // The new zoom is the current zoom scaled by the tighter of the width and height ratios.
        // It is never above the current zoom or maxZoom, and never below the larger of minZoom and
        // the fit zoom. Example: at zoom 2, a rect twice as wide as the page rect gives 1, raised
        // to the fit zoom if that is higher.
        if (force || !pageRect.contains(mappedRect)) {
            float widthRatio = pageRect.width() / mappedRect.width();
            float heightRatio = pageRect.height() / mappedRect.height();
            float zoom = this.zoomScale;
            zoomToPoint((int) rectF.centerX(), (int) rectF.centerY(), pageIndex, Math.max(Math.max(this.minZoom, this.fitZoomScale), Math.min(Math.min(zoom, Math.min(widthRatio * zoom, heightRatio * zoom)), this.maxZoom)), duration, 100L);
        }
    }

    @Override
    public final float getPageZoom(int pageIndex) {
        return this.zoomScale;
    }

    @Override
    public final void zoomTo(int x, int y, int pageIndex, float zoom, long duration) {
        zoomToPoint(x, y, pageIndex, zoom, duration, 0L);
    }

    @Override
    public final void zoomToRectAtScroll(RectF rectF) {
        // A zero-width rect is ignored. The caller's rect is shifted in place by the content
        // offset and zoomed to fill the view with no animation.
        if (rectF.width() == 0.0f) {
            return;
        }
        int offsetX = this.scrollX;
        int offsetY = this.scrollY;
        RectF viewRect = new RectF(0.0f, 0.0f, this.viewWidth, this.viewHeight);
        float left = rectF.left + offsetX;
        rectF.left = left;
        rectF.right += offsetX;
        float top = rectF.top + offsetY;
        rectF.top = top;
        rectF.bottom += offsetY;
        this.zoomAnimator.zoomToRect(viewRect, rectF, this.zoomScale, 0L);
    }

    @Override
    public final void zoomToPageRect(RectF rectF, int pageIndex, long duration) {
        if (rectF.width() == 0.0f) {
            return;
        }
        int pageLeft = getPageLeft(pageIndex);
        int pageTop = getPageTop(pageIndex);
        RectF viewRect = new RectF(0.0f, 0.0f, this.viewWidth, this.viewHeight);
        float left = rectF.left + pageLeft;
        rectF.left = left;
        rectF.right += pageLeft;
        float top = rectF.top + pageTop;
        rectF.top = top;
        rectF.bottom += pageTop;
        this.zoomAnimator.zoomToRect(viewRect, rectF, this.zoomScale, duration);
    }

    @Override
    public final void zoomByFactor(int x, int y, int pageIndex, float factor, long duration) {
        // Example: factor 1.5 at zoom 2 requests zoom 3 around x, y.
        zoomToPoint(x, y, pageIndex, this.zoomScale * factor, duration, 0L);
    }

    @Override
    public final void zoomToPoint(int x, int y, int pageIndex, float zoom, long duration, long delay) {
        // The delay applies only after centering a different page; for the current page it is
        // forced to 0, though the zoom is still posted rather than run at once.
        if (this.currentPage != pageIndex) {
            centerOnPage(pageIndex);
        } else {
            delay = 0;
        }
        this.documentView.postDelayed(() -> zoomToPagePoint(x, y, pageIndex, zoom, duration), delay);
    }

    public final void zoomToDocumentRect(RectF rectF, int pageIndex, long duration) {
        // Maps into a new rect, so this step leaves the caller's rect unchanged, unlike
        // zoomToPageRect.
        RectF mappedRect = new RectF();
        getPageMatrix(pageIndex, null).mapRect(mappedRect, rectF);
        zoomToPageRect(mappedRect, pageIndex, duration);
    }

    /**
     * Lowest allowed content offsets; computeScroll clamps with them and the scroll ranges derive
     * from them.
     */
    public abstract int getMinScrollX();

    public abstract int getMinScrollY();
}
