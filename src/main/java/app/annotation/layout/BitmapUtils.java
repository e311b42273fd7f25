/*
 * Static helpers for pixels and colors: turning drawables and Base64 text into bitmaps, capping
 * sizes at 2048, pushing a rectangle back inside bounds, and applying grayscale and invert flags
 * either to one color or as a ColorMatrix filter. Both paths use the luminance weights 30/59/11,
 * so a single color and a filtered image are grayed alike. No state is kept, but fitInside and
 * fitInsideInverted change the rectangle passed in.
 */
package app.annotation.layout;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

public abstract class BitmapUtils {

    /**
     * Inverts first, then grays. Example: 0xFF102030 inverts to 0xFFEFDFCF, then gray = (239*30 +
     * 223*59 + 207*11) / 100 = 22604 / 100 = 226, giving 0xFFE2E2E2 with alpha unchanged.
     */
    public static int adjustColor(int color, boolean grayscale, boolean invert) {
        if (invert) {
            color = invertColor(color);
        }
        if (grayscale) {
            int alpha = Color.alpha(color);
            int gray = (((Color.red(color) * 30) + (Color.green(color) * 59)) + (Color.blue(color) * 11)) / 100;
            color = Color.argb(alpha, gray, gray, gray);
        }
        return color;
    }

    /**
     * Returns the drawable's own bitmap when it has one; otherwise draws it into a new ARGB_8888
     * bitmap, and this changes the drawable's bounds.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        if ((drawable instanceof BitmapDrawable) && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report zero or negative values, which createBitmap
        // would reject, so a 1x1 bitmap is used.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static int invertColor(int color) {
        int alpha = Color.alpha(color);
        // XOR flips the red, green and blue bits: 0x102030 becomes 0xEFDFCF.
        int inverted = color ^ 0xffffff;
        return Color.argb(alpha, Color.red(inverted), Color.green(inverted), Color.blue(inverted));
    }

    public static Bitmap decodeBase64Bitmap(String encoded) {
        // Flag 0 is Base64.DEFAULT. Malformed Base64 throws IllegalArgumentException, while bytes
        // that are not an image make decodeByteArray return null.
        byte[] bytes = Base64.decode(encoded, 0);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Same result as clampDimension: 3000 gives 2048, 500 gives 500, and negative values pass
     * through.
     */
    public static int clampBitmapSize(int size) {
        return Math.min(2048, size);
    }

    public static int clampDimension(int size) {
        if (size >= 2048) {
            return 2048;
        }
        return size;
    }

    /**
     * Shifts the rectangle, size kept, on each axis where it fits: rect 10..110 in bounds 0..100
     * overshoots right by 10 and becomes 0..100. On an axis where it is too large, it is centred
     * on 0..bounds size instead, so width 120 against 100 gives -10..110.
     */
    public static void fitInside(RectF rect, RectF bounds) {
        if (rect.width() <= bounds.width()) {
            float left = rect.left;
            float boundsLeft = bounds.left;
            if (left < boundsLeft) {
                rect.left = boundsLeft;
                rect.right += boundsLeft - left;
            }
            float right = rect.right;
            float boundsRight = bounds.right;
            if (right > boundsRight) {
                rect.right = boundsRight;
                rect.left -= right - boundsRight;
            }
        } else {
            float halfOverflow = (rect.width() - bounds.width()) / 2.0f;
            rect.left = -halfOverflow;
            rect.right = bounds.width() + halfOverflow;
        }
        if (rect.height() <= bounds.height()) {
            float top = rect.top;
            float boundsTop = bounds.top;
            if (top < boundsTop) {
                rect.top = boundsTop;
                rect.bottom += boundsTop - top;
            }
            float bottom = rect.bottom;
            float boundsBottom = bounds.bottom;
            if (bottom > boundsBottom) {
                rect.bottom = boundsBottom;
                rect.top -= bottom - boundsBottom;
                return;
            }
            return;
        }
        float halfOverflow = (rect.height() - bounds.height()) / 2.0f;
        rect.top = -halfOverflow;
        rect.bottom = bounds.height() + halfOverflow;
    }

    // Same as fitInside, for rects whose top is greater than their bottom.
    public static void fitInsideInverted(RectF rect, RectF bounds) {
        if (rect.width() <= bounds.width()) {
            float left = rect.left;
            float boundsLeft = bounds.left;
            if (left < boundsLeft) {
                rect.left = boundsLeft;
                rect.right += boundsLeft - left;
            }
            float right = rect.right;
            float boundsRight = bounds.right;
            if (right > boundsRight) {
                rect.right = boundsRight;
                rect.left -= right - boundsRight;
            }
        } else {
            float halfOverflow = (rect.width() - bounds.width()) / 2.0f;
            rect.left = -halfOverflow;
            rect.right = bounds.width() + halfOverflow;
        }
        // Heights here are top minus bottom. A rect above bounds.top moves down, and one below
        // bounds.bottom moves up, by the overshoot.
        if (rect.top - rect.bottom <= bounds.top - bounds.bottom) {
            float top = rect.top;
            float boundsTop = bounds.top;
            if (top > boundsTop) {
                rect.top = boundsTop;
                rect.bottom -= top - boundsTop;
            }
            float bottom = rect.bottom;
            float boundsBottom = bounds.bottom;
            if (bottom < boundsBottom) {
                rect.bottom = boundsBottom;
                rect.top += boundsBottom - bottom;
                return;
            }
            return;
        }
        // Rect height 120 against bounds height 100 gives an overflow of 20, so top becomes 110
        // and bottom -10.
        float overflow = (rect.top - rect.bottom) - (bounds.top - bounds.bottom);
        float halfOverflow = overflow / 2.0f;
        rect.top = (bounds.top - bounds.bottom) + halfOverflow;
        rect.bottom = -halfOverflow;
    }

    /**
     * Null stands for no filter. Both flags give one matrix that grays with weights 0.3/0.59/0.11
     * and subtracts the result from 255. Invert alone maps each channel c to 255 - c, and
     * grayscale alone uses grayscaleMatrix. Alpha is kept in each case.
     */
    public static ColorMatrixColorFilter createColorFilter(boolean grayscale, boolean invert) {
        if (!grayscale && !invert) {
            return null;
        }
        return new ColorMatrixColorFilter((!grayscale || !invert) ? invert ? new ColorMatrix(new float[]{-1.0f, 0.0f, 0.0f, 0.0f, 255.0f, 0.0f, -1.0f, 0.0f, 0.0f, 255.0f, 0.0f, 0.0f, -1.0f, 0.0f, 255.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}) : grayscale ? grayscaleMatrix() : new ColorMatrix() : new ColorMatrix(new float[]{-0.3f, -0.59f, -0.11f, 0.0f, 255.0f, -0.3f, -0.59f, -0.11f, 0.0f, 255.0f, -0.3f, -0.59f, -0.11f, 0.0f, 255.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
    }

    /**
     * Each color channel becomes 0.3 R + 0.59 G + 0.11 B, so pure red 255 turns into 76.5 on all
     * three. The weights sum to 1, so white stays white.
     */
    public static ColorMatrix grayscaleMatrix() {
        return new ColorMatrix(new float[]{0.3f, 0.59f, 0.11f, 0.0f, 0.0f, 0.3f, 0.59f, 0.11f, 0.0f, 0.0f, 0.3f, 0.59f, 0.11f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }
}
