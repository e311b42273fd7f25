/*
 * Draws polyline annotations point by point, styled from the host defaults.
 */
package annotations.sound;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import annotation.shape.PointsShape;
import annotation.shape.PolylineShape;
import app.annotation.editing.AnnotationDefaults;
import app.annotation.editing.AnnotationModeHost;

public final class PolylineModeHandler extends MultiPointModeHandler {
	public PolylineModeHandler(AnnotationModeHost host, AnnotationToolVariant annotationToolVariant) {
		super(host, annotationToolVariant);
	}

	@Override
	public final AnnotationTool getTool() {
		return AnnotationTool.POLYLINE;
	}

	@Override
	public final int getModeId() {
		return 19;
	}

	@Override
	public final void onPointAdded(float f, float f2) {
		// The point stays in the shape being drawn; as for the polygon, a double tap finishes it.
		super.onPointAdded(f, f2);
	}

	@Override
	public final PointsShape createShapeDrawer() {
		AnnotationDefaults defaults = this.host.defaults;
		// The drawer takes both its border style and its line ends straight from the host
		// defaults, and a new drawer is built on each call.
		return new PolylineShape(defaults.color, defaults.fillColor, defaults.thickness, defaults.alpha, defaults.borderStylePreset, defaults.lineEnds);
	}
}
