// Stand-in for the PDF SDK's page-to-view projection that the document fragment hands out
// (returned by com.pspdfkit.ui.PdfFragment.getViewProjection()).
package com.pspdfkit.ui;

import android.graphics.Matrix;

public interface ViewProjection {
    /** Writes the transformation from the page's PDF coordinates to view coordinates into the matrix. */
    void getPageToViewTransformation(int pageIndex, Matrix matrix);
}
