package app.annotation.layout;

import android.graphics.RectF;

import com.pspdfkit.utils.Size;

import java.util.List;

/**
 * Geometry helpers for page rectangles and sizes.
 */
public final class PageRectUtils {
    private PageRectUtils() {}

    /** Aspect ratios that differ by less than this count as the same. */
    private static final float ASPECT_RATIO_TOLERANCE = 0.01f;

    public static boolean isSameAspectRatio(float first, float second) {
        return Math.abs(first - second) < ASPECT_RATIO_TOLERANCE;
    }

    /** The bounding box of {@code size} rotated by {@code degrees} around its centre. */
    public static Size rotateSize(Size size, float degrees) {
        double radians = Math.toRadians(degrees);
        double cos = Math.abs(Math.cos(radians));
        double sin = Math.abs(Math.sin(radians));
        return new Size((float) (size.width * cos + size.height * sin), (float) (size.width * sin + size.height * cos));
    }

    /** The smallest power of two not below {@code ratio} (at least 1), so the sampled size stays within the limit. */
    public static int computeSampleSize(int ratio) {
        if (ratio <= 1) return 1;
        return Integer.highestOneBit(ratio - 1) << 1;
    }

    /** The union of all rectangles; an empty rectangle for an empty list. */
    public static RectF unionRect(List<RectF> rects) {
        RectF union = new RectF();
        for (RectF rect : rects) {
            union.union(rect);
        }
        return union;
    }
}
