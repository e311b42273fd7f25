// Stand-in for the PDF SDK's public annotation editing controller
// (com.pspdfkit.ui.special_mode.controller.AnnotationEditingController): only the members the tree calls.
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.annotations.Annotation;

public interface AnnotationEditingController {
    /** Records a change of the annotation's z-index so that it can be undone. */
    void recordAnnotationZIndexEdit(Annotation annotation, int oldZIndex, int newZIndex);

    /** Shows the page on which an annotation's position was edited. */
    void showEditedAnnotationPositionOnThePage(int pageIndex);
}
