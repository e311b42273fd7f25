/*
 * Stacks pages vertically in slots of height plus spacing and scrolls the document view only along
 * y, mirroring the horizontal layout with the axes swapped. The current page zooms and pans inside
 * its slot through pageOffsetX and pageOffsetY. onBeginScroll records whether its top or bottom
 * edge is reached, so scrollBy and fling can choose between moving to another slot with scroller
 * and panning inside the page with edgeScroller. Slot tops come from pageOffsets, read by
 * getMinOffsetForPage, getMaxScrollY and getPageTop, while getPageOffset returns 0 for every page.
 */
package app.scroll;

import androidx.core.view.ViewCompat;

import com.pspdfkit.internal.views.document.DocumentView;

import app.layout.info.LayoutParams;
import app.scroll.ScrollMath;

public final class VerticalPageLayout extends PageLayoutBase {
	public boolean atTop;
	public boolean atBottom = false;
	/**
	 * Top of each slot in scroll coordinates: entry i is i times (height + minScale), e.g. 0, 1940
	 * and 3880 for height 1920 and spacing 20.
	 */
	public final int[] pageOffsets;

	@Override
	public final int getScrollPageAt(int x, int y) {
		// Page whose vertical span contains the center of the viewport.
		int y2 = this.viewHeight / 2 + y;
		// Only an empty array returns this starting value; a centre outside every earlier span
		// yields the last page. Height 1920 and y 1500 give centre 2460, inside [1940, 3880), so
		// page 1.
		int i = this.currentPage;
		int size = this.pageOffsets.length;

		for (int index = 0; index < size; index++) {
			if (index == size - 1) {
				i = index;
			} else if (this.pageOffsets[index] <= y2 && y2 < this.pageOffsets[index + 1]) {
				return index;
			}
		}

		return i;
	}

	@Override
	public final int getPageTop(int page) {
		int contentHeight = (int) (this.pageSizes.get(page).height * this.fitZoom);
		int current = this.currentPage;
		int offset;
		// Earlier pages are centred when shorter than the view, otherwise raised by viewHeight -
		// contentHeight so their bottom meets the slot's lower end; later pages are centred or
		// start at 0, and only the current page uses pageOffsetY.
		if (page < current && current != -1) {
			offset = this.viewHeight > contentHeight ? (this.viewHeight - contentHeight) / 2 : this.viewHeight - contentHeight;
		} else {
			offset = page == current ? this.pageOffsetY : Math.max((this.viewHeight - contentHeight) / 2, 0);
		}
		return this.pageOffsets[page] + offset;
	}

	@Override
	public final int getScrollExtent() {
		int offset = 0;
		// Adds |viewWidth - scaled width| when zoomed: a 1400-wide page in a 1080 view gives 1400,
		// an 800-wide one gives 1360.
		if (this.zoom != this.fitZoom) {
			int pageWidth = (int) (this.pageSizes.get(this.currentPage).width * this.zoom);
			int max = Math.max(this.viewWidth - pageWidth, 0);
			int scaledWidth = (int) (this.pageSizes.get(this.currentPage).width * this.zoom);
			offset = max - Math.min(this.viewWidth - scaledWidth, 0);
		}
		return this.viewWidth + offset;
	}

	@Override
	public final boolean fling(int velocityX, int velocityY) {
		if (this.isDragging) {
			return false;
		} else {
			// A slot change needs the page at its top or bottom edge in the fling direction or an
			// unaligned slot, a centred page (checked without animating) and |velocityY| of at
			// least 2000. Otherwise the fling pans inside the page, dropping an axis the zoomed
			// page does not fill and negating velocities because pageOffset moves opposite to the
			// content.
			if (!(((this.atTop && velocityY < 0) || (this.atBottom && velocityY > 0) || !this.isPageAligned) && this.ensurePageCentered(false) && Math.abs(velocityY) >= 2000)) {
				this.edgeScroller.forceFinished(true);
				int contentHeight = (int) (this.pageSizes.get(this.currentPage).height * this.zoom);
				int contentWidth = (int) (this.pageSizes.get(this.currentPage).width * this.zoom);
				int flingY = contentHeight < this.viewHeight ? 0 : velocityY;
				int flingX = contentWidth < this.viewWidth ? 0 : velocityX;
				this.edgeScroller.startFling(this.pageOffsetX, this.pageOffsetY, -flingX, -flingY);
			} else {
				int pageCount = this.document.pageCount;
				// The slot is the one under the view centre when the gesture began; the sign of
				// computeFlingDelta steps at most one page, clamped to 0..pageCount - 1, then a
				// 400 ms scroll follows.
				int page = this.getScrollPageAt(this.lastScrollX, this.lastScrollY);
				int offset = this.pageOffsets[page];
				int position = Math.max(0, Math.min(page
						+ (int) Math.signum(ScrollMath.computeFlingDelta(this.scroller.getCurrY() - offset, this.documentView.getResources().getDisplayMetrics().density, velocityY)),
						pageCount - 1));
				int deltaY = this.pageOffsets[position] - this.documentView.getScrollY();
				this.scroller.startScroll(this.documentView.getScrollX(), this.documentView.getScrollY(), 0, deltaY, 400);
			}

			ViewCompat.postInvalidateOnAnimation(this.documentView);
			return true;
		}
	}

	@Override
	public final int getMaxScrollY() {
		int index = this.document.pageCount - 1;
		return this.pageOffsets[index];
	}

	@Override
	public final int getMaxScrollX() {
		return 0;
	}

	@Override
	public final int getCurrentScrollX() {
		// The page only pans horizontally when zoomed, so fit zoom reports 0.
		return this.zoom != this.fitZoom ? -this.pageOffsetX : 0;
	}

	@Override
	public final int getContentHeight() {
		int view = this.viewHeight;
		// Three slots of stride 1940 in a 1920 view give 3880 + 1920 = 5800.
		int docHeight = this.getMaxScrollY();
		return docHeight + view;
	}

	@Override
	public final int getCurrentScrollY() {
		return Math.max(this.documentView.getScrollY(), 0);
	}

	@Override
	public final void onBeginScroll() {
		super.onBeginScroll();
		this.edgeScroller.forceFinished(true);
		// atTop when the page's top edge is at or below the view's top, atBottom when its zoomed
		// bottom is at or above the view's bottom; scrollBy and fling read them for the whole
		// gesture.
		this.atTop = this.pageOffsetY >= 0;
		int diffY = (int) (this.pageSizes.get(this.currentPage).height * this.zoom);
		this.atBottom = diffY + this.pageOffsetY <= this.viewHeight;
	}

	@Override
	public final int getMinOffsetForPage(int page) {
		return this.pageOffsets[page];
	}

	@Override
	public final int getPageOffset(int page) {
		return 0;
	}

	@Override
	public final int pageIndexAt(int x, int y) {
		throw null;
	}

	@Override
	public final void scrollBy(int dx, int dy) {
		// Same gating as fling without the speed test; duration 0 makes the document jump by the
		// drag delta on the next computeScroll.
		if ((this.atTop && dy < 0 || this.atBottom && dy > 0 || !this.isPageAligned) && this.ensurePageCentered(false)) {
			this.scroller.startScroll(this.documentView.getScrollX(), this.documentView.getScrollY(), dx, dy, 0);
		} else {
			int contentHeight = (int) (this.pageSizes.get(this.currentPage).height * this.zoom);
			int contentWidth = (int) (this.pageSizes.get(this.currentPage).width * this.zoom);
			int scrollY = contentHeight < this.viewHeight ? 0 : dy;
			int scrollX = contentWidth < this.viewWidth ? 0 : dx;
			this.edgeScroller.startScroll(this.pageOffsetX, this.pageOffsetY, -scrollX, -scrollY, 0);
		}

		ViewCompat.postInvalidateOnAnimation(this.documentView);
	}

	public VerticalPageLayout(DocumentView documentView, int width, int height, float minZoom, float maxZoom, int minScale, boolean paddingInPoints, LayoutParams layoutParams) {
		super(documentView, width, height, minZoom, maxZoom, minScale, paddingInPoints, layoutParams);
		// At least one page is required because entry 0 is written unconditionally; setPage runs
		// after the array is filled since getPageTop and getMinOffsetForPage read it.
		int pageCount = this.document.getPageCount();
		this.pageOffsets = new int[pageCount];
		this.pageOffsets[0] = 0;
		int i = 1;

		while (i < pageCount) {
			this.pageOffsets[i] = this.pageOffsets[i - 1] + height + minScale;
			i++;
		}

		this.setPage(this.currentPage);
	}
}
