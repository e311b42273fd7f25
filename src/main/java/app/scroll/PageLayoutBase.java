/*
 * Holds the zoom and scroll logic for a paged document view in which only the current page has its
 * own zoom and pan (zoom, pageOffsetX, pageOffsetY), while every other page is sized at fitZoom.
 * Two scrollers cooperate: scroller moves the document view's scroll between page slots that
 * subclasses place through getPageOffset and getMinOffsetForPage, and edgeScroller animates the
 * current page's pan inside its slot. computeScroll and updateScroll drain them frame by frame,
 * make a page current through setPage once its slot is reached exactly, and re-centre a page that
 * fits the view. A touch runs onTouchDown, then onScale or onBeginScroll with the subclass's
 * scrollBy or fling, and ends in onTouchEnd or onFlingEnd. Zoom requests become view rectangles
 * handed to zoomController.
 */
package app.scroll;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.utils.Size;

import app.annotation.layout.BitmapUtils;
import app.annotation.layout.MatrixMath;
import app.annotations.touch.PageView2;
import app.geometry.points.MatrixPoints;
import app.layout.info.LayoutParams;
import app.scroll.util.DocumentZoomAnimator;
import app.scroll.util.EdgeScroller;
import document.PdfDocument2;
import layout.PageScaleLayout;

public abstract class PageLayoutBase extends PageScaleLayout {
	public final PointF touchDownPoint;
	public final PointF scaleFocus;
	public final Matrix touchMatrix;
	/**
	 * Position of the current page inside its slot in view pixels; positive values leave a gap
	 * before the page, negative ones mean it is panned past the view's left or top edge.
	 */
	public int pageOffsetX;
	public int pageOffsetY;
	/**
	 * Zoom of the current page only; setPage resets it to fitZoom and onScale keeps it within
	 * minZoom..maxZoom.
	 */
	public float zoom;
	public boolean isDragging;
	public int currentPage = 0;
	/**
	 * Result of scrollToPagePosition: true only when the document scroll equals the target slot
	 * exactly; taps are refused and scrollBy and fling change slots while it is false.
	 */
	public boolean isPageAligned = true;
	public int lastPage;
	/**
	 * Captured in onBeginScroll so subclass fling finds the slot the gesture started in.
	 */
	public int lastScrollX;
	public int lastScrollY;
	/**
	 * Set in onTouchDown only when the document sits at the current slot; while true,
	 * computeScroll applies edgeScroller positions unclamped and updateScroll skips slot snapping.
	 */
	public boolean isPanning = false;
	/**
	 * Animates the document view's own scroll between slots; edgeScroller animates pageOffsetX and
	 * pageOffsetY.
	 */
	public final OverScroller scroller;
	public final EdgeScroller edgeScroller;
	public final DocumentZoomAnimator zoomController;

	/**
	 * A 600-wide page gives 1200 when current at zoom 2 and 1080 otherwise at fitZoom 1.8.
	 */
	public final int getScaledPageWidth(int page) {
		return (int) (page == this.currentPage ? this.pageSizes.get(page).width * this.zoom : this.pageSizes.get(page).width * this.fitZoom);
	}

	@Override
	public final int getScaledPageHeight(int page) {
		return (int) (page == this.currentPage ? this.pageSizes.get(page).height * this.zoom : this.pageSizes.get(page).height * this.fitZoom);
	}

	@Override
	public final int getCurrentPage() {
		return this.currentPage;
	}

	@Override
	public final Size getPageSize(int page) {
		return this.pageSizes.get(page);
	}

	@Override
	public final float getPageZoom(int page) {
		return this.currentPage == page ? this.zoom : this.fitZoom;
	}

	/**
	 * Going from page 3 to 5 scrolls over 400 ms, while 3 to 6 jumps.
	 */
	@Override
	public final void goToPage(int page) {
		// Only animate when jumping to a nearby page.
		this.goToPage(page, Math.abs(page - this.currentPage) <= 2);
	}

	@Override
	public void onBeginScroll() {
		// Stopping scroller and recording the scroll gives fling a fixed start; scrollStarted
		// makes updateScroll skip snapping until handleTap or onFlingEnd clears it.
		this.isDragging = false;
		this.scrollStarted = true;
		this.scroller.forceFinished(true);
		this.lastScrollX = this.documentView.getScrollX();
		this.lastScrollY = this.documentView.getScrollY();
	}

	public final void setPage(int page) {
		// Negative numbers become 0. Offsets are computed before currentPage changes, so
		// getPageLeft and getPageTop still treat the new page as a neighbour and return its
		// fit-zoom position, from which the slot start is subtracted to leave the in-slot offset;
		// if the page is already current they return the existing pan.
		int current = Math.max(0, page);
		int pageIndex = PageIndices.clamp(current);
		this.zoom = this.fitZoom;
		this.pageOffsetX = this.getPageLeft(current) - this.getPageOffset(pageIndex);
		this.pageOffsetY = this.getPageTop(current) - this.getMinOffsetForPage(pageIndex);
		this.currentPage = current;
		// The PageView2 obtained for lastPage, the page current before this call, is measured and
		// laid out under the new currentPage, which sizes it at fitZoom; lastPage then tracks the
		// new page.
		PageView2 pageView = this.documentView.b(this.lastPage);
		if (pageView != null) {
			this.measurePage(pageView);
			this.layoutPage(pageView);
		}

		this.lastPage = this.currentPage;
	}

	@Override
	public final void updateScroll() {
		// computeScroll runs first so the check sees this frame's positions, and the centring test
		// here starts nothing. Snapping happens only when scrolling has stopped or the page is
		// off-centre, no finger is panning and no gesture is marked started; the slot under the
		// view centre is then scrolled to over 400 ms and the page re-centred with animation.
		boolean scrolling = this.computeScroll();
		boolean notCentered = !this.ensurePageCentered(false);
		if (!scrolling || notCentered) {
			if (!this.isPanning) {
				if (this.scrollStarted) return;

				int newPage = this.getScrollPageAt(this.documentView.getScrollX(), this.documentView.getScrollY());
				this.isPageAligned = this.scrollToPagePosition(newPage, true);
				this.ensurePageCentered(!this.isPanning);
			}
		}
	}

	@Override
	public final void measurePage(PageView2 pageView) {
		int page = pageView.getState().pageIndex;
		int w = this.getScaledPageWidth(page);
		int h = this.getScaledPageHeight(page);
		// Exact specs force the scaled size, so the current page is measured at zoom and the rest
		// at fitZoom; layoutPage uses the same sizes.
		pageView.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
	}

	@Override
	public final boolean isPanningMode() {
		return this.isPanning;
	}

	@Override
	public final void layoutPage(PageView2 pageView) {
		int page = pageView.getState().pageIndex;
		int px = this.getPageLeft(page);
		int py = this.getPageTop(page);
		pageView.layout(px, py, px + this.getScaledPageWidth(page), py + this.getScaledPageHeight(page));
	}

	@Override
	public final void onTouchEnd() {
		this.isPanning = false;
		this.refreshPageState();
	}

	@Override
	public final boolean handleTap(int x, int y) {
		// Taps are ignored while the document is between slots; otherwise one of three zoom
		// animations starts.
		if (!this.isPageAligned) {
			return false;
		} else {
			this.scrollStarted = false;
			PageView2 view = this.documentView.b(this.currentPage);
			// At fit zoom, when the view reports content bounds under the tap (converted to page
			// coordinates by subtracting the page's position), those bounds are zoomed to fill the
			// view width: zoom 1, view 1080 and bounds 540 wide give 2.
			if (view != null && this.zoom == this.fitZoom) {
				RectF pageRect = view.getContentBounds(this.documentView.getScrollX() + x - this.getPageLeft(this.currentPage), this.documentView.getScrollY() + y - this.getPageTop(this.currentPage));
				if (pageRect != null) {
					int targetX = DocumentZoomAnimator.intersect((int) pageRect.left + this.pageOffsetX, (int) pageRect.right + this.pageOffsetX, 0, this.viewWidth);
					int targetY = DocumentZoomAnimator.intersect((int) pageRect.top + this.pageOffsetY, (int) pageRect.bottom + this.pageOffsetY, 0, this.viewHeight);
					float mappedZoom = this.zoom * this.viewWidth / pageRect.width();
					this.zoomController.startAnimation(targetX, targetY, this.zoom, mappedZoom);
					return true;
				}
			}

			// Zoomed in: animate back to fitZoom; a page taller than the view keeps the tapped y
			// as the vertical target.
			if (this.zoom != this.fitZoom) {
				float pageWidth = this.pageSizes.get(this.currentPage).width;
				float pageHeight = this.pageSizes.get(this.currentPage).height;
				int finalPageOffsetX = this.pageOffsetX;
				int finalPageOffsetY = this.pageOffsetY;
				float pageLeft = (this.viewWidth - pageWidth) / 2.0F;
				float pageTop = (this.viewHeight - pageHeight) / 2.0F;
				int targetX = DocumentZoomAnimator.intersect((int) pageLeft, (int) (pageLeft + pageWidth), finalPageOffsetX, (int) (pageWidth * this.zoom + finalPageOffsetX));
				int targetY = DocumentZoomAnimator.intersect((int) pageTop, (int) (pageTop + pageHeight), finalPageOffsetY, (int) (this.zoom * pageHeight + finalPageOffsetY));
				if (pageHeight > (float) this.viewHeight) {
					targetY = y;
				}

				this.zoomController.startAnimation(targetX, targetY, this.zoom, this.fitZoom);
			} else {
				// Fit zoom without content bounds: zoom by 2.5 around the tap, keeping the focus
				// at least pageOffset·t/(t−1) from each edge, t being the target. Zoom 1 gives t
				// 2.5 and factor 1.667, so pageOffsetX 60 allows x 100..980 in a 1080 view and a
				// tap at 50 becomes 100; an empty range uses the view centre.
				float targetZoom = this.zoom * 2.5F;
				float scaleFactor = targetZoom / (targetZoom - 1.0F);
				int minX = (int) (this.pageOffsetX * scaleFactor);
				int width = this.viewWidth;
				int maxX = width - minX;
				int targetX = minX >= maxX ? width / 2 : Math.max(minX, Math.min(x, maxX));

				int minY = (int) (this.pageOffsetY * scaleFactor);
				int height = this.viewHeight;
				int maxY = height - minY;
				int targetY = minY >= maxY ? height / 2 : Math.max(minY, Math.min(y, maxY));

				this.zoomController.startAnimation(targetX, targetY, this.zoom, targetZoom);
			}

			return true;
		}
	}

	@Override
	public final void zoomToRectAnimated(RectF rect, int page, long duration) {
		this.zoomToRectInternal(rect, page, duration, true);
	}

	@Override
	public int getPageLeft(int page) {
		// The current page uses its pan; others are centred at fitZoom or placed at 0 when wider,
		// then shifted by the slot start from getPageOffset.
		int pageIndex = PageIndices.clamp(page);
		float width = this.pageSizes.get(page).width;
		int offset = page == this.currentPage ? this.pageOffsetX : (int) Math.max((this.viewWidth - width * this.fitZoom) / 2.0F, 0.0F);
		int contentOffset = this.getPageOffset(pageIndex);
		return contentOffset + offset;
	}

	@Override
	public int getPageTop(int page) {
		int pageIndex = PageIndices.clamp(page);
		float height = this.pageSizes.get(page).height;
		// Same rule vertically, with the slot start taken from getMinOffsetForPage.
		int offset = page == this.currentPage ? this.pageOffsetY : (int) Math.max((this.viewHeight - height * this.fitZoom) / 2.0F, 0.0F);
		int contentOffset = this.getMinOffsetForPage(pageIndex);
		return contentOffset + offset;
	}

	@Override
	public final void goToPage(int page, boolean animated) {
		// setPage runs first so the target is current and at fitZoom before scrolling. If the
		// document is not at the slot yet, it scrolls from the scroller's last position to the
		// slot start clamped to 0..max, over 400 ms or instantly; if it is, only the centring
		// animation runs.
		this.setPage(page);
		int pageIndex = PageIndices.clamp(page);
		boolean aligned = this.scrollToPagePosition(page, false);
		if (!aligned) {
			int currX = this.scroller.getCurrX();
			int currY = this.scroller.getCurrY();
			int targetX = Math.max(0, Math.min(this.getPageOffset(pageIndex), this.getMaxScrollX()));
			int targetY = Math.max(0, Math.min(this.getMinOffsetForPage(pageIndex), this.getMaxScrollY()));
			this.scroller.startScroll(currX, currY, targetX - currX, targetY - currY, animated ? 400 : 0);
			ViewCompat.postInvalidateOnAnimation(this.documentView);
		} else {
			this.ensurePageCentered(true);
		}
	}

	@Override
	public final void zoomToRect(RectF rect) {
		this.zoomToRectInternal(rect, this.currentPage, 0L, false);
	}

	/**
	 * The passed rect is shifted by the current pan in place, so callers see it changed. With
	 * allowOverflow it is then fitted into an area from min(pan, 0) to the larger of the scaled
	 * page size and the view size before zoomController gets the view rect, target and current
	 * zoom.
	 */
	public final void zoomToRectInternal(RectF rect, int page, long duration, boolean allowOverflow) {
		RectF view = new RectF(0.0F, 0.0F, (float) this.viewWidth, (float) this.viewHeight);
		rect.left = rect.left + (float) this.pageOffsetX;
		rect.right = rect.right + (float) this.pageOffsetX;
		rect.top = rect.top + (float) this.pageOffsetY;
		rect.bottom = rect.bottom + (float) this.pageOffsetY;
		if (allowOverflow) {
			int minX = Math.min(this.pageOffsetX, 0);
			int minY = Math.min(this.pageOffsetY, 0);
			int maxX = Math.max(this.getScaledPageWidth(page), this.viewWidth);
			int maxY = Math.max(this.getScaledPageHeight(page), this.viewHeight);
			BitmapUtils.fitInside(rect, new RectF((float) minX, (float) minY, (float) maxX, (float) maxY));
		}

		this.zoomController.zoomToRect(view, rect, this.zoom, duration);
	}

	@Override
	public final void zoomToRectFitted(RectF rect, int page, long duration, boolean forceExact) {
		// The caller's rect stays untouched; the copy is mapped through the page matrix. Nothing
		// happens when, on the current page, the mapped rect already lies inside the current page
		// rect, unless forceExact is set.
		RectF mapped = new RectF(rect);
		this.getPageMatrix(page, null).mapRect(mapped);
		RectF currentRect = this.getPageRect(this.currentPage);
		int current = Math.max(0, this.currentPage);
		if (forceExact || page != current || !this.getPageRect(this.currentPage).contains(mapped)) {
			float widthRatio = currentRect.width() / mapped.width();
			float heightRatio = currentRect.height() / mapped.height();
			float pageZoom = this.getPageZoom(page);
			// Page rect 1000×1400, mapped 500×500 and page zoom 2 give ratios 2 and 2.8, so min(2,
			// 4, 5.6) = 2; the result never exceeds the page's zoom and is then clamped between
			// max(minZoom, fitZoom) and maxZoom.
			float targetZoom = Math.min(pageZoom, Math.min(widthRatio * pageZoom, heightRatio * pageZoom));
			float clampedZoom = Math.max(Math.max(this.minZoom, this.fitZoom), Math.min(targetZoom, this.maxZoom));
			this.zoomToPointWithDelay((int) rect.centerX(), (int) rect.centerY(), page, clampedZoom, duration, 100L);
		}
	}

	@Override
	public final void zoomToRectDelayed(RectF rect, int page, long duration) {
		int delay = 0;
		// A page switch jumps without animation and the zoom runs 500 ms later; on the same page
		// it is still posted, so it runs after this call returns.
		if (this.currentPage != page) {
			this.goToPage(page, false);
			delay = 500;
		}
		this.documentView.postDelayed(() -> this.zoomToRectMapped(rect, page, duration), delay);
	}

	@Override
	public final void onFlingEnd(boolean triggerScrollEnded) {
		if (triggerScrollEnded) {
			// Panning stays set while a zoom animation is running; a false flag changes nothing.
			if (!this.zoomController.running) this.isPanning = false;
			this.scrollStarted = false;
			this.refreshPageState();
		}
	}

	@Override
	public final boolean computeScroll() {
		// While scroller animates, the document scroll follows it, clamped to 0..max on each axis.
		if (this.scroller.computeScrollOffset()) {
			int targetX = Math.max(0, Math.min(this.scroller.getCurrX(), this.getMaxScrollX()));
			int targetY = Math.max(0, Math.min(this.scroller.getCurrY(), this.getMaxScrollY()));
			this.documentView.scrollTo(targetX, targetY);
			this.documentView.g(this.getScrollPageAt(targetX, targetY));
			return true;
		} else {
			// Once scroller stops, a slot reached exactly under the view centre becomes the
			// current page, resetting its zoom, and a redraw is requested.
			int targetPage = this.getScrollPageAt(this.documentView.getScrollX(), this.documentView.getScrollY());
			boolean isAligned = this.scrollToPagePosition(targetPage, false);
			this.isPageAligned = isAligned;
			if (isAligned && this.currentPage != targetPage) {
				this.setPage(targetPage);
				this.documentView.o();
				ViewCompat.postInvalidateOnAnimation(this.documentView);
				return false;
			} else {
				this.documentView.o();
				// edgeScroller output is applied only while aligned. A panning finger gets raw
				// offsets; otherwise they are clamped so a larger page covers the view and a
				// smaller one stays inside it: a 1080 view allows -920..0 for a 2000-wide page and
				// 0..280 for an 800-wide one.
				if (!this.edgeScroller.computeScrollOffset() || !this.isPageAligned) {
					return false;
				} else {
					if (this.isPanning) {
						this.pageOffsetX = this.edgeScroller.getCurrX();
						this.pageOffsetY = this.edgeScroller.getCurrY();
					} else {
						int currX = this.edgeScroller.getCurrX();
						int scaledWidth = (int) (this.pageSizes.get(this.currentPage).width * this.zoom);
						int minX = Math.min(this.viewWidth - scaledWidth, 0);
						int maxX = Math.max(this.viewWidth - (int) (this.pageSizes.get(this.currentPage).width * this.zoom), 0);
						this.pageOffsetX = Math.max(minX, Math.min(currX, maxX));
						int currY = this.edgeScroller.getCurrY();
						int scaledHeight = (int) (this.pageSizes.get(this.currentPage).height * this.zoom);
						int minY = Math.min(this.viewHeight - scaledHeight, 0);
						int maxY = Math.max(this.viewHeight - (int) (this.pageSizes.get(this.currentPage).height * this.zoom), 0);
						this.pageOffsetY = Math.max(minY, Math.min(currY, maxY));
					}

					PageView2 view = this.documentView.b(this.currentPage);
					if (view != null) {
						this.layoutPage(view);
					}

					return true;
				}
			}
		}
	}

	public final boolean scrollToPagePosition(int page, boolean smooth) {
		int targetPage = PageIndices.clamp(page);
		// Alignment is exact, so a one-pixel difference reports false; with smooth false the call
		// only tests.
		int deltaX = this.getPageOffset(targetPage) - this.documentView.getScrollX();
		int deltaY = this.getMinOffsetForPage(targetPage) - this.documentView.getScrollY();
		if (deltaX == 0 && deltaY == 0) {
			return true;
		} else {
			if (smooth) {
				this.scroller.startScroll(this.documentView.getScrollX(), this.documentView.getScrollY(), deltaX, deltaY, 400);
				ViewCompat.postInvalidateOnAnimation(this.documentView);
			}

			return false;
		}
	}

	public final boolean ensurePageCentered(boolean allowScroll) {
		// Below fitZoom by more than 0.01, a zoom to the page bounds over 400 ms is requested when
		// allowed; the result is false either way.
		if (this.zoom + 0.01F < this.fitZoom) {
			if (allowScroll) {
				PdfDocument2 document = this.document;
				int page = this.currentPage;
				document.loadPage(page);
				RectF pageBounds = document.pageInfo.getPageSize(page).toRect();
				// Without fitToBounds the target becomes a band two units high around the vertical
				// centre of the transformed current page rect, keeping the page bounds' left and
				// right.
				if (!this.fitToBounds) {
					RectF currentPageRect = this.getPageRect(this.getCurrentPage());
					MatrixMath.transformRect(currentPageRect, this.getPageMatrix(this.getCurrentPage(), null));
					float centerY = (currentPageRect.bottom + currentPageRect.top) / 2.0F;
					pageBounds = new RectF(pageBounds.left, centerY + 1.0F, pageBounds.right, centerY - 1.0F);
				}

				this.zoomToRectDelayed(pageBounds, this.currentPage, 400L);
			}

			return false;
		} else {
			int contentWidth = (int) (this.pageSizes.get(this.currentPage).width * this.zoom);
			int contentHeight = (int) (this.pageSizes.get(this.currentPage).height * this.zoom);
			int finalX = this.pageOffsetX;
			int finalY = this.pageOffsetY;
			// On axes where the zoomed page fits, the target is centred: 900 in a 1080 view gives
			// 90. Offsets within 1 pixel count as centred, so 91 passes.
			if (contentWidth <= this.viewWidth) finalX = (this.viewWidth - contentWidth) / 2;
			if (contentHeight <= this.viewHeight) finalY = (this.viewHeight - contentHeight) / 2;
			int diffX = finalX - this.pageOffsetX;
			int diffY = finalY - this.pageOffsetY;
			if (Math.abs(diffX) > 1 || Math.abs(diffY) > 1) {
				if (allowScroll) {
					this.edgeScroller.startScroll(this.pageOffsetX, this.pageOffsetY, diffX, diffY, 400);
					ViewCompat.postInvalidateOnAnimation(this.documentView);
				}

				return false;
			} else return true;
		}
	}

	public final void zoomToPoint(int x, int y, int page, float zoom, long duration) {
		PointF point = new PointF((float) x, (float) y);
		MatrixMath.transformPoint(point, this.getPageMatrix(page, null));
		// Zoom becomes a ratio to the current zoom, and the rect is the view size divided by it,
		// centred on the mapped point: view 1080×1920 with target 4 at current 2 gives 540×960.
		zoom /= this.zoom;
		int rectWidth = (int) ((float) this.viewWidth / zoom);
		int rectHeight = (int) ((float) this.viewHeight / zoom);
		RectF rect = new RectF(point.x - (float) (rectWidth / 2), point.y - (float) (rectHeight / 2), point.x + (float) (rectWidth / 2), point.y + (float) (rectHeight / 2));
		this.zoomToRectInternal(rect, this.currentPage, duration, true);
	}

	@Override
	public final boolean onTouchDown(float x, float y) {
		this.isDragging = true;
		// The touch point is mapped through touchMatrix and kept as the anchor onScale measures
		// the focus against.
		this.isPanning = this.scrollToPagePosition(this.currentPage, false);
		this.touchDownPoint.set(x, y);
		PointF it = this.touchDownPoint;
		this.documentView.a(this.currentPage, this.touchMatrix);
		MatrixPoints.mapPoint(this.touchMatrix, it);
		return this.isPanning;
	}

	@Override
	public final boolean onScale(float scaleDifference, float x, float y) {
		float newZoom = this.zoom * scaleDifference;
		float clampedZoom = Math.max(this.minZoom, Math.min(newZoom, this.maxZoom));
		// At a zoom limit the clamped value equals the current zoom and nothing changes, e.g.
		// pinching out at maxZoom.
		if (clampedZoom == this.zoom) {
			return true;
		} else {
			this.zoom = clampedZoom;
			this.scaleFocus.set(x, y);
			this.documentView.a(this.currentPage, this.touchMatrix);
			MatrixPoints.mapPoint(this.touchMatrix, this.scaleFocus);
			// The pan shift is the focus's distance from the touch-down anchor, converted with
			// touchMatrix, y negated; the 0 ms edgeScroller scroll applies it on the next
			// computeScroll.
			int scrollX = (int) MatrixMath.transformLength(this.scaleFocus.x - this.touchDownPoint.x, this.touchMatrix);
			int scrollY = (int) (-MatrixMath.transformLength(this.scaleFocus.y - this.touchDownPoint.y, this.touchMatrix));
			PageView2 view = this.documentView.b(this.currentPage);
			if (view != null) {
				this.measurePage(view);
				this.layoutPage(view);
				ViewCompat.postInvalidateOnAnimation(this.documentView);
			}

			this.edgeScroller.startScroll(this.pageOffsetX, this.pageOffsetY, scrollX, scrollY, 0);
			return true;
		}
	}

	@Override
	public final void animateZoomToPoint(int x, int y, int originPage, float zoomDelta, long duration) {
		// zoomDelta multiplies the current zoom, so 1.5 at zoom 2 targets 3; a page switch waits
		// 500 ms.
		float currentZoom = this.zoom * zoomDelta;
		this.zoomToPointWithDelay(x, y, originPage, currentZoom, duration, 500L);
	}

	@Override
	public final void zoomToPointWithDelay(int x, int y, int originPage, float targetZoom, long duration, long delay) {
		long delayForPage;
		// A different page is opened without animation and the zoom posted after delay; the same
		// page posts with 0.
		if (this.currentPage != originPage) {
			this.goToPage(originPage, false);
			delayForPage = delay;
		} else {
			delayForPage = 0L;
		}

		this.documentView.postDelayed(() -> this.zoomToPoint(x, y, originPage, targetZoom, duration), delayForPage);
	}

	public final void zoomToRectMapped(RectF rect, int page, long duration) {
		// Unlike zoomToRectInternal's callers, the rect is copied before mapping, so only the copy
		// is shifted.
		RectF mapped = new RectF();
		Matrix matrix = this.getPageMatrix(page, null);
		mapped.set(rect);
		matrix.mapRect(mapped);
		this.zoomToRectInternal(mapped, this.currentPage, duration, true);
	}

	@Override
	public final void smoothScrollBy(int dx, int dy, int duration) {
		// The delta is half the view minus the given amounts: dx 300 in a 1080 view moves
		// pageOffsetX by 240.
		this.edgeScroller.startScroll(this.pageOffsetX, this.pageOffsetY, this.viewWidth / 2 + -dx, this.viewHeight / 2 + -dy, duration);
		ViewCompat.postInvalidateOnAnimation(this.documentView);
	}

	@Override
	public final RectF clampToBounds(RectF bounds) {
		RectF result = new RectF(bounds);
		int pageHeight = this.getScaledPageHeight(this.currentPage);
		int pageWidth = this.getScaledPageWidth(this.currentPage);
		float dy;
		// A page shorter than the bounds moves the top to minus half the gap: bounds 1000 high and
		// page 800 put top at -100. Otherwise the bounds shift up by the smaller of their top and
		// their overhang past the page: top 300, bottom 1300 and page 1200 shift by 100 so the
		// bottom meets 1200.
		if ((float) pageHeight < bounds.height()) {
			dy = -(result.top + (int) (bounds.height() - (float) pageHeight) / 2);
		} else {
			dy = -Math.min(result.top, Math.max(bounds.bottom - (float) pageHeight, 0.0F));
		}

		float dx;
		if ((float) pageWidth < bounds.width()) {
			dx = -(result.left + (int) (bounds.width() - (float) pageWidth) / 2);
		} else {
			dx = -Math.min(result.left, Math.max(bounds.right - (float) pageWidth, 0.0F));
		}

		result.top = result.top + dy;
		result.bottom = result.bottom + dy;
		result.left = result.left + dx;
		result.right = result.right + dx;
		return result;
	}

	public PageLayoutBase(DocumentView documentView, int width, int height, float minZoom, float maxZoom, int minScale, boolean paddingInPoints, LayoutParams layoutParams) {
		super(documentView, width, height, minZoom, maxZoom, minScale, paddingInPoints, layoutParams);
		this.touchDownPoint = new PointF();
		this.scaleFocus = new PointF();
		this.touchMatrix = new Matrix();
		this.lastPage = 0;
		Context context = documentView.getContext();
		this.scroller = new OverScroller(context);
		this.edgeScroller = new EdgeScroller(context);
		this.zoomController = new DocumentZoomAnimator(documentView, this);
		// The initial pan centres the current page at zoom 1.0 in the given size; setPage
		// recomputes it from the layout.
		this.pageOffsetX = (int) Math.max((width - this.pageSizes.get(this.currentPage).width * 1.0F) / 2.0F, 0.0F);
		this.pageOffsetY = (int) Math.max((height - this.pageSizes.get(this.currentPage).height * 1.0F) / 2.0F, 0.0F);
	}
}
