/*
 * Extends the shape painter with border styling copied from a border style preset: style, effect,
 * effect intensity and dash pattern. The constructor and applyPreset take the same four values.
 * applyPaint turns them into stroke settings, with dash lengths scaled by the on-screen stroke
 * width. onTransformChanged caches the stroke width and the effect intensity, each mapped through
 * the current transform and divided by the scale.
 */
package app.annotations.shape;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import app.annotation.layout.MatrixMath;

import com.pspdfkit.annotations.BorderEffect;
import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import java.util.List;

public abstract class BorderedPainter extends app.annotations.shape.ShapePainter {
    public BorderStyle borderStyle;
    public BorderEffect borderEffect;
    public float borderEffectIntensity;
    public List dashArray;

    public float scaledWidth;
    public float scaledRadius;

    public BorderedPainter(
            final int color,
            final int fillColor,
            final float strokeWidth,
            final float opacity,
            final BorderStylePreset borderStylePreset
    ) {
        super(color, fillColor, strokeWidth, opacity);
        borderStyle = borderStylePreset.getBorderStyle();
        borderEffect = borderStylePreset.getBorderEffect();
        borderEffectIntensity = borderStylePreset.getBorderEffectIntensity();
        // Kept as a raw list; applyPaint casts every entry to Integer, so any other element type
        // fails with a ClassCastException when painting.
        dashArray = borderStylePreset.getDashArray();
    }

    @Override
    public final void applyPaint(final Paint strokePaint, final Paint fillPaint, final float zoom) {
        super.applyPaint(strokePaint, fillPaint, zoom);

        // The paint arrives from the caller and may hold settings from another shape, so it is
        // first reset to a plain square-capped stroke with no path effect.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(10);
        strokePaint.setStrokeCap(Paint.Cap.SQUARE);
        strokePaint.setPathEffect(null);

        // Dash entries are multiples of this on-screen width, so the pattern keeps its proportions
        // at any zoom.
        final float scaledStrokeWidth = MatrixMath.scaleByMatrix(strokeWidth, transform) / zoom;
        if (borderStyle == BorderStyle.DASHED && dashArray != null && dashArray.size() > 0) {

            final float[] intervals;

            // A single entry is doubled because DashPathEffect needs at least two intervals; with
            // entry 3 and a scaled width of 2, the intervals become {6, 6}, equal dash and gap,
            // while [3, 1] gives {6, 2}.
            if (dashArray.size() < 2) {
                intervals = new float[]{
                        ((Integer) dashArray.get(0)).intValue() * scaledStrokeWidth,
                        ((Integer) dashArray.get(0)).intValue() * scaledStrokeWidth,
                };
            } else {
                intervals = new float[dashArray.size()];
                for (int i = 0; i < dashArray.size(); i++) {
                    intervals[i] = ((Integer) dashArray.get(i)).intValue() * scaledStrokeWidth;
                }
            }

            strokePaint.setPathEffect(new DashPathEffect(intervals, 0));
            // Butt caps keep each dash at its exact length; square caps would extend every dash by
            // half the stroke width into the gaps.
            strokePaint.setStrokeCap(Paint.Cap.BUTT);
        } else {
            strokePaint.setPathEffect(null);
            strokePaint.setStrokeCap(Paint.Cap.SQUARE);
        }
    }

    public final boolean isCloudy() {
        // A cloudy effect with zero intensity counts as not cloudy.
        return (borderEffect == BorderEffect.CLOUDY && borderEffectIntensity > 0);
    }

    public final void setBorderEffectIntensity(final float intensity) {
        borderEffectIntensity = intensity;
    }

    public final void applyPreset(final BorderStylePreset preset) {
        borderStyle = preset.getBorderStyle();
        borderEffect = preset.getBorderEffect();
        borderEffectIntensity = preset.getBorderEffectIntensity();
        dashArray = preset.getDashArray();
    }

    @Override
    public void onTransformChanged() {
        // scaledRadius is recomputed only here, so it reflects the intensity held at the last
        // transform or stroke-width change.
        scaledWidth = MatrixMath.scaleByMatrix(strokeWidth, transform) / scale;
        scaledRadius = MatrixMath.scaleByMatrix(borderEffectIntensity, transform) / scale;
    }
}
