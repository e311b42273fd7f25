/*
 * Base for shape handlers whose border style follows the tool variant.
 */
package annotations.sound;

import com.pspdfkit.ui.inspector.views.BorderStylePreset;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import app.annotation.editing.AnnotationModeHost;

public abstract class BorderStyleModeHandler extends BaseAnnotationModeHandler {
	public BorderStyleModeHandler(AnnotationModeHost host, AnnotationToolVariant annotationToolVariant) {
		super(host, annotationToolVariant);
	}

	public final BorderStylePreset getBorderStylePreset() {
		AnnotationToolVariant annotationToolVariant = this.variant;
		// The cloudy variant maps to CLOUDY and the dashed variant to DASHED_3_3; any other
		// variant, including the default one, falls back to the host's default border style
		// preset.
		return annotationToolVariant.equals(AnnotationToolVariant.fromPreset(AnnotationToolVariant.Preset.CLOUDY)) ? BorderStylePreset.CLOUDY : annotationToolVariant.equals(AnnotationToolVariant.fromPreset(AnnotationToolVariant.Preset.DASHED)) ? BorderStylePreset.DASHED_3_3 : this.host.defaults.borderStylePreset;
	}
}
