/*
 * Draws a rounded rectangle in three layers: a white base, then the color (over a checkerboard
 * when it is translucent), then a tinted border ring one dp wide. The color paint and the border
 * path both depend on the bounds, so onBoundsChange rebuilds them. The constructor converts the
 * radius and border width from dp to pixels once.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.annotation.layout.ColorUtils2;
import app.annotation.layout.ViewUtils;

public final class RoundRectDrawable extends Drawable {
    // Semi-transparent white that is tinted by a multiply color filter.
    private static final int LIGHT_BORDER_COLOR = 0xAAFFFFFF;

    public final Paint backgroundPaint = new Paint();
    public final Paint overlayPaint = new Paint();
    public final Paint borderPaint = new Paint();
    public final RectF bounds = new RectF();
    public final Path clipPath = new Path();
    public final int color;
    public final float borderWidth;
    public final float radius;
    public CheckerboardShaderFactory checkerboard;

    public RoundRectDrawable(Context context, int color, int radius) {
        this.color = color;
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.WHITE);

        if (Color.alpha(color) != 255) {
            checkerboard = new CheckerboardShaderFactory(context);
        }
        // Width 0 builds a provisional paint before bounds exist; onBoundsChange replaces it.
        updateShader(0);

        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(LIGHT_BORDER_COLOR);
        // The multiply filter tints the translucent white by a value computed from the color.
        borderPaint.setColorFilter(new PorterDuffColorFilter(ColorUtils2.getBorderTint(color), PorterDuff.Mode.MULTIPLY));

        this.radius = ViewUtils.dpToPx(context, radius);
        this.borderWidth = (float) ViewUtils.dpToPx(context, 1);
    }

    public final void updateShader(int width) {
        // The reset also clears alpha and the color filter; onBoundsChange saves them and restores
        // them around this call.
        overlayPaint.reset();
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setAntiAlias(true);

        if (checkerboard == null) {
            if (Color.alpha(color) == 255) {
                overlayPaint.setColor(color);
                overlayPaint.setColorFilter(null);
            } else {
                // A translucent color without a checkerboard is drawn as translucent white
                // multiplied by the color.
                overlayPaint.setColor(LIGHT_BORDER_COLOR);
                overlayPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            }
        } else {
            overlayPaint.setShader(checkerboard.createShader(width, color));
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawRoundRect(this.bounds, this.radius, this.radius, backgroundPaint);
        canvas.drawRoundRect(this.bounds, this.radius, this.radius, overlayPaint);
        canvas.drawPath(clipPath, borderPaint);
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.bounds.set(rect);
        float width = (float) rect.width();
        // setAlpha and setColorFilter write to overlayPaint, so without this save the reset in
        // updateShader would lose their values.
        int alpha = overlayPaint.getAlpha();
        ColorFilter colorFilter = overlayPaint.getColorFilter();
        updateShader((int) width);
        overlayPaint.setAlpha(alpha);
        overlayPaint.setColorFilter(colorFilter);

        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // With even-odd filling, the inner rectangle added below becomes a hole, leaving a ring as
        // wide as the border: at density 2, a 12 dp radius is 24 px, the border is 2 px, and the
        // inner radius is 22 px.
        clipPath.setFillType(Path.FillType.EVEN_ODD);

        RectF innerBounds = new RectF(bounds);
        innerBounds.inset(borderWidth, borderWidth);
        // If the bounds are no wider or taller than twice the border, no hole is added and the
        // border paint fills the whole rectangle.
        if (innerBounds.width() > 0 && innerBounds.height() > 0) {
            // The inner radius shrinks by the border width but does not go below 0.
            clipPath.addRoundRect(innerBounds, Math.max(radius - borderWidth, 0), Math.max(radius - borderWidth, 0), Path.Direction.CW);
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        overlayPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        overlayPaint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
