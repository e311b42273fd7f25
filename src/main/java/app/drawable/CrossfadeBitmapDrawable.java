/*
 * Draws a bitmap that fades in over 100 ms on top of the drawable shown before it, then behaves as
 * a plain bitmap drawable. Progress is measured from construction time. Until the fade ends, the
 * previous drawable is kept in step with the bounds, alpha and color filter.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public final class CrossfadeBitmapDrawable extends BitmapDrawable {
    public Drawable previousDrawable;
    public boolean fading;
    public int alpha;
    public final long startTime;

    public CrossfadeBitmapDrawable(Resources resources, Bitmap bitmap, Drawable drawable, boolean shouldFade) {
        super(resources, bitmap);
        this.alpha = 255;
        if (shouldFade) {
            this.previousDrawable = drawable;
        }
        this.fading = shouldFade;
        this.startTime = SystemClock.uptimeMillis();
    }

    @Override
    public final void draw(Canvas canvas) {
        if (getBitmap() == null || getBitmap().isRecycled()) {
            return;
        }

        if (!fading) {
            super.draw(canvas);
            return;
        }

        // Progress advances only when draw is called again: 50 ms after construction gives 0.5,
        // which draws the new bitmap at half the current alpha, 127 of 255.
        float elapsedRatio = (SystemClock.uptimeMillis() - startTime) / 100f;
        // Once the fade is complete, the previous drawable is released and later draws take the
        // plain path.
        if (elapsedRatio >= 1.0f) {
            fading = false;
            previousDrawable = null;
            super.draw(canvas);
            return;
        }
        if (previousDrawable != null) {
            previousDrawable.draw(canvas);
        }
        super.setAlpha((int) (elapsedRatio * alpha));
        super.draw(canvas);
        // The full alpha is restored so later draws and alpha reads are not left at the partial
        // value.
        super.setAlpha(alpha);
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        if (previousDrawable != null) {
            previousDrawable.setBounds(bounds);
        }
        super.onBoundsChange(bounds);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        if (previousDrawable != null) {
            previousDrawable.setAlpha(alpha);
        }
        super.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        super.setColorFilter(colorFilter);
        if (previousDrawable != null) {
            previousDrawable.setColorFilter(colorFilter);
        }
    }
}
