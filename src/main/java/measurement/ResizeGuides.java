package measurement;

import android.graphics.PointF;

import com.pspdfkit.configuration.PdfConfiguration;

/**
 * Guides for drawing a square or a circle: while the dragged box is nearly square, its free
 * corner snaps so that width and height become equal. The shape tools add it when the
 * configuration turns resize guides on.
 */
public final class ResizeGuides {
    /** How close, in view pixels, width and height must be before they snap equal. */
    public static final float SNAP_DISTANCE = 16f;

    public final PdfConfiguration configuration;

    public ResizeGuides(PdfConfiguration configuration) {
        this.configuration = configuration;
    }

    /** The end of a drag from start, moved so the box is square when it almost is. */
    public PointF snap(PointF start, PointF end) {
        float width = Math.abs(end.x - start.x);
        float height = Math.abs(end.y - start.y);
        if (Math.abs(width - height) > SNAP_DISTANCE) {
            return end;
        }
        float side = Math.max(width, height);
        return new PointF(start.x + Math.signum(end.x - start.x) * side, start.y + Math.signum(end.y - start.y) * side);
    }
}
