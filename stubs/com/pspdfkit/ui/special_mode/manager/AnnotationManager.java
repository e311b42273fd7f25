// Stand-in for the PDF SDK's public annotation manager of a viewer (com.pspdfkit.ui.special_mode.manager.AnnotationManager):
// registration of the listeners told about annotation selection, creation mode and editing mode.
package com.pspdfkit.ui.special_mode.manager;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController;

public interface AnnotationManager {
    /**
     * The OnAnnotationCreationModeChangeListener in this stub has no methods, so a listener added
     * here is never told anything, unlike the SDK's, which calls onEnterAnnotationCreationMode,
     * onChangeAnnotationCreationMode and onExitAnnotationCreationMode with the creation
     * controller.
     */
    void addOnAnnotationCreationModeChangeListener(OnAnnotationCreationModeChangeListener listener);

    void removeOnAnnotationCreationModeChangeListener(OnAnnotationCreationModeChangeListener listener);

    void addOnAnnotationCreationModeSettingsChangeListener(OnAnnotationCreationModeSettingsChangeListener listener);

    void removeOnAnnotationCreationModeSettingsChangeListener(OnAnnotationCreationModeSettingsChangeListener listener);

    void addOnAnnotationDeselectedListener(OnAnnotationDeselectedListener listener);

    void removeOnAnnotationDeselectedListener(OnAnnotationDeselectedListener listener);

    void addOnAnnotationEditingModeChangeListener(OnAnnotationEditingModeChangeListener listener);

    void removeOnAnnotationEditingModeChangeListener(OnAnnotationEditingModeChangeListener listener);

    void addOnAnnotationSelectedListener(OnAnnotationSelectedListener listener);

    void removeOnAnnotationSelectedListener(OnAnnotationSelectedListener listener);

    void addOnAnnotationUpdatedListener(AnnotationProvider.OnAnnotationUpdatedListener listener);

    void removeOnAnnotationUpdatedListener(AnnotationProvider.OnAnnotationUpdatedListener listener);

    interface OnAnnotationSelectedListener {
        /** Asked before an annotation is selected; false keeps it from being selected. */
        default boolean onPrepareAnnotationSelection(com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController controller,
                Annotation annotation, boolean annotationCreated) {
            return true;
        }

        void onAnnotationSelected(Annotation annotation, boolean annotationCreated);
    }

    interface OnAnnotationDeselectedListener {
        void onAnnotationDeselected(Annotation annotation, boolean reselected);
    }

    /** Told when a creation tool is entered, changed or left. */
    interface OnAnnotationCreationModeChangeListener {
    }

    interface OnAnnotationCreationModeSettingsChangeListener {
        void onAnnotationCreationModeSettingsChange(AnnotationCreationController controller);
    }

    interface OnAnnotationEditingModeChangeListener {
        void onEnterAnnotationEditingMode(AnnotationEditingController controller);

        void onChangeAnnotationEditingMode(AnnotationEditingController controller);

        void onExitAnnotationEditingMode(AnnotationEditingController controller);
    }
}
