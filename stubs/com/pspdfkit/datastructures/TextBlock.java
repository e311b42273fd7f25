// Stand-in for the PDF SDK's text block (com.pspdfkit.datastructures.TextBlock): a stretch of a page's text and the
// rectangles it covers on the page.
package com.pspdfkit.datastructures;

import android.graphics.RectF;

import java.util.List;

public class TextBlock {
    public final int pageIndex;
    public final List<RectF> pageRects;

    public TextBlock(int pageIndex, List<RectF> pageRects) {
        this.pageIndex = pageIndex;
        this.pageRects = pageRects;
    }
}
