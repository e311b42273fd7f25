/*
 * Makes a gradient drawable with a solid fill and a stroke copied from a paint; the stroke width
 * is truncated, so 2.7 becomes 2.
 */
package app.drawable;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;

public final class OutlinedGradientDrawable extends GradientDrawable {
    public OutlinedGradientDrawable(int color, int width, int height, Paint paint) {
        setColor(color);
        setBounds(0, 0, width, height);
        setStroke((int) paint.getStrokeWidth(), paint.getColor());
    }
}
