/*
 * Base for shape painters. It holds color, fill, opacity, stroke width, a z-order exposed as
 * state, and the last scale and transform. hitTest stores a new scale or transform, calls
 * onTransformChanged when the transform changes and resizes the text paint. draw applies paint at
 * zoom 1 and has drawContent scale geometry by scale; drawOverlay divides stroke width by scale
 * and draws geometry unscaled. setFontSource creates the text paint lazily. Subclasses hook in
 * through onTransformChanged, onFontChanged, isVisible and drawContent.
 */
package app.annotations.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.annotation.layout.MatrixMath;
import app.core.SdkSingletons;

import com.pspdfkit.ui.fonts.Font;

import measurements.MeasurementProperties;

public abstract class ShapePainter implements app.annotations.shape.RenderItem {
    public int zOrder = 1;

    public int color;
    public int fillColor;
    public float opacity;
    public float strokeWidth;

    /**
     * -1 marks an unset scale, so the first hitTest with any other scale counts as a change.
     */
    public float scale = -1.0f;
    public final Matrix transform = new Matrix();
    /**
     * Makes the first hitTest copy the transform even when it equals the initial identity matrix.
     */
    public boolean matrixSet = false;

    public Paint textPaint = null;
    public MeasurementProperties fontSource = null;
    public boolean textVisible = true;

    public String label = null;

    public ShapePainter(final int color, final int fillColor, final float strokeWidth, final float opacity) {
        this.color = color;
        this.fillColor = fillColor;
        this.opacity = opacity;
        this.strokeWidth = strokeWidth;
    }

    public static Paint createFillPaint() {
        final Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        return fillPaint;
    }

    public static Paint createStrokePaint() {
        final Paint strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        return strokePaint;
    }

    @Override
    public final void setState(final int state) {
        zOrder = state;
    }

    @Override
    public final int getState() {
        return zOrder;
    }

    @Override
    public final void draw(final Canvas canvas, final Paint strokePaint, final Paint fillPaint) {
        if (isVisible()) {
            applyPaint(strokePaint, fillPaint, 1.0f);
            drawContent(canvas, strokePaint, fillPaint, scale);
        }
    }

    @Override
    public final void drawOverlay(final Canvas canvas, final Paint strokePaint, final Paint fillPaint) {
        if (isVisible()) {
            applyPaint(strokePaint, fillPaint, scale);
            drawContent(canvas, strokePaint, fillPaint, 1.0f);
        }
    }

    @Override
    public final boolean hitTest(final float scale, final Matrix transform) {
        boolean changed = false;

        if (this.scale != scale) {
            this.scale = scale;
            changed = true;
        }
        if (!matrixSet || !this.transform.equals(transform)) {
            matrixSet = true;
            // The transform is copied, so later changes to the caller's matrix have no effect
            // until the next hitTest.
            this.transform.set(transform);
            onTransformChanged();
            changed = true;
        }
        if (changed) {
            updateTextSize();
        }
        return changed;
    }

    private void updateTextSize() {
        if (textPaint != null && matrixSet) {
            final float[] values = new float[9];
            this.transform.getValues(values);
            // values[0] is the x scale entry; an x scale of 2 with scale 4 gives a text size of 2
            // / 4 * 18 = 9.
            textPaint.setTextSize(values[0] / this.scale * 18.0f);
        }
    }

    public boolean isVisible() {
        return true;
    }

    public final void setColor(final int color) {
        this.color = color;
    }

    public void applyPaint(final Paint strokePaint, final Paint fillPaint, final float zoom) {
        strokePaint.setColor(color);
        // Opacity 0.5 gives Math.round(127.5) = 128.
        strokePaint.setAlpha(Math.round(255 * opacity));
        strokePaint.setStrokeWidth(MatrixMath.scaleByMatrix(strokeWidth, transform) / zoom);

        if (fillPaint != null) {
            fillPaint.setColor(fillColor);
            // The fill takes the stroke alpha only when its own color is not fully transparent, so
            // a transparent fill stays invisible.
            if (Color.alpha(fillColor) != 0) {
                fillPaint.setAlpha(strokePaint.getAlpha());
            }
        }

        if (textPaint != null) {
            textPaint.setColor(strokePaint.getColor());
            if (textVisible) {
                textPaint.setAlpha(strokePaint.getAlpha());
            } else {
                // Hidden text keeps its color but is drawn with alpha 0.
                textPaint.setAlpha(0);
            }
        }
    }

    public void onTransformChanged() {
    }

    public final void setStrokeWidth(final float strokeWidth) {
        // onTransformChanged runs only on a real change, so cached scaled values follow the new
        // width.
        if (this.strokeWidth != strokeWidth) {
            this.strokeWidth = strokeWidth;
            onTransformChanged();
        }
    }

    public final void setFontSource(final MeasurementProperties fontSource) {
        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setDither(true);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // blockingGet waits for the default font on the calling thread before the typeface is
            // set.
            Font pendingFont = SdkSingletons.getPendingItems().defaultFont.blockingGet();
            textPaint.setTypeface(pendingFont.getDefaultTypeface());
            // Sizes the new paint at once if a transform was already recorded; otherwise the next
            // hitTest sizes it.
            updateTextSize();
        }
        // A reference comparison, so onFontChanged runs only when a different object is passed.
        if (this.fontSource != fontSource) {
            this.fontSource = fontSource;
            onFontChanged();
        }
    }

    public void onFontChanged() {
    }

    public abstract void drawContent(final Canvas canvas, final Paint strokePaint, final Paint fillPaint, float scale);

    public void setLabel(final String label) {
        this.label = label;
    }
}
