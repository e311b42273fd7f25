package scrolling;

import android.graphics.RectF;

import com.pspdfkit.internal.views.document.DocumentView;

import app.layout.info.LayoutParams;
import app.scroll.ScrollMath;
import app.scroll.util.PendingScroll;
import document.PdfDocument2;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the spread layouts. The scroll position moves between spreads; the zoom of the visible
 * spread starts at baseZoom. A scheduled scroll finishes with the gesture that follows it.
 */
public abstract class ContinuousScrollLayout extends ScrollMath {
    // The spread layouts read the view, the document and the page mapping under these names.
    public final DocumentView view;
    public final PdfDocument2 pdfDocument;
    public final LayoutParams layout;
    public final LayoutParams pageMapper;
    public final LayoutParams pageIndexer;
    public final float baseZoom = 1.0f;
    /** Set from the start of a scroll gesture until a tap or a zoom ends it. */
    public boolean settling;
    public PendingScroll pendingScroll;
    public final List<Runnable> pendingActions = new ArrayList<>();

    public ContinuousScrollLayout(DocumentView view, int viewWidth, int viewHeight, float minZoom, float maxZoom, int pageSpacing, LayoutParams layout) {
        super(view, viewWidth, viewHeight, minZoom, maxZoom, pageSpacing, layout);
        this.view = view;
        this.pdfDocument = document;
        this.layout = layout;
        this.pageMapper = layout;
        this.pageIndexer = layout;
    }

    public void init() {
        reset();
    }

    /** Drops a scheduled scroll and the actions that wait for it. */
    public void reset() {
        pendingActions.clear();
        pendingScroll = null;
        settling = false;
    }

    /** Runs the actions that waited for the current gesture or scroll to end. */
    public void onGestureFinished() {
        List<Runnable> actions = new ArrayList<>(pendingActions);
        pendingActions.clear();
        for (Runnable action : actions) {
            action.run();
        }
    }

    /** Page position within its spread: 1 starts a pair, 2 ends a pair, 3 stands alone. */
    public abstract int getPagePosition(int pageIndex);

    public int getPageLayout(int pageIndex) {
        return getPagePosition(pageIndex);
    }

    @Override
    public void smoothScrollBy(int x, int y, int duration) {
        centerOnPoint(x, y, duration);
    }

    @Override
    public void goToPage(int pageIndex) {
        scrollToPageIndex(pageIndex);
    }

    public abstract int getPairedPage(int pageIndex);

    public abstract void scrollToPageIndex(int pageIndex);

    public abstract void scheduleScroll(PendingScroll pendingScroll);

    public abstract void onScrollStart();

    public abstract void onScrollEnd();

    public abstract boolean isPinching();

    public abstract void onZoomStateChanged(boolean isRunning);

    public abstract void updateScrollState();

    public abstract void zoomToPointDelayed(int x, int y, int pageIndex, float zoom, long duration, long delay);

    public abstract void zoomToPoint(int x, int y, int pageIndex, float zoomFactor, long duration);

    public abstract void centerOnPoint(int x, int y, int duration);

    public abstract void zoomToRectFit(RectF rect, int pageIndex, long duration, boolean force);

    public abstract RectF clampRectToBounds(RectF rect);

    public abstract int getPageHeight(int pageIndex);

    /** Page at the scroll position, as the first page of its spread. */
    public abstract int scrollPositionAt(int scrollX, int scrollY);

    public abstract int pageAtPosition(int x, int y);

    /** Vertical scroll offset of a page's spread; getPageOffset is the horizontal one. */
    public abstract int getPageStart(int pageIndex);

    /** Horizontal scroll limit. */
    public abstract int getMaxScroll();

    /** Vertical scroll limit. */
    public abstract int getMinScroll();

    public abstract int getScrollRange();

    public abstract int getOffsetCorrection();

    public abstract int getCurrentOffset();

    public abstract void smoothScrollBy(int dx, int dy);
}
