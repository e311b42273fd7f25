package app.geometry.points;

import android.content.Context;
import android.graphics.Canvas;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.configuration.PdfConfiguration;


/** A note (or file) annotation shown as its icon: a rounded square in the note's colour. */
public class NoteAnnotationView extends DrawnAnnotationView {
    protected final PdfConfiguration configuration;

    public NoteAnnotationView(Context context, PdfConfiguration configuration, int defStyle) {
        super(context);
        this.configuration = configuration;
    }

    @Override
    protected void drawAnnotation(Canvas canvas, Annotation annotation) {
        float corner = Math.min(getWidth(), getHeight()) / 5f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), corner, corner, paint);
    }
}
