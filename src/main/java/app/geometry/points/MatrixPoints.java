/*
 * Maps a single point through a matrix and writes the result back into the same point. The three
 * methods do the same thing.
 */
package app.geometry.points;

import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * Maps single points through a matrix, in place.
 */
public final class MatrixPoints {
    private MatrixPoints() {}

    public static void transform(Matrix matrix, PointF point) {
        // Matrix.mapPoints works on float arrays, so the point is copied into one and back.
        float[] values = {point.x, point.y};
        matrix.mapPoints(values);
        point.set(values[0], values[1]);
    }

    public static void transformPoint(Matrix matrix, PointF point) {
        transform(matrix, point);
    }

    public static void mapPoint(Matrix matrix, PointF point) {
        transform(matrix, point);
    }
}
