/*
 * Draws polygon annotations from several points.
 */
package annotations.sound;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import annotation.shape.PointsShape;
import annotation.shape.PolygonShape;
import app.annotation.editing.AnnotationDefaults;
import app.annotation.editing.AnnotationModeHost;

public final class PolygonModeHandler extends MultiPointModeHandler {
	public PolygonModeHandler(AnnotationModeHost host, AnnotationToolVariant annotationToolVariant) {
		super(host, annotationToolVariant);
	}

	@Override
	public final AnnotationTool getTool() {
		return AnnotationTool.POLYGON;
	}

	@Override
	public final int getModeId() {
		return 18;
	}

	@Override
	public final PointsShape createShapeDrawer() {
		AnnotationDefaults defaults = this.host.defaults;
		// Returns a new drawer on each call, using the host's default colors, thickness and alpha,
		// with the border style from getBorderStylePreset.
		return new PolygonShape(defaults.color, defaults.fillColor, defaults.thickness, defaults.alpha, getBorderStylePreset());
	}
}
