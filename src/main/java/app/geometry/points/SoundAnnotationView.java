package app.geometry.points;

import android.content.Context;
import android.graphics.Canvas;

import com.pspdfkit.annotations.Annotation;

/** A sound annotation shown as its icon: a disc in the annotation's colour. */
public class SoundAnnotationView extends DrawnAnnotationView {
    public SoundAnnotationView(Context context, int defStyle) {
        super(context);
    }

    @Override
    protected void drawAnnotation(Canvas canvas, Annotation annotation) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
