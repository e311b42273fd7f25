// Stand-in for the PDF SDK's public annotation inspector controller
// (com.pspdfkit.ui.special_mode.controller.AnnotationInspectorController): the viewer's inspector, handed in by the
// host. Only the members the tree calls.
package com.pspdfkit.ui.special_mode.controller;

public interface AnnotationInspectorController {
    boolean hasAnnotationInspector();

    void toggleAnnotationInspector(boolean animate);
}
