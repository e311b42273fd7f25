/*
 * Declares two calls: one enters annotation creation with a tool and variant, and one leaves
 * whichever mode is active.
 */
package app.annotation.selection;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public interface AnnotationModeController {

    public void enterAnnotationCreationMode(AnnotationTool annotationTool, AnnotationToolVariant variant);

    public void exitCurrentlyActiveMode();
}
