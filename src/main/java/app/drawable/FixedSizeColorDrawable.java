/*
 * Draws a solid color whose intrinsic size is its current bounds, set at construction, so a later
 * setBounds also changes the reported size.
 */
package app.drawable;

import android.graphics.drawable.ColorDrawable;

public final class FixedSizeColorDrawable extends ColorDrawable {

    public FixedSizeColorDrawable(int color, int x, int y) {
        super(color);
        setBounds(0, 0, x, y);
    }

    @Override
    public final int getIntrinsicHeight() {
        return getBounds().height();
    }

    @Override
    public final int getIntrinsicWidth() {
        return getBounds().width();
    }
}
