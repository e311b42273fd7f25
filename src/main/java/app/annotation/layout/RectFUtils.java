/*
 * Reorders a RectF in place so that left <= right and top >= bottom; for example, left 5 and right
 * 2 become left 2 and right 5.
 */
package app.annotation.layout;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public abstract class RectFUtils {
    public static void normalize(@NonNull final RectF rect) {
        if (rect.left > rect.right) {
            final float temp = rect.left;
            rect.left = rect.right;
            rect.right = temp;
        }
        if (rect.bottom > rect.top) {
            final float temp = rect.bottom;
            rect.bottom = rect.top;
            rect.top = temp;
        }
    }
}
