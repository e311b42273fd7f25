/*
 * Extends AnnotationManager without adding any methods of its own.
 */
package ui.special.managers;

import com.pspdfkit.ui.special_mode.manager.AnnotationManager;

public interface ExtendedAnnotationManager extends AnnotationManager {
}
