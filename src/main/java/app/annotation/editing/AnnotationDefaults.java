package app.annotation.editing;

import androidx.core.util.Pair;

import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

/**
 * The settings a newly drawn annotation gets: the creation controller's current colour, fill,
 * thickness, alpha, border style and line ends. The tools read them when they create a shape.
 */
public final class AnnotationDefaults {
    public int color = 0xFFFF0000;
    public int fillColor = 0;
    public float thickness = 5f;
    public float alpha = 1f;
    public BorderStylePreset borderStylePreset = BorderStylePreset.SOLID;
    public Pair<LineEndType, LineEndType> lineEnds = new Pair<>(LineEndType.NONE, LineEndType.NONE);
}
