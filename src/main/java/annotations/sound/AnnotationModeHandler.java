/*
 * Extends the base handler contract with the tool and variant a handler serves, so callers can
 * match handlers to a chosen tool.
 */
package annotations.sound;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public interface AnnotationModeHandler extends AnnotationModeHandler2 {
   AnnotationTool getTool();

   AnnotationToolVariant getVariant();
}
