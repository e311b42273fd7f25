/*
 * A polyline with line ends whose behavior all comes from LineEndShape. The constructors only
 * choose its PolylineRenderer: one built from the given style, a supplied one, or a default one.
 */
package annotation.shape;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import app.annotations.shape.PolylineRenderer;

public final class PolylineShape extends LineEndShape {
    public PolylineShape(int paintColor, int fillColor, float strokeWidth, float opacity, @Nullable BorderStylePreset borderStylePreset, @Nullable Pair<LineEndType, LineEndType> ends) {
        super(new PolylineRenderer(paintColor, fillColor, strokeWidth, opacity, borderStylePreset, ends));
    }

    public PolylineShape(PolylineRenderer painter) {
        super(painter);
    }

    public PolylineShape() {
        super(new PolylineRenderer());
    }
}
