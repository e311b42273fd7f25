/*
 * Draws a free-text annotation itself: the fill colour over the whole view, then the contents
 * wrapped to the view's width in the annotation's colour.
 */
package app.geometry.points;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;

/** A free-text annotation: its text laid out in its bounds, on its fill colour. */
public class FreeTextAnnotationView extends DrawnAnnotationView {
    protected final PdfDocument document;
    protected final PdfConfiguration configuration;
    protected final AnnotationConfigurationRegistry annotationConfiguration;
    /**
     * Kept apart from the base paint because StaticLayout needs a TextPaint. Its colour and size
     * are set again on each draw.
     */
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    public FreeTextAnnotationView(Context context, PdfDocument document, PdfConfiguration configuration,
                                  AnnotationConfigurationRegistry annotationConfiguration) {
        super(context);
        this.document = document;
        this.configuration = configuration;
        this.annotationConfiguration = annotationConfiguration;
    }

    @Override
    protected void drawAnnotation(Canvas canvas, Annotation annotation) {
        // A fill colour of 0 is fully transparent, so it is skipped. The fill is drawn even when
        // there is no text.
        if (annotation.getFillColor() != 0) {
            canvas.drawColor(annotation.getFillColor());
        }
        String text = annotation.getContents();
        if (text == null || text.isEmpty()) {
            return;
        }
        textPaint.setColor(annotation.getColor() != 0 ? annotation.getColor() : Color.BLACK);
        // The text size is a quarter of the view's height with a floor of 8 px: a view 100 px tall
        // gets 25 px text, and one 20 px tall gets 8.
        textPaint.setTextSize(Math.max(8f, getHeight() / 4f));
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, getWidth())
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
        layout.draw(canvas);
    }
}
