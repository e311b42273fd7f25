/*
 * Lays pages out side by side in fixed-width slots and scrolls the document view only along x,
 * while the current page zooms and pans inside its slot through the inherited pageOffsetX and
 * pageOffsetY. pageOffsets is filled once in the constructor and feeds the slot lookup, the
 * maximum scroll and the placement of neighbouring pages. onBeginScroll records whether the
 * current page touches its left or right edge. scrollBy and fling read those flags to choose
 * between moving to another slot with scroller and panning inside the page with edgeScroller.
 */
package app.scroll;

import androidx.core.view.ViewCompat;

import com.pspdfkit.internal.views.document.DocumentView;

import app.layout.info.LayoutParams;
import app.scroll.ScrollMath;

public final class HorizontalPageLayout extends PageLayoutBase {
	public boolean atStart = false;
	public boolean atEnd = false;
	/**
	 * Left edge of each page's slot in document scroll coordinates; entry i is i times (width +
	 * minScale), so width 1080 and minScale 20 give slots starting at 0, 1100 and 2200.
	 */
	public final int[] pageOffsets;

	@Override
	public final int pageIndexAt(int x, int y) {
		// Page whose horizontal span contains the center of the viewport.
		int x2 = this.viewWidth / 2 + x;
		// The starting value is only returned for an empty array; at the last index the loop
		// stores size - 1, so a centre outside every earlier span, including one left of 0, yields
		// the last page.
		int l = PageIndices.clamp(this.currentPage);
		int size = this.pageOffsets.length;

		// With viewWidth 1080 and x 1200 the centre is 1740, which lies in [1100, 2200) and
		// returns page 1.
		for (int index = 0; index < size; index++) {
			if (index == size - 1) {
				l = index;
			} else if (this.pageOffsets[index] <= x2 && x2 < this.pageOffsets[index + 1]) {
				return index;
			}
		}

		return l;
	}

	@Override
	public final int getPageLeft(int page) {
		int pageIndex = PageIndices.clamp(page);
		int currentIndex = PageIndices.clamp(this.currentPage);
		int contentWidth = (int) (this.pageSizes.get(page).width * this.fitZoom);
		int offset;
		// Pages before the current one use fitZoom and are centred when narrower than the view,
		// otherwise shifted by viewWidth - contentWidth so their right edge meets the slot's right
		// end: a 1200-wide page in a 1080 view gets -120. Later pages are centred or start at 0,
		// and only the current page uses its live pan.
		if (pageIndex < currentIndex && this.currentPage != -1) {
			offset = this.viewWidth > contentWidth ? (this.viewWidth - contentWidth) / 2 : this.viewWidth - contentWidth;
		} else {
			offset = page == this.currentPage ? this.pageOffsetX : Math.max((this.viewWidth - contentWidth) / 2, 0);
		}

		int contentOffset = this.pageOffsets[pageIndex];
		return contentOffset + offset;
	}

	@Override
	public final int getScrollPageAt(int x, int y) {
		return PageIndices.clamp(this.pageIndexAt(x, y));
	}

	@Override
	public final int getCurrentScrollX() {
		return Math.max(this.documentView.getScrollX(), 0);
	}

	@Override
	public final boolean fling(int velocityX, int velocityY) {
		if (this.isDragging) {
			return false;
		} else {
			// A slot change needs three things: the page already sits at the edge in the fling
			// direction or the slot is unaligned, the page is centred (checked without starting an
			// animation), and the speed is at least 2000. Any other fling pans inside the page; an
			// axis is dropped when the zoomed page is smaller than the view, and velocities are
			// negated because content moving one way means pageOffset moving the other.
			if (!(((this.atStart && velocityX < 0) || (this.atEnd && velocityX > 0) || !this.isPageAligned) && this.ensurePageCentered(false) && Math.abs(velocityX) >= 2000)) {
				this.edgeScroller.forceFinished(true);
				int pageHeight = (int) (this.pageSizes.get(this.currentPage).height * this.zoom);
				int pageWidth = (int) (this.pageSizes.get(this.currentPage).width * this.zoom);
				int flingY = pageHeight < this.viewHeight ? 0 : velocityY;
				int flingX = pageWidth < this.viewWidth ? 0 : velocityX;
				this.edgeScroller.startFling(this.pageOffsetX, this.pageOffsetY, -flingX, -flingY);
			} else {
				int pageCount = this.document.pageCount;
				// lastScrollX comes from onBeginScroll, so this is the slot under the view centre
				// when the gesture began; only the sign of computeFlingDelta is used, stepping at
				// most one page, clamped to 0..pageCount - 1, then scrolled to over 400 ms.
				int page = this.pageIndexAt(this.lastScrollX, this.lastScrollY);
				int offset = this.pageOffsets[page];
				int position = Math.max(0, Math.min(page
						+ (int) Math.signum(ScrollMath.computeFlingDelta(this.scroller.getCurrX() - offset, this.documentView.getResources().getDisplayMetrics().density, velocityX)),
						pageCount - 1));
				int deltaX = this.pageOffsets[position] - this.documentView.getScrollX();
				this.scroller.startScroll(this.documentView.getScrollX(), this.documentView.getScrollY(), deltaX, 0, 400);
			}

			ViewCompat.postInvalidateOnAnimation(this.documentView);
			return true;
		}
	}

	@Override
	public final int getMaxScrollX() {
		// Scrolling stops at the last slot's left edge; three pages with stride 1100 give 2200.
		int index = this.document.pageCount - 1;
		return this.pageOffsets[index];
	}

	@Override
	public final int getMaxScrollY() {
		return 0;
	}

	@Override
	public final void scrollBy(int dx, int dy) {
		if ((this.atStart && dx < 0 || this.atEnd && dx > 0 || !this.isPageAligned) && this.ensurePageCentered(false)) {
			// Same gating as fling without the speed test; duration 0 makes the document jump by
			// the drag delta on the next computeScroll.
			this.scroller.startScroll(this.documentView.getScrollX(), this.documentView.getScrollY(), dx, dy, 0);
		} else {
			int pageHeight = (int) (this.pageSizes.get(this.currentPage).height * this.zoom);
			int pageWidth = (int) (this.pageSizes.get(this.currentPage).width * this.zoom);
			int scrollY = pageHeight < this.viewHeight ? 0 : dy;
			int scrollX = pageWidth < this.viewWidth ? 0 : dx;
			this.edgeScroller.startScroll(this.pageOffsetX, this.pageOffsetY, -scrollX, -scrollY, 0);
		}

		ViewCompat.postInvalidateOnAnimation(this.documentView);
	}

	@Override
	public final int getCurrentScrollY() {
		// The page only pans vertically when zoomed, so fit zoom reports 0; a page moved up by 300
		// reports 300.
		return this.zoom != this.fitZoom ? -this.pageOffsetY : 0;
	}

	@Override
	public final int getContentHeight() {
		int baseHeight = this.viewHeight;
		int offset = 0;
		// The added amount equals |viewHeight - pageHeight| at the current zoom: a 1500-high page
		// in a 1000 view adds 500 for 1500, an 800-high page adds 200 for 1200.
		if (this.zoom != this.fitZoom) {
			int pageHeight = (int) (this.pageSizes.get(this.currentPage).height * this.zoom);
			int max = Math.max(this.viewHeight - pageHeight, 0);
			int scaledHeight = (int) (this.pageSizes.get(this.currentPage).height * this.zoom);
			offset = max - Math.min(this.viewHeight - scaledHeight, 0);
		}
		return baseHeight + offset;
	}

	@Override
	public final int getMinOffsetForPage(int page) {
		return 0;
	}

	@Override
	public final int getPageOffset(int page) {
		return this.pageOffsets[page];
	}

	@Override
	public final int getScrollExtent() {
		// Three slots of stride 1100 in a 1080 view give 2200 + 1080 = 3280.
		int width = this.viewWidth;
		int scrollX = this.getMaxScrollX();
		return scrollX + width;
	}

	@Override
	public final void onBeginScroll() {
		super.onBeginScroll();
		this.edgeScroller.forceFinished(true);
		// These flags gate scrollBy and fling for the rest of the gesture: atStart when the page's
		// left edge is at or right of the view's left edge, atEnd when its zoomed right edge is at
		// or left of the view's right edge.
		this.atStart = this.pageOffsetX >= 0;
		int view = (int) (this.pageSizes.get(this.currentPage).width * this.zoom);
		this.atEnd = view + this.pageOffsetX <= this.viewWidth;
	}

	public HorizontalPageLayout(DocumentView documentView, int width, int height, float minZoom, float maxZoom, int minScale, boolean paddingInPoints, LayoutParams params) {
		super(documentView, width, height, minZoom, maxZoom, minScale, paddingInPoints, params);
		// At least one page is required because entry 0 is written unconditionally; setPage runs
		// only after the array is filled since getPageLeft reads it.
		int pageCount = this.document.getPageCount();
		this.pageOffsets = new int[pageCount];
		this.pageOffsets[0] = 0;
		int i = 1;

		while (i < pageCount) {
			this.pageOffsets[i] = this.pageOffsets[i - 1] + width + minScale;
			i++;
		}

		this.setPage(this.currentPage);
	}
}
