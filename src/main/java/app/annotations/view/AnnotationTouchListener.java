/*
 * Turns gestures on a page into annotation actions for the owning AnnotationsSubview. Each handler
 * first looks for a link among the owner's cached link holders by padded screen bounds, then falls
 * back to the owner's hit tester. It maps the touch point through the owner's shared matrix, which
 * is refreshed from the parent view just before each use. Taps and long presses on selectable,
 * non-excluded annotations go to the document view's annotation handler, and an unhandled tap
 * falls back to the link holder's own tap action. The pressed link is remembered from onDown until
 * show-press or cancel clears it and posts a redraw.
 */
package app.annotations.view;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;

import java.util.Iterator;
import java.util.List;

import adapter.document.AnnotationHolder;
import app.annotation.layout.AnnotationUtils;
import app.annotation.layout.ViewUtils;
import app.annotations.touch.AnnotationTapHandler;
import app.annotations.touch.PageTouchHandler;
import app.annotations.touch.PageViewHolder;
import app.geometry.points.MatrixPoints;
import com.pspdfkit.internal.views.document.DocumentView;
import gesture.GestureAdapter;

public final class AnnotationTouchListener extends GestureAdapter {

    public final AnnotationsSubview owner;

    /**
     * Link found under the finger in onDown, cleared by onShowPress or onCancel; while it is
     * non-null, long presses are accepted.
     */
    public AnnotationHolder pressedLink;

    public AnnotationTouchListener(AnnotationsSubview owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onShowPress(MotionEvent event) {
        // Ends the pressed state and posts a redraw, which works from any thread, so the link is
        // drawn without the pressed highlight.
        AnnotationHolder pressedLink = this.pressedLink;
        if (pressedLink != null) {
            pressedLink.onRelease();
            this.pressedLink = null;

            this.owner.view.postInvalidate();
        }
    }

    @Override
    public void onCancel(MotionEvent event) {
        AnnotationHolder pressedLink = this.pressedLink;
        if (pressedLink != null) {
            pressedLink.onUpdate();
            this.pressedLink = null;

            this.owner.view.postInvalidate();
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // A link hit wins over the hit tester, so a touch in a link's padded margin still resolves
        // to that link's annotation.
        AnnotationHolder linkHolder = findLinkAt(event);
        Annotation annotation = null;
        if (linkHolder != null) {
            annotation = linkHolder.annotation;
        } else {
            annotation = findAnnotationAt(event);
        }

        boolean handled = false;
        if (annotation != null) {
            PointF eventPos = new PointF(event.getX(), event.getY());
            PointF docPos = new PointF(eventPos.x, eventPos.y);

            // The matrix is shared with the owner, so it is refilled from the parent view before
            // converting; docPos starts as the screen point and is transformed in place.
            owner.view.parentView.applyTransform(this.owner.matrix);
            MatrixPoints.transform(this.owner.matrix, docPos);

            if (!this.owner.excludedTypes.contains(annotation.getType()) && AnnotationUtils.isSelectable(annotation)) {
                PageViewHolder holder = this.owner.pageState;
                holder.pageView.isInvalidated = true;

                // Reaching the handler requires the page view's parent to sit directly inside a
                // DocumentView, or the cast fails.
                DocumentView pdfView = (DocumentView) holder.pageView.parentView.getParent();
                AnnotationTapHandler annotationHandler = pdfView.annotationHandler;
                if (annotationHandler != null) {
                    com.pspdfkit.internal.views.document.h_2 legacyHandler = (com.pspdfkit.internal.views.document.h_2) annotationHandler;
                    handled = legacyHandler.a(pdfView, event, docPos, annotation);
                }
            }
            // A link runs its own tap action when the document handler is absent or returns false;
            // any other annotation just reports false.
            if (!handled && linkHolder != null) {
                linkHolder.onTap();
            }
        }
        return handled;
    }

    @Override
    public boolean acceptsLongPress(MotionEvent event) {
        // Accepts a long press only when onDown recorded a pressed link.
        boolean result;
        AnnotationHolder link = this.pressedLink;
        if (link != null) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public boolean acceptsTap(MotionEvent event) {
        // Only the hit tester decides; the padded link bounds used elsewhere are not consulted
        // here.
        return this.findAnnotationAt(event) != null;
    }

    /**
     * Returns the first hit, or null when nothing is hit or the owner's annotation list is null,
     * which it is while a load is in progress.
     */
    public Annotation findAnnotationAt(MotionEvent event) {
        Annotation result = null;
        if (this.owner.annotations != null) {
            this.owner.view.parentView.applyTransform(this.owner.matrix);
            List list = this.owner.hitTester.queryAt(event.getX(), event.getY(), this.owner.matrix, false);
            result = (Annotation) (list != null && list.size() >= 1 ? list.get(0) : null);
        }
        return result;
    }

    public AnnotationHolder findLinkAt(MotionEvent event) {
        // Locks the link list, which the owner replaces when a load finishes and clears on
        // recycle; the first holder whose padded bounds contain the point wins, so overlapping
        // links resolve in list order.
        synchronized (this.owner.linkAnnotations) {
            Iterator iterator = this.owner.linkAnnotations.iterator();
            AnnotationHolder annotation = null;

            while (iterator.hasNext()) {
                AnnotationHolder tmp = (AnnotationHolder) iterator.next();
                RectF screenRect = tmp.pageRect.getScreenRect();

                // Extra touch slop of 10dp around each link.
                int additionalPadding = (int) TypedValue.applyDimension(1, 10, this.owner.view.getContext().getResources().getDisplayMetrics());
                // Rounding out before padding keeps the hit area at least as large as the drawn
                // bounds. Example: at density 2 the slop is 20 px, so a link spanning x 100 to 200
                // accepts x from 80 up to but not including 220.
                Rect rect = new Rect();
                screenRect.roundOut(rect);
                rect.left -= additionalPadding;
                rect.right += additionalPadding;
                rect.top -= additionalPadding;
                rect.bottom += additionalPadding;

                if (rect.contains((int) event.getX(), (int) event.getY())) {
                    annotation = tmp;
                    break;
                }
            }

            return annotation;
        }
    }

    @Override
    public boolean onLongPress(MotionEvent event) {
        AnnotationHolder linkHolder = findLinkAt(event);
        Annotation annotation = null;
        if (linkHolder != null) {
            annotation = linkHolder.annotation;
        } else {
            annotation = findAnnotationAt(event);
        }

        boolean handled = false;
        if (annotation != null) {
            PointF eventPos = new PointF(event.getX(), event.getY());
            PointF docPos = new PointF(eventPos.x, eventPos.y);

            // Unlike the tap path, the page view and DocumentView come from the owner's
            // linkHandler rather than pageState.
            this.owner.view.parentView.applyTransform(this.owner.matrix);
            MatrixPoints.transform(this.owner.matrix, docPos);

            if (!this.owner.excludedTypes.contains(annotation.getType()) && AnnotationUtils.isSelectable(annotation)) {
                PageTouchHandler handler = this.owner.linkHandler;
                DocumentView pdfView = (DocumentView) handler.pageView.parentView.getParent();
                AnnotationTapHandler annotationHandler = pdfView.annotationHandler;
                if (annotationHandler != null) {
                    com.pspdfkit.internal.views.document.h_2 legacyHandler = (com.pspdfkit.internal.views.document.h_2) annotationHandler;
                    handled = legacyHandler.b(pdfView, event, docPos, annotation);
                }

                // Only set for selectable, non-excluded annotations; other long presses leave the
                // flag as it was.
                handler.pageView.longPressUnhandled = !handled;
            }
        }
        return handled;
    }

    @Override
    public void onDown(MotionEvent event) {
        // A link still pressed from an earlier gesture is reset with onUpdate before the new hit
        // test replaces it.
        AnnotationHolder pressedLink = this.pressedLink;
        if (pressedLink != null) {
            pressedLink.onUpdate();
        }

        pressedLink = findLinkAt(event);
        this.pressedLink = pressedLink;
        if (pressedLink != null) {
            pressedLink.onAttach();
            // The link's page rectangle is recomputed from the current matrix before the pressed
            // state is drawn.
            this.owner.view.parentView.applyTransform(this.owner.matrix);
            pressedLink.pageRect.updatePageRect(this.owner.matrix);

            // Links taller than 64dp and wider than 128dp delay the redraw by 100 ms; smaller
            // links redraw at once. Example: at density 3 that means more than 192 px high and 384
            // px wide.
            boolean largeText = pressedLink.pageRect.getScreenRect().height() > ViewUtils.dpToPx(this.owner.view.getContext(), 64) && pressedLink.pageRect.getScreenRect().width() > ViewUtils.dpToPx(this.owner.view.getContext(), 128);
            this.owner.view.postInvalidateDelayed(largeText ? 100 : 0);
        }
    }
}
