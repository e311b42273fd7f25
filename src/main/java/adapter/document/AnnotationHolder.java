/*
 * Wraps one annotation together with a PageRect built from its bounding box at construction; the
 * draw, attach, detach, release, update and tap hooks all have empty bodies here.
 */
package adapter.document;

import android.content.Context;
import android.graphics.Canvas;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.utils.PageRect;

public class AnnotationHolder {
    public final Annotation annotation;
    public final PageRect pageRect;

    public AnnotationHolder(Annotation annotation) {
        this.annotation = annotation;
        this.pageRect = new PageRect(annotation.getBoundingBox());
    }

    public void draw(Context context, Canvas canvas) {
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onRelease() {
    }

    public void onUpdate() {
    }

    public void onTap() {
    }
}
