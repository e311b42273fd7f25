// Stand-in for the PDF SDK's public page rectangle (com.pspdfkit.utils.PageRect): a rectangle in PDF page
// coordinates, with the screen rectangle it was last mapped to.
package com.pspdfkit.utils;

import android.graphics.Matrix;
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

    /** Maps the page rectangle to the screen with the page-to-screen matrix. */
    public void updateScreenRect(Matrix pageToScreen) {
        pageToScreen.mapRect(screenRect, pageRect);
    }

    /** Maps the screen rectangle back onto the page with the inverse of the page-to-screen matrix. */
    public void updatePageRect(Matrix pageToScreen) {
        Matrix screenToPage = new Matrix();
        if (pageToScreen.invert(screenToPage)) {
            screenToPage.mapRect(pageRect, screenRect);
        }
    }
}
