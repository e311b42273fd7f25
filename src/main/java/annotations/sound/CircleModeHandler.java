/*
 * Draws circle annotations with a rectangle-bounded shape marked as a circle, styled by the host
 * defaults and the variant's border style.
 */
package annotations.sound;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import annotation.shape.RectShape;
import annotation.shape.ShapeBase;
import app.annotation.editing.AnnotationDefaults;
import app.annotation.editing.AnnotationModeHost;
import app.annotations.shape.MarkerShape;
import measurement.ResizeGuides;

public final class CircleModeHandler extends BorderStyleModeHandler {
	public CircleModeHandler(AnnotationModeHost host, AnnotationToolVariant annotationToolVariant) {
		super(host, annotationToolVariant);
		PdfConfiguration configuration = host.getConfiguration();
		// Resize guides are attached only when the configuration turns them on; otherwise the
		// handler draws without them.
		if (configuration.getSelectedAnnotationResizeGuidesEnabled()) {
			addGuide(new ResizeGuides(configuration));
		}
	}

	@Override
	public final AnnotationTool getTool() {
		return AnnotationTool.CIRCLE;
	}

	@Override
	public final int getModeId() {
		return 17;
	}

	@Override
	public final ShapeBase createPresenter() {
		AnnotationDefaults defaults = this.host.defaults;
		// Each call builds a new presenter from the current defaults, so changes to color, fill,
		// thickness or alpha apply to the next shape drawn.
		return new RectShape(defaults.color, defaults.fillColor, defaults.thickness, defaults.alpha, getBorderStylePreset(), MarkerShape.CIRCLE);
	}
}
