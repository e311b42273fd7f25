package app.scroll;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.SensorManager;
import android.view.ViewConfiguration;

import androidx.core.view.ViewCompat;

import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.utils.Size;

import app.annotations.touch.PageView2;
import app.layout.info.LayoutParams;
import document.PdfDocument2;

/**
 * Base of every document layout: the viewport, the zoom range and the page geometry that the
 * paged, continuous and spread layouts share. Page sizes of the layouts are already scaled to the
 * viewport, so the fit zoom is 1. The zoom animator drives a layout through setScroll,
 * setZoomAndScroll and finishZoom.
 */
public abstract class ScrollMath {
    private static final float INFLEXION = 0.35f;
    private static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));

    public final DocumentView documentView;
    public final PdfDocument2 document;
    public final LayoutParams layoutInfo;
    // The viewport size; the layouts read it under both names.
    public final int viewWidth;
    public final int viewHeight;
    public final int viewportWidth;
    public final int viewportHeight;
    public final float minZoom;
    public final float maxZoom;
    public final int pageSpacing;
    public final float fitZoom = 1.0f;
    public final float fitZoomScale = 1.0f;
    /** Set while a scroll gesture runs and until it settles. */
    public boolean scrollStarted;
    /** Set once a fling was stopped, so the scroll position is clamped again. */
    public boolean flingStopped;

    public ScrollMath(DocumentView documentView, int viewWidth, int viewHeight, float minZoom, float maxZoom, int pageSpacing, LayoutParams layoutInfo) {
        this.documentView = documentView;
        this.document = documentView.getDocument();
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.viewportWidth = viewWidth;
        this.viewportHeight = viewHeight;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.pageSpacing = pageSpacing;
        this.layoutInfo = layoutInfo;
    }

    /**
     * Where a fling that starts {@code distance} px past a page start ends, relative to that page
     * start: the distance plus the fling's travel (Android's spline fling curve), signed like the
     * velocity. The layouts page forward or back by its sign.
     */
    public static float computeFlingDelta(int distance, float density, int velocity) {
        if (velocity == 0) return distance;
        float friction = ViewConfiguration.getScrollFriction();
        float physicalCoefficient = SensorManager.GRAVITY_EARTH * 39.37f * density * 160.0f * 0.84f;
        double l = Math.log(INFLEXION * Math.abs(velocity) / (friction * physicalCoefficient));
        double travel = friction * physicalCoefficient * Math.exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0) * l);
        return (float) (distance + Math.signum(velocity) * travel);
    }

    public abstract int getCurrentPage();

    /** Page size at zoom 1, in layout pixels. */
    public abstract Size getPageSize(int pageIndex);

    public abstract float getPageZoom(int pageIndex);

    public abstract int getPageLeft(int pageIndex);

    public abstract int getPageTop(int pageIndex);

    public abstract void measurePage(PageView2 pageView);

    public abstract void layoutPage(PageView2 pageView);

    public abstract boolean computeScroll();

    public abstract boolean onTouchDown(float x, float y);

    public abstract boolean onScale(float scaleFactor, float focusX, float focusY);

    public abstract boolean fling(int velocityX, int velocityY);

    /**
     * Maps PDF page coordinates (y up) onto the page as laid out (pixels, y down, origin at the
     * page's top left corner) at the page's current zoom.
     */
    public Matrix getPageMatrix(int pageIndex, Matrix matrix) {
        Matrix result = matrix != null ? matrix : new Matrix();
        Size pdfSize = document.getPageSize(pageIndex);
        float scale = getPageSize(pageIndex).width * getPageZoom(pageIndex) / pdfSize.width;
        result.setScale(scale, -scale);
        result.postTranslate(0.0f, pdfSize.height * scale);
        return result;
    }

    /** The page's bounds as laid out, relative to its top left corner. */
    public RectF getPageRect(int pageIndex) {
        Size size = getPageSize(pageIndex);
        float zoom = getPageZoom(pageIndex);
        return new RectF(0.0f, 0.0f, size.width * zoom, size.height * zoom);
    }

    public void layoutPages() {
        for (int i = 0; i < documentView.getChildCount(); i++) {
            PageView2 pageView = documentView.a(i);
            measurePage(pageView);
            layoutPage(pageView);
        }
    }

    public void refresh() {
        layoutPages();
    }

    /** Reports the page now under the viewport to the host. */
    public void updateCurrentPage() {
        documentView.g(getPageAt(0, 0));
    }

    public void refreshPageState() {
        layoutPages();
        ViewCompat.postInvalidateOnAnimation(documentView);
    }

    // Zoom animation: the pivot is set first, then each frame scales by a ratio around it.
    public void setScroll(float pivotX, float pivotY) {
        onTouchDown(pivotX, pivotY);
    }

    public void setZoomAndScroll(float zoomRatio, float pivotX, float pivotY) {
        onScale(zoomRatio, pivotX, pivotY);
    }

    public void finishZoom() {
        refresh();
    }

    /** Pans so that (x, y) of the viewport moves to its center. */
    public void zoomToPoint(int x, int y, int duration) {
        smoothScrollBy(x, y, duration);
    }

    public void smoothScrollBy(int x, int y, int duration) {
        scrollBy(x, y, duration);
    }

    // Operations that the host calls and each layout family implements under its own names; a
    // layout that lacks one keeps these defaults.
    public int getScaledPageHeight(int pageIndex) { return (int) (getPageSize(pageIndex).height * getPageZoom(pageIndex)); }
    public int pageHeight(int pageIndex) { return getScaledPageHeight(pageIndex); }
    public void goToPage(int pageIndex) { goToPage(pageIndex, true); }
    public void goToPage(int pageIndex, boolean animated) {}
    public void scrollToPage(int pageIndex, boolean animated) { goToPage(pageIndex, animated); }
    public void centerOnPage(int pageIndex) {}
    public void centerContent() {}
    public int getPageOffset(int pageIndex) { return 0; }
    public int getMinOffsetForPage(int pageIndex) { return 0; }
    public int pageIndexAt(int x, int y) { return getCurrentPage(); }
    public int getScrollPageAt(int x, int y) { return pageIndexAt(x, y); }
    public int getPageAt(int x, int y) { return getScrollPageAt(x, y); }
    public int findPosition(int x, int y) { return getPageAt(x, y); }
    public int getMaxScrollX() { return 0; }
    public int getMaxScrollY() { return 0; }
    public int getCurrentScrollX() { return 0; }
    public int getCurrentScrollY() { return 0; }
    public int getScrollOffsetX() { return getCurrentScrollX(); }
    public int getScrollOffsetY() { return getCurrentScrollY(); }
    public int getScrollExtent() { return viewWidth + getMaxScrollX(); }
    public int getContentHeight() { return viewHeight + getMaxScrollY(); }
    public int getScrollRangeX() { return getScrollExtent(); }
    public int getScrollRangeY() { return getContentHeight(); }
    public RectF getVisibleRect() { return new RectF(0, 0, viewWidth, viewHeight); }
    public void onBeginScroll() {}
    public void updateScroll() { computeScroll(); }
    public void onTouchEnd() {}
    public void onFlingEnd(boolean triggerScrollEnded) {}
    public void stopFling() {}
    public void onAnimationFinished(boolean finished) {}
    public void layoutChildren() { layoutPages(); }
    public boolean isPanningMode() { return false; }
    public boolean isScrolling() { return isPanningMode(); }
    public boolean handleTap(int x, int y) { return false; }
    public boolean zoomToTappedPoint(int x, int y) { return handleTap(x, y); }
    public void scrollBy(int dx, int dy) {}
    public void scrollBy(int x, int y, int duration) {}
    public void scrollByOffset(int dx, int dy) { scrollBy(dx, dy); }
    public RectF clampToBounds(RectF bounds) { return new RectF(bounds); }
    public RectF clampRect(RectF rect) { return clampToBounds(rect); }
    public void zoomToRect(RectF rect) {}
    public void zoomToRectAtScroll(RectF rect) { zoomToRect(rect); }
    public void zoomToRectAnimated(RectF rect, int pageIndex, long duration) {}
    public void zoomToPageRect(RectF rect, int pageIndex, long duration) { zoomToRectAnimated(rect, pageIndex, duration); }
    public void zoomToRectDelayed(RectF rect, int pageIndex, long duration) {}
    public void zoomToRectPage(RectF rect, int pageIndex, long duration) { zoomToRectDelayed(rect, pageIndex, duration); }
    public void zoomToRectFitted(RectF rect, int pageIndex, long duration, boolean force) {}
    public void zoomToRectIfNeeded(RectF rect, int pageIndex, long duration, boolean force) { zoomToRectFitted(rect, pageIndex, duration, force); }
    public void zoomToPointWithDelay(int x, int y, int pageIndex, float zoom, long duration, long delay) {}
    public void zoomToPoint(int x, int y, int pageIndex, float zoom, long duration, long delay) { zoomToPointWithDelay(x, y, pageIndex, zoom, duration, delay); }
    public void zoomTo(int x, int y, int pageIndex, float zoom, long duration) { zoomToPoint(x, y, pageIndex, zoom, duration, 0L); }
    public void animateZoomToPoint(int x, int y, int pageIndex, float zoomFactor, long duration) {}
    public void zoomByFactor(int x, int y, int pageIndex, float factor, long duration) { animateZoomToPoint(x, y, pageIndex, factor, duration); }
}
