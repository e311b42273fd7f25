// Stand-in for the PDF SDK's public page rectangle (com.pspdfkit.utils.PageRect): a rectangle in PDF page
// coordinates, with the screen rectangle it was last mapped to.
package com.pspdfkit.utils;

import android.graphics.RectF;

public class PageRect {
    private final RectF pageRect = new RectF();
    private final RectF screenRect = new RectF();

    public PageRect() {
    }

    public PageRect(RectF pageRect) {
        this.pageRect.set(pageRect);
    }

    public RectF getPageRect() { return pageRect; }

    public RectF getScreenRect() { return screenRect; }
}
