/*
 * Solves the tridiagonal system InkPainter builds for spline control points: diagonal 2 in the
 * first row, 4 in the middle rows and 3.5 in the last, with 1 on both off-diagonals, by forward
 * elimination and then back substitution.
 */
package app.annotations.shape;

public abstract class SplineSolver {

    /** Solves the tridiagonal system for the spline control points (Thomas algorithm). */
    public static double[] solveTridiagonal(final double[] b, final double[] c) {
        final int length = b.length;
        final double[] x = new double[length];
        double divisor = 2.0;
        x[0] = b[0] / 2.0;

        for (int n = 1; n < length; n++) {
            // c holds the elimination factors for the back pass; c[0] is never used. With length
            // 2, c[1] is 0.5, divisor becomes 3 and x[1] is (b[1] - x[0]) / 3.
            c[n] = 1.0 / divisor;
            divisor = ((n < (length - 1)) ? 4.0 : 3.5) - c[n];
            x[n] = (b[n] - x[n - 1]) / divisor;
        }

        for (int i = 1; i < length; i++) {
            x[length - i - 1] -= c[length - i] * x[length - i];
        }
        return x;
    }

}
