package app.annotation.layout;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Maps points, rectangles and lengths through a {@link Matrix}, in place.
 */
public final class MatrixMath {
    private MatrixMath() {}

    private static final float[] POINT = new float[2];

    public static synchronized void transformPoint(PointF point, Matrix matrix) {
        POINT[0] = point.x;
        POINT[1] = point.y;
        matrix.mapPoints(POINT);
        point.set(POINT[0], POINT[1]);
    }

    public static void mapPoint(PointF point, Matrix matrix) {
        transformPoint(point, matrix);
    }

    /** Maps a view point, already multiplied by the view scale, into PDF coordinates with the inverted view matrix. */
    public static void getUnscaledViewPointAsPdfPoint(PointF point, Matrix invertedViewMatrix) {
        transformPoint(point, invertedViewMatrix);
    }

    public static void transformRect(RectF rect, Matrix matrix) {
        matrix.mapRect(rect);
    }

    public static void mapRect(RectF rect, Matrix matrix) {
        matrix.mapRect(rect);
    }

    /** A horizontal length through the matrix's scale (translation is ignored). */
    public static float transformLength(float length, Matrix matrix) {
        return scale(matrix) * length;
    }

    public static float transformDelta(float delta, Matrix matrix) {
        return scale(matrix) * delta;
    }

    public static float scaleValue(float value, Matrix matrix) {
        return scale(matrix) * value;
    }

    public static float scaleByMatrix(float value, Matrix matrix) {
        return matrix.mapRadius(value);
    }

    public static float mapLength(float length, Matrix matrix) {
        return matrix.mapRadius(length);
    }

    public static float mapDistance(float distance, Matrix matrix) {
        return matrix.mapRadius(distance);
    }

    private static float scale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }
}
