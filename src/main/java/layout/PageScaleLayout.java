/*
 * On construction, computes a displayed size for every page. The scale is the viewport width over
 * the page width, or, with fitToBounds, the smaller of the width and height ratios. Results are
 * stored in pageSizes in page order. refresh hands off to layoutPages from ScrollMath.
 */
package layout;

import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.utils.Size;
import document.PdfDocument2;
import app.layout.info.LayoutParams;
import app.scroll.ScrollMath;
import java.util.ArrayList;

/**
 * Scales every page to the viewport width, or to fit inside the viewport when {@code fitToBounds} is set.
 */
public abstract class PageScaleLayout extends ScrollMath {

    public final boolean fitToBounds;
    public ArrayList<Size> pageSizes;

    public PageScaleLayout(DocumentView view, int viewportWidth, int viewportHeight, float density,
                    float scrollY, int padding, boolean fitToBounds, LayoutParams margins) {
        super(view, viewportWidth, viewportHeight, density, scrollY, padding, margins);
        this.fitToBounds = fitToBounds;
        // Runs during construction, after the superclass has set document and the viewport size
        // that the computation reads.
        computePageSizes();
    }

    public final void computePageSizes() {
        final int pagesCount = document.pageCount;
        // A call to computePageSizes replaces the list instead of appending to it.
        pageSizes = new ArrayList<>(pagesCount);

        Size pageSize;
        float scaleFactorX, scaleFactorY, scaleFactor;
        final PdfDocument2 doc = document;

        for (int i = 0; i < pagesCount; ++i) {
            doc.checkPageIndex(i);

            pageSize = doc.pageInfo.getPageSize(i);

            // Example: a 600x800 page in a 1200x1000 viewport gives X 2.0 and Y 1.25. Width mode
            // yields 1200x1600, while fitToBounds uses 1.25 for 750x1000.
            scaleFactorX = viewportWidth / pageSize.width;
            scaleFactorY = viewportHeight / pageSize.height;

            scaleFactor = fitToBounds ? Math.min(scaleFactorX, scaleFactorY) : scaleFactorX;
            pageSizes.add(new Size(pageSize.width * scaleFactor, pageSize.height * scaleFactor));
        }
    }

    @Override
    public void refresh() {
        layoutPages();
    }

    @Override
    public int getPageOffset(int pageIndex) {
        return -1;
    }
}
