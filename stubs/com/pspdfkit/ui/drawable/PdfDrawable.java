// Stand-in for the PDF SDK's public page drawable com.pspdfkit.ui.drawable.PdfDrawable (absent): a Drawable
// drawn over a page, told the current PDF-to-view transformation.
package com.pspdfkit.ui.drawable;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public abstract class PdfDrawable extends Drawable {
    public final Matrix pdfToPageTransformation = new Matrix();

    public void updatePdfToViewTransformation(Matrix matrix) {
        pdfToPageTransformation.set(matrix);
        invalidateSelf();
    }
}
