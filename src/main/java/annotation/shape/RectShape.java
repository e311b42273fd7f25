/*
 * A square or circle shape whose geometry is the bounding rectangle of a ShapeAnnotationDrawer.
 * syncFromAnnotation maps the annotation's bounding box into view space through the inner matrix,
 * scaled by 1 / canvasScale, and then lets MeasuredShape sync the style. scaledBounds reverses
 * that mapping for applyToAnnotation and createAnnotation. The drawer's MarkerShape decides
 * between SquareAnnotation and CircleAnnotation.
 */
package annotation.shape;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.CircleAnnotation;
import com.pspdfkit.annotations.ShapeAnnotation;
import com.pspdfkit.annotations.SquareAnnotation;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import app.annotations.shape.MarkerShape;
import app.annotations.shape.ShapeAnnotationDrawer;
import app.annotation.layout.MatrixMath;

public final class RectShape extends MeasuredShape {

    public RectShape(int paintColor, int fillColor, float strokeWidth, float opacity, @Nullable BorderStylePreset borderStylePreset, @NonNull MarkerShape shape) {
        super(new ShapeAnnotationDrawer(paintColor, fillColor, strokeWidth, opacity, borderStylePreset, shape));
    }

    public RectShape(ShapeAnnotationDrawer painter) {
        super(painter);
    }

    public RectShape(MarkerShape shape) {
        super(new ShapeAnnotationDrawer(shape));
    }

    /**
     * Returns null for a rectangle with zero or negative width or height. Edges are multiplied by
     * inverseScale, so 0.5 turns (10, 20, 110, 220) into (5, 10, 55, 110), and the result is then
     * mapped through the inverse of originalPageMatrix, back to page coordinates (as the points
     * shapes do).
     */
    @Nullable
    public final RectF scaledBounds(float inverseScale, @NonNull Matrix originalPageMatrix) {
        RectF rectangle = ((ShapeAnnotationDrawer) painter).bounds;
        if (rectangle.width() <= 0 || rectangle.height() <= 0) {
            return null;
        }

        RectF newBounds = new RectF(rectangle);
        newBounds.left *= inverseScale;
        newBounds.right *= inverseScale;
        newBounds.top *= inverseScale;
        newBounds.bottom *= inverseScale;

        RectF rect = new RectF();
        rect.set(newBounds);
        Matrix inverseProjectionMatrix = new Matrix();
        originalPageMatrix.invert(inverseProjectionMatrix);
        MatrixMath.transformRect(rect, inverseProjectionMatrix);
        return rect;
    }

    @Override
    public final boolean applyToAnnotation(
            @NonNull Annotation ann,
            @NonNull Matrix originalPageMatrix, float outerScale) {

        MarkerShape shape = ((ShapeAnnotationDrawer) painter).shape;

        // Only SQUARE and CIRCLE check the annotation type, so any other shape value accepts any
        // annotation.
        if (shape == MarkerShape.SQUARE && !(ann instanceof SquareAnnotation)) {
            throw new IllegalArgumentException("You need to pass a SquareAnnotation to this shape.");
        }
        if (shape == MarkerShape.CIRCLE && !(ann instanceof CircleAnnotation)) {
            throw new IllegalArgumentException("You need to pass a CircleAnnotation to this shape.");
        }
        RectF scaledBounds = scaledBounds(outerScale, originalPageMatrix);

        boolean changed = false;
        // An empty or inverted drawer rectangle leaves the bounding box unchanged, but the style
        // is still written below.
        if (scaledBounds != null && !scaledBounds.equals(ann.getBoundingBox())) {
            changed = true;
            ann.setBoundingBox(scaledBounds);
        }
        changed |= writeStyleTo(ann);
        return changed;
    }


    @Override
    public final boolean syncFromAnnotation(@NonNull Annotation ann, @Nullable Matrix inner, float canvasScale, boolean focused) {
        // The mapping order is inner then scale. With an identity inner and canvasScale 2, the box
        // (10, 20, 110, 220) becomes (5, 10, 55, 110).
        Matrix scaledMatrix = new Matrix(inner);
        float inverseScale = 1f / canvasScale;
        scaledMatrix.postScale(inverseScale, inverseScale);

        boolean changed = false;
        final RectF src = ann.getBoundingBox();
        RectF rect = new RectF();
        rect.set(src);
        // mapRect replaces the rectangle with the bounds of its mapped corners.
        scaledMatrix.mapRect(rect);
        // The drawer is updated only on a difference, and a focused shape gets zOrder 2 only in
        // that case.
        if (!rect.equals(((ShapeAnnotationDrawer) painter).bounds)) {
            changed = true;
            ShapeAnnotationDrawer drawer = (ShapeAnnotationDrawer) painter;
            drawer.bounds.set(rect.left, rect.top, rect.right, rect.bottom);
            // Sorting makes left not exceed right and top not exceed bottom before the drawer uses
            // the rectangle.
            drawer.bounds.sort();
            // Marks the drawer as holding bounds read from an annotation.
            drawer.hasBounds = true;
            if (focused) {
                ((ShapeAnnotationDrawer) painter).zOrder = 2;
            }
        }

        // The style sync runs after the bounds, and either kind of change makes the result true.
        changed |= super.syncFromAnnotation(ann, inner, canvasScale, focused);
        return changed;
    }

    @Override
    public final Annotation createAnnotation(int localPageIndex, @NonNull Matrix originalPageMatrix, float outerScale) {
        RectF content = scaledBounds(outerScale, originalPageMatrix);
        // A drawer rectangle with zero or negative size creates no annotation.
        if (content == null) {
            return null;
        }

        final ShapeAnnotation ann;
        final MarkerShape shape = ((ShapeAnnotationDrawer) painter).shape;
        if (shape == MarkerShape.SQUARE) {
            ann = new SquareAnnotation(localPageIndex, content);
        } else if (shape == MarkerShape.CIRCLE) {
            ann = new CircleAnnotation(localPageIndex, content);
        } else {
            // Shapes other than SQUARE and CIRCLE have no annotation type here and yield null.
            return null;
        }
        writeStyleTo(ann);
        return ann;
    }
}
