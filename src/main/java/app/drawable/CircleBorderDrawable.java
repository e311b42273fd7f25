/*
 * Draws a filled circle with an optional concentric stroked ring, centered in its bounds, over a
 * backing disc that is white when enabled and gray when disabled. The constructor sets up the
 * stroke and outline paints, converts the dp radii and stroke width to pixels, and creates a
 * checkerboard factory only for colors that are not fully opaque. updatePaints rebuilds the fill
 * paint and runs again on every state, bounds or alpha change, because the checkerboard shader
 * depends on the bounds width and the outline color depends on the enabled flag.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.annotation.layout.ViewUtils;

public final class CircleBorderDrawable extends Drawable {
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint outlinePaint;
    public final float fillRadius;
    public final float strokeRadius;
    public final int color;
    public CheckerboardShaderFactory checkerboard;
    public int alpha;
    public boolean enabled;

    /**
     * Uses an 8 dp fill inside a 10 dp ring with a 1 dp stroke.
     */
    public static CircleBorderDrawable createCheckable(Context context, int background, int color) {
        return new CircleBorderDrawable(context, background, color, 8, 10, 1);
    }

    /**
     * Uses fill color 0 and a zero fill radius, with a 9 dp ring and a 2 dp stroke.
     */
    public static CircleBorderDrawable createRing(Context context, int background) {
        return new CircleBorderDrawable(context, background, 0, 0, 9, 2);
    }

    /**
     * Uses a 6 dp fill inside a 9 dp ring with a 2 dp stroke.
     */
    public static CircleBorderDrawable createFilledRing(Context context, int background, int color) {
        return new CircleBorderDrawable(context, background, color, 6, 9, 2);
    }

    public CircleBorderDrawable(Context context, int strokeColor, int color, float fillRadiusDp, float strokeRadiusDp, float strokeWidthDp) {
        this.alpha = 255;
        this.enabled = true;
        this.color = color;
        this.fillPaint = new Paint();
        this.strokePaint = new Paint();
        this.outlinePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(ViewUtils.dpToPxFloat(context, strokeWidthDp));
        strokePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(Color.WHITE);
        fillRadius = ViewUtils.dpToPxFloat(context, fillRadiusDp);
        strokeRadius = ViewUtils.dpToPxFloat(context, strokeRadiusDp);

        if (Color.alpha(color) != 255) {
            checkerboard = new CheckerboardShaderFactory(context);
        }

        updatePaints();
    }

    public final void updatePaints() {
        // A filter set through setColorFilter lives on fillPaint, so it is read before the reset
        // and restored afterward; without this, any bounds or state change would drop it.
        ColorFilter colorFilter = fillPaint.getColorFilter();
        fillPaint.reset();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        if (checkerboard == null) {
            fillPaint.setColor(color);
        } else {
            // The tile size follows the current bounds width, which is 0 when this runs from the
            // constructor, so onBoundsChange rebuilds the shader once real bounds exist.
            fillPaint.setShader(checkerboard.createShader(getBounds().width(), color));
        }
        fillPaint.setAlpha(alpha);
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setAlpha(alpha);
        outlinePaint.setColor(enabled ? Color.WHITE : Color.GRAY);
    }

    @Override
    public final boolean onStateChange(int[] state) {
        boolean changed = false;
        // Enabled is true only if state_enabled appears in the state set; an empty set counts as
        // disabled.
        boolean enabled = false;
        for (int s : state) {
            if (s == android.R.attr.state_enabled) {
                enabled = true;
                break;
            }
        }
        if (enabled != this.enabled) {
            changed = true;
        }
        this.enabled = enabled;
        // The paints are refreshed even when nothing changed; only the return value reports
        // whether the enabled flag flipped.
        updatePaints();
        return changed;
    }

    @Override
    public final boolean isStateful() {
        return true;
    }

    @Override
    public final void draw(Canvas canvas) {
        float width = (float) getBounds().width();
        float height = (float) getBounds().height();
        float centerX = getBounds().left + width / 2;
        float centerY = getBounds().top + height / 2;
        // The outline disc sits 1 px inside the fill and is drawn first, so it acts as a white or
        // gray backing that shows only through a translucent fill.
        canvas.drawCircle(centerX, centerY, fillRadius - 1f, outlinePaint);
        canvas.drawCircle(centerX, centerY, fillRadius, fillPaint);
        // A stroke radius of 0 skips the ring.
        if (strokeRadius > 0) {
            canvas.drawCircle(centerX, centerY, strokeRadius, strokePaint);
        }
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        updatePaints();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        updatePaints();
        invalidateSelf();
    }

    @Override
    public final int getAlpha() {
        return alpha;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // Only the fill is filtered; the stroke and the outline keep their own colors.
        fillPaint.setColorFilter(colorFilter);
    }
}
