/*
 * Builds the outline of a line-end decoration as a Path in a local frame where the line ends at
 * the origin along the x axis and most shapes extend back toward negative x. Here x is half the
 * stroke width, used as the arrow tip position, and y is half the size. Types not listed, such as
 * NONE, return an empty path. Reverse arrows are drawn pointing toward positive x and then shifted
 * back by size.
 */
package app.annotations.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.pspdfkit.annotations.LineEndType;

public abstract class LineEndPathFactory {
    public static Path createPath(
            final LineEndType endType,
            final float strokeWidth,
            final float size
    ) {
        final Path path = new Path();
        final Matrix matrix = new Matrix();

        final float x = strokeWidth * 0.5F;
        final float y = size * 0.5F;

        switch (endType) {

            // The outline goes out to the tip and back over the same edges, so the two sides stay
            // open with no enclosed back edge.
            case OPEN_ARROW:
                path.moveTo(-size, y);
                path.lineTo(x, 0);
                path.lineTo(-size, -y);
                path.lineTo(x, 0);
                path.close();
                break;

            case CLOSED_ARROW:
                path.moveTo(-size, y);
                path.lineTo(x, 0);
                path.lineTo(-size, -y);
                path.close();
                break;

            // With size 10 the corners are (-10,0), (-5,5), (0,0) and (-5,-5).
            case DIAMOND:
                path.moveTo(-size, 0);
                path.lineTo(-y, size - y);
                path.lineTo(0, 0);
                path.lineTo(-y, -y);
                path.close();
                break;

            case SQUARE:
                // With size 10 the square spans (-10,-5) to (0,5), ending at the line end.
                final RectF squareRect = new RectF(-size, -y, 0, -y + size);
                path.moveTo(squareRect.left, squareRect.top);
                path.lineTo(squareRect.right, squareRect.top);
                path.lineTo(squareRect.right, squareRect.bottom);
                path.lineTo(squareRect.left, squareRect.bottom);
                path.close();
                break;

            case SLASH:
                path.moveTo(0, -y);
                path.lineTo(0, y);
                // The vertical segment of length size is rotated 30 degrees about the origin and
                // then moved forward by half the stroke width.
                matrix.setRotate(30);
                matrix.postTranslate(x, 0);
                path.transform(matrix);
                break;

            case CIRCLE:
                final RectF circleRect = new RectF(-size, -y, 0, -y + size);
                // Corner radii of half the width and height turn the square rect into a circle.
                path.addRoundRect(circleRect, circleRect.width() / 2, circleRect.height() / 2, Path.Direction.CW);
                break;

            case BUTT:
                path.moveTo(0, y);
                path.lineTo(0, -y);
                break;

            case REVERSE_CLOSED_ARROW:
                path.moveTo(0, 0);
                path.lineTo(size, y);
                path.lineTo(size, -y);
                path.close();
                break;

            case REVERSE_OPEN_ARROW:
                path.moveTo(size, y);
                path.lineTo(x, 0);
                path.lineTo(size, -y);
                path.lineTo(x, 0);
                path.close();
                break;
        }

        // With size 10, the reverse closed arrow's tip moves from 0 to -10 and its base from 10 to
        // 0, so it sits behind the line end like the other shapes.
        if (endType == LineEndType.REVERSE_OPEN_ARROW || endType == LineEndType.REVERSE_CLOSED_ARROW) {
            matrix.setTranslate(-size, 0);
            path.transform(matrix);
        }

        return path;
    }
}
