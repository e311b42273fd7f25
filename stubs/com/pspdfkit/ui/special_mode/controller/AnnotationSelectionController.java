// Stand-in for the PDF SDK's annotation selection controller
// (com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController): the viewer's selection, handed to the
// listeners asked before an annotation is selected. The tree calls nothing on it.
package com.pspdfkit.ui.special_mode.controller;

public interface AnnotationSelectionController {
}
