/*
 * Polyline painter whose default constructor gives a transparent, opaque, width-1 solid line with
 * no line-end decorations. transformBy passes points to the parent until two exist. After that,
 * each new point overwrites the second point instead of being added, and onFontChanged is called.
 */
package app.annotations.shape;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.core.util.Pair;

import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

public final class PolylinePainter extends app.annotations.shape.PolylineRenderer {

    public PolylinePainter() {
        this(Color.TRANSPARENT, Color.TRANSPARENT, 1.0f, 1.0f, BorderStylePreset.SOLID, new Pair<>(LineEndType.NONE, LineEndType.NONE));
    }

    public PolylinePainter(
            final int color,
            final int fillColor,
            final float strokeWidth,
            final float opacity,
            final BorderStylePreset borderStylePreset,
            final Pair<LineEndType, LineEndType> lineEndTypes
    ) {
        super(color, fillColor, strokeWidth, opacity, borderStylePreset, lineEndTypes);
    }

    @Override
    public final void transformBy(final PointF point, final Matrix inverse, final float scale) {
        if (points.size() < 2) {
            super.transformBy(point, inverse, scale);
        } else {
            // PointF.set copies the coordinates into the existing second point, so the list keeps
            // two entries and later points keep moving that end.
            points.get(1).set(point);
            onFontChanged();
        }
    }
}
