package app.annotations.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.BorderEffect;
import com.pspdfkit.annotations.LineEndType;

/**
 * Static helpers that compute annotation extents in PDF coordinates.
 */
public abstract class AnnotationGeometry {

    /**
     * Returns the bounds area (in PDF coordinates) for a line end.
     *
     * @param point the point of the line end
     * @param directionPoint the origin point of the line end
     * @param type the type of line end
     * @param strokeWidth the annotations border width in PDF coordinates
     *
     * @return the bounds area in PDF coordinates
     */
    public static RectF lineEndBounds(@NonNull PointF point, @NonNull PointF directionPoint, LineEndType type, float strokeWidth) {
        // Invert the top right flipped angle, correction for flipped vertical axis in android
        double angle = Math.atan2(point.y - directionPoint.y, directionPoint.x - point.x);

        // Uses the same angle formula as PolylineRenderer.computeLineEnd, so these bounds follow
        // the drawn marker's orientation.
        Matrix matrix = new Matrix();
        matrix.setRotate((float) Math.toDegrees(Math.PI - angle));
        matrix.postTranslate(point.x, point.y);

        RectF lineEndBounds = new RectF();
        // 12 is the unscaled counterpart of PolylineRenderer.arrowSize.
        float lineEndSize = point.equals(directionPoint) ? 0 : strokeWidth * 1.75f + 12;
        Path lineEndPath = LineEndPathFactory.createPath(type, strokeWidth, lineEndSize);

        // An empty marker path returns an empty RectF at the origin, not a rect at point.
        if (!lineEndPath.isEmpty()) {
            lineEndPath.transform(matrix);

            // Find the bounding box of the line end
            lineEndPath.computeBounds(lineEndBounds, true);

            // Increase the bounds of the line end
            float inset = -(float) (strokeWidth * Math.sqrt(2) / 2);
            lineEndBounds.inset(inset, inset);
        }
        return lineEndBounds;
    }

    /**
     * Cloudy borders use (width + intensity * 4.25) * 2 for any type. Example: width 1 and
     * intensity 2 give 19. Polylines and polygons use max(width * √2, width * 5): width 2 gives
     * 10. Lines use width * √2. Other types return the width unchanged.
     */
    public static float getEffectiveBorderWidth(Annotation annotation) {
        final AnnotationType type = annotation.getType();
        final BorderEffect effect = annotation.getBorderEffect();

        float borderWidth = annotation.getBorderWidth();
        float borderInset = effect == BorderEffect.CLOUDY ? annotation.getBorderEffectIntensity() : 0f;

        if (borderInset > 0f) {
            final float maxCloudSize = 4.25f;
            borderWidth += borderInset * maxCloudSize;
            borderWidth *= 2f;
        } else {
            switch (type) {
                case POLYLINE:
                case POLYGON: {
                    final float borderWidthForStartAndEndSizeMax = 10f;
                    final float diagonal = (float) Math.sqrt(2f);
                    float bw = borderWidth * diagonal;
                    float bw2 = (borderWidth * borderWidthForStartAndEndSizeMax) / 2f;
                    borderWidth = Math.max(bw, bw2);
                    break;
                }

                case LINE: {
                    borderWidth = (float) (Math.sqrt(2) * borderWidth);
                    break;
                }
            }
        }

        return borderWidth;
    }

}
