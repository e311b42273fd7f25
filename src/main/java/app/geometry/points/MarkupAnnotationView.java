/*
 * Draws a text markup with the colour and alpha the base view set up, choosing the mark by the
 * annotation's type. Any other type draws nothing.
 */
package app.geometry.points;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;

/**
 * A text markup over its bounds: highlight fills them, underline and squiggly run along the bottom,
 * strikeout through the middle.
 */
public class MarkupAnnotationView extends DrawnAnnotationView {
    protected final PdfConfiguration configuration;
    protected final PdfDocument document;

    public MarkupAnnotationView(Context context, PdfConfiguration configuration, PdfDocument document) {
        super(context);
        this.configuration = configuration;
        this.document = document;
    }

    @Override
    protected void drawAnnotation(Canvas canvas, Annotation annotation) {
        float width = getWidth();
        float height = getHeight();
        // The line width scales with the view's height with a floor of 1 px, so a view 24 px tall
        // gets 2 px.
        float stroke = Math.max(1f, height / 12f);
        paint.setStrokeWidth(stroke);
        AnnotationType type = annotation.getType();
        if (type == AnnotationType.HIGHLIGHT) {
            paint.setStyle(Paint.Style.FILL);
            // Halving the alpha keeps the text under the highlight visible, so an alpha of 255
            // becomes 127.
            paint.setAlpha(paint.getAlpha() / 2);
            canvas.drawRect(0, 0, width, height, paint);
        } else if (type == AnnotationType.STRIKEOUT) {
            canvas.drawLine(0, height / 2f, width, height / 2f, paint);
        } else if (type == AnnotationType.UNDERLINE) {
            // Centring the line half a stroke above the bottom keeps its whole width inside the
            // view.
            canvas.drawLine(0, height - stroke / 2f, width, height - stroke / 2f, paint);
        } else if (type == AnnotationType.SQUIGGLY) {
            paint.setStyle(Paint.Style.STROKE);
            Path wave = new Path();
            float step = stroke * 2f;
            wave.moveTo(0, height - stroke);
            // The wave steps two strokes at a time, alternating between one and two strokes above
            // the bottom. With a stroke of 2 the points are x 4 at height minus 4, then x 8 at
            // height minus 2, and so on up to the last step within the width.
            for (float x = step; x <= width; x += step) {
                wave.lineTo(x, ((int) (x / step)) % 2 == 0 ? height - stroke : height - stroke * 2f);
            }
            canvas.drawPath(wave, paint);
        }
    }
}
