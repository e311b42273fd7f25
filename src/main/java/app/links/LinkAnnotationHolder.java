/*
 * Wraps one link annotation so the page can draw it and react to touch. The holder callbacks set
 * or clear the pressed flag. draw paints a highlight over the link's screen rectangle only while
 * that flag is set. onTap passes the link's action to the resolver.
 */
package app.links;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.pspdfkit.annotations.LinkAnnotation;
import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.ActionResolver;

import adapter.document.AnnotationHolder;

/**
 * A tappable link on a page: drawn highlighted while pressed, and a tap runs its action.
 */
public class LinkAnnotationHolder extends AnnotationHolder {
    public final ActionResolver actionResolver;
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean pressed;

    public LinkAnnotationHolder(LinkAnnotation annotation, ActionResolver actionResolver) {
        super(annotation);
        this.actionResolver = actionResolver;
        // The alpha of 0x50, 80 of 255, keeps the page content under the highlight visible.
        highlightPaint.setColor(Color.argb(0x50, 0x21, 0x96, 0xF3));
    }

    @Override
    public void draw(Context context, Canvas canvas) {
        // When the link is not pressed nothing is drawn, so the link itself has no visible mark.
        if (pressed) {
            canvas.drawRect(pageRect.getScreenRect(), highlightPaint);
        }
    }

    @Override
    public void onAttach() {
        pressed = true;
    }

    @Override
    public void onRelease() {
        pressed = false;
    }

    @Override
    public void onUpdate() {
        // An update clears the flag just as a release does, so the next draw shows no highlight.
        pressed = false;
    }

    @Override
    public void onTap() {
        // The cast holds because the constructor accepts only a LinkAnnotation. A link with no
        // action makes the tap do nothing.
        Action action = ((LinkAnnotation) annotation).getAction();
        if (action != null) {
            actionResolver.executeAction(action);
        }
    }
}
