// Stand-in for the PDF SDK's public annotation editing controller
// (com.pspdfkit.ui.special_mode.controller.AnnotationEditingController): only the members the tree calls.
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.annotations.Annotation;

/** The members past the first two have plain defaults, for hosts that implement only those two. */
public interface AnnotationEditingController {
    /** Records a change of the annotation's z-index so that it can be undone. */
    void recordAnnotationZIndexEdit(Annotation annotation, int oldZIndex, int newZIndex);

    /** Shows the page on which an annotation's position was edited. */
    void showEditedAnnotationPositionOnThePage(int pageIndex);

    default void bindAnnotationInspectorController(AnnotationInspectorController inspectorController) { }

    default void unbindAnnotationInspectorController() { }

    default void toggleAnnotationInspector() { }

    default void deleteCurrentlySelectedAnnotation() { }

    default void enterAudioRecordingMode() { }

    default void enterAudioPlaybackMode() { }

    default void startRecording() { }

    default void stopRecording() { }

    default boolean shouldDisplayRecordAudioButton() { return false; }

    default boolean shouldDisplayPlayAudioButton() { return false; }

    default void saveCurrentlySelectedAnnotation() { }

    default com.pspdfkit.ui.special_mode.manager.AnnotationManager getAnnotationManager() { return null; }

    default com.pspdfkit.configuration.PdfConfiguration getConfiguration() { return null; }

    default Annotation getCurrentlySelectedAnnotation() { return null; }

    default com.pspdfkit.ui.PdfFragment getFragment() { return null; }

    default boolean shouldDisplayPicker() { return false; }

    default void showAnnotationEditor(Annotation annotation) { }
}
