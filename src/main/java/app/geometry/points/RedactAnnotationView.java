/*
 * Draws a redaction annotation as an outline in the annotation's colour, at least 2 px wide.
 */
package app.geometry.points;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.PdfFragment;

/** A redaction mark: the area to be redacted, outlined in the annotation's colour until it is applied. */
public class RedactAnnotationView extends DrawnAnnotationView {
    protected final PdfConfiguration configuration;
    protected final PdfFragment fragment;

    public RedactAnnotationView(Context context, PdfConfiguration configuration, PdfFragment fragment) {
        super(context);
        this.configuration = configuration;
        this.fragment = fragment;
    }

    @Override
    protected void drawAnnotation(Canvas canvas, Annotation annotation) {
        float stroke = Math.max(2f, annotation.getBorderWidth());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // The rectangle is inset by half the stroke so the whole line stays inside the view: a 4
        // px stroke on a 100 by 50 view gives corners at 2,2 and 98,48.
        canvas.drawRect(stroke / 2f, stroke / 2f, getWidth() - stroke / 2f, getHeight() - stroke / 2f, paint);
    }
}
