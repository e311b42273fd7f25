/*
 * Lays out document pages in side-by-side pairs and scales each page to fit that layout. Each page
 * gets a position code from its index parity, reverseOrder and the page count: 1 opens a pair, 2
 * closes one, 3 stands alone. The constructor sets spacing and then calls computePageSizes, which
 * fills pageSizes from those codes. The pairing and row methods then read pageSizes pair by pair.
 * getPagePositionForBinding applies its own parity rules for right-edge binding, and
 * computePageSizes and getAlignedPage use it.
 */
package app.layout;

import androidx.recyclerview.widget.RecyclerView;

import com.pspdfkit.document.PageBinding;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.utils.Size;

import app.annotation.layout.ViewUtils;
import app.layout.info.LayoutParams;

import scrolling.ContinuousScrollLayout;

import java.util.ArrayList;

/**
 * Layout that shows pages side by side in pairs.
 * Page positions: 1 - the pair continues with the next page, 2 - the pair starts with the previous
 * page, 3 - the page stands alone.
 */
public abstract class FacingPagesLayout extends ContinuousScrollLayout {
    /**
     * When true, a page's scale is capped by both the view height and its width slot; when false,
     * only the width slot is matched.
     */
    public final boolean fitToView;
    /**
     * Flips which parity opens a pair and stops page 0 from standing alone.
     */
    public final boolean reverseOrder;
    /**
     * Gap in pixels between the two pages of a pair, subtracted before the view width is halved.
     */
    public final int spacing;

    /**
     * Scaled size per page index, replaced as a whole on each computePageSizes call.
     */
    public ArrayList<Size> pageSizes;

    public FacingPagesLayout(DocumentView view,
                                int screenWidth,
                                int screenHeight,
                                float minScale,
                                float maxScale,
                                int scrollDirection,
                                boolean fitToView,
                                boolean reverseOrder,
                                boolean withSpacing,
                                LayoutParams layoutParameters) {
        super(view, screenWidth, screenHeight, minScale, maxScale, scrollDirection, layoutParameters);
        this.fitToView = fitToView;
        this.reverseOrder = reverseOrder;
        // 8 dp converted to pixels, or 0 without spacing; it must be set here because
        // computePageSizes on the next line reads it.
        spacing = withSpacing ? ViewUtils.dpToPx(view.getContext(), 8) : 0;
        computePageSizes();
    }

    @Override
    public void init() {
        reset();
    }

    @Override
    public final int getPairedPage(int pageIndex) {
        if (pageIndex == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        } else if (getPagePosition(pageIndex) == 1) {
            return pageIndex + 1;
        } else if (getPagePosition(pageIndex) == 2) {
            return pageIndex - 1;
        } else {
            return RecyclerView.NO_POSITION;
        }
    }

    /**
     * Right-edge binding picks parity from whether the page count is even and from reverseOrder.
     * With 4 pages and no reverse, index 1 gives 1 and index 2 gives 2, but virtual page 0 or 3
     * gives 3. Other bindings use getPagePosition on the virtual page.
     */
    public final int getPagePositionForBinding(final int pageIndex) {
        final int virtualPage = pageMapper.toVirtualPage(pageIndex);

        if (pdfDocument.getPageBinding() == PageBinding.RIGHT_EDGE) {
            boolean lastPageLonePage = false;
            boolean firstPageLonePage = false;
            int pagePosition = 3;

            if (pdfDocument.pageCount % 2 == 0) {
                if (!reverseOrder) {
                    pagePosition = pageIndex % 2 == 1 ? 1 : 2;
                    lastPageLonePage = virtualPage == 0; // the cover should be alone
                    firstPageLonePage = virtualPage == document.getPageCount() - 1; // the back cover should also
                } else {
                    pagePosition = pageIndex % 2 == 0 ? 1 : 2;
                }
            } else {
                if (!reverseOrder) {
                    pagePosition = pageIndex % 2 == 0 ? 1 : 2;
                    lastPageLonePage = virtualPage == 0;
                } else {
                    pagePosition = pageIndex % 2 == 1 ? 1 : 2;
                    firstPageLonePage = virtualPage == document.getPageCount() - 1;
                }
            }
            // A lone flag overrides the parity result.
            return (lastPageLonePage || firstPageLonePage) ? 3 : pagePosition;
        }
        return getPagePosition(virtualPage);
    }

    /**
     * The taller of the two pair pages, or the single page's height, truncated to int.
     */
    public final int getRowHeight(int pageIndex) {
        int page1 = getPairStartPage(pageIndex);
        int page2 = getPairedPage(page1);
        return (int) ((page2 != RecyclerView.NO_POSITION)
                ? Math.max(pageSizes.get(page1).height, pageSizes.get(page2).height)
                : pageSizes.get(page1).height);
    }

    /**
     * The sum of both widths without spacing, truncated to int.
     */
    public final int getRowWidth(int pageIndex) {
        int page1 = getPairStartPage(pageIndex);
        int page2 = getPairedPage(page1);
        return (int) ((page2 != RecyclerView.NO_POSITION)
                ? pageSizes.get(page1).width + pageSizes.get(page2).width
                : pageSizes.get(page1).width);
    }

    /**
     * A position-2 page under the binding rules maps back to its pair's first page; all other
     * pages map to themselves.
     */
    public final int getAlignedPage(int pageIndex) {
        return getPagePositionForBinding(pageIndex) == 2
                ? pageIndex - 1
                : pageIndex;
    }

    /**
     * Rebuilds pageSizes from the document's page sizes and the current view size, so call it
     * again after either changes.
     */
    public final void computePageSizes() {
        final int numPages = pdfDocument.pageCount;
        pageSizes = new ArrayList<>(numPages);
        Size pageSize;
        for (int pageIndex = 0; pageIndex < numPages; pageIndex++) {
            int virtualPage = pageMapper.fromVirtualPage(pageIndex);
            pdfDocument.checkPageIndex(pageIndex);
            pageSize = pdfDocument.pageInfo.getPageSize(pageIndex);
            float pageWidth = pageSize.width;
            float pageHeight = pageSize.height;
            // Width slot is the full view width for a lone page, else half of what remains after
            // spacing. With viewWidth 1000 and spacing 20, a 600x800 paired page gets 490. Without
            // fitToView the zoom is 490/600, about 0.817, giving about 490x653. With viewHeight
            // 500 it is min(0.625, 0.817), giving 375x500.
            float zoom = getPagePositionForBinding(virtualPage) == 3
                    ? viewWidth
                    : (viewWidth - spacing) / 2;
            if (fitToView) {
                float heightRatio = viewHeight / pageHeight;
                float widthRatio = zoom / pageWidth;
                zoom = Math.min(heightRatio, widthRatio);
            } else {
                zoom = zoom / pageWidth;
            }
            pageWidth = pageWidth * zoom;
            pageHeight = pageHeight * zoom;
            pageSizes.add(new Size(pageWidth, pageHeight));
        }
        // In facing mode we can have 2 pages of different height thus one of them should be resized
        if (fitToView) {
            int numPageSizes = pageSizes.size();
            Size first;
            Size second;
            for (int pageIndex = 0; pageIndex < numPageSizes; pageIndex++) {
                int pagePosition = getPagePosition(pageIndex);
                if (pagePosition == 2) {
                    first = pageSizes.get(pageIndex - 1);
                    second = pageSizes.get(pageIndex);
                    // A pair that with spacing already fills or exceeds the view width is left as
                    // is.
                    boolean fitToWidth = (first.width + second.width + spacing >= viewWidth);
                    // no need to scale if fitting to width is already fulfilled or is two pages of same height
                    if (!fitToWidth && !(first.height == second.height)) {
                        // The shorter page is the one rescaled; the taller one only sets the width
                        // bound.
                        int pageIndexForWidthScale = (first.height > second.height) ? pageIndex : pageIndex - 1;
                        int pageIndexForHeightScale = (first.height > second.height) ? pageIndex - 1 : pageIndex;

                        // Example with viewWidth 1000, spacing 0, first page 400x500 and second
                        // 300x300. The second is rescaled, allowedTargetWidth is 500 - 400 = 100,
                        // and the ratio 1 gives 400x400.
                        int allowedTargetWidth = (int) ((viewWidth - spacing) / 2 -
                                pageSizes.get(pageIndexForHeightScale).width);
                        float heightRatio = pageSizes.get(pageIndexForWidthScale).height /
                                pageSizes.get(pageIndexForWidthScale).width;
                        float newPageWidth = pageSizes.get(pageIndexForWidthScale).width +
                                allowedTargetWidth;
                        float newPageHeight = newPageWidth * heightRatio;

                        pageSizes.set(pageIndexForWidthScale, new Size(newPageWidth, newPageHeight));
                    }
                }
            }
        }
    }

    /**
     * Without reverseOrder, odd indices open a pair and even ones close it; with it, even indices
     * open. Index 0 stands alone unless reversed. A last page that would open a pair stands alone
     * because no page follows. For example, 4 pages give 0 alone, then (1,2), then 3 alone.
     */
    public final int getPagePosition(int pageIndex) {
        int position = pageIndex % 2 == (reverseOrder ? 0 : 1) ? 1 : 2;
        boolean lastPageLonePage = pageIndex == 0 && !reverseOrder;
        boolean firstPageLonePage = pageIndex == document.getPageCount() - 1 && position == 1;
        return (lastPageLonePage || firstPageLonePage) ? 3 : position;
    }

    /**
     * True for position-3 pages and for NO_POSITION.
     */
    public final boolean isSinglePage(int pageIndex) {
        return getPairedPage(pageIndex) == RecyclerView.NO_POSITION;
    }

    /**
     * Uses the plain, non-binding position codes.
     */
    public final int getPairStartPage(int pageIndex) {
        return getPagePosition(pageIndex) == 2 ? pageIndex - 1 : pageIndex;
    }
}
