/*
 * Adapts a PDF drawable to the Drawable API by forwarding drawing, alpha, the color filter and
 * opacity to it. On each bounds change it rebuilds a matrix that scales PDF coordinates into the
 * bounds and passes that matrix to the PDF drawable, which it then uses when drawing.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.pspdfkit.ui.drawable.PdfDrawable;

public final class PdfDrawableWrapper extends Drawable {
    public final PdfDrawable pdfDrawable;
    public final float scale;
    /**
     * The same matrix is reused across bounds changes and reset before each rebuild.
     */
    public final Matrix matrix = new Matrix();

    public PdfDrawableWrapper(PdfDrawable pdfDrawable, float scale) {
        this.pdfDrawable = pdfDrawable;
        this.scale = scale;
    }

    /**
     * The y axis is flipped because PDF coordinates grow upward. Top 0 and bottom 100 translate by
     * (left, 100), so PDF y 0 lands on the bottom edge. Top 10 and bottom 110 translate by 110.
     */
    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        this.matrix.reset();
        this.matrix.setScale(scale, -scale);
        this.matrix.postTranslate(left, bottom);
        this.pdfDrawable.updatePdfToViewTransformation(matrix);
    }

    @Override
    public final void setBounds(Rect bounds) {
        // Routing the Rect form through the four-int form keeps the matrix in step whichever form
        // is used to set the bounds.
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public final void draw(Canvas canvas) {
        pdfDrawable.draw(canvas);
    }

    @Override
    public final void setAlpha(int i) {
        pdfDrawable.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        pdfDrawable.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return pdfDrawable.getOpacity();
    }
}
