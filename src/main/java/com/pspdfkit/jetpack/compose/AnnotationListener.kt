package com.pspdfkit.jetpack.compose

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController

/**
 * Each callback is optional and null by default. In every lambda the trailing Boolean is the
 * form-field flag, after the annotation. onPrepareAnnotationSelection takes the controller first,
 * and returning false from it prevents that selection.
 */
class AnnotationListener(
    /**
     * Notifies that an annotation was selected. You can prevent the selection of this annotation by returning `false` from this method.
     *
     * @param formFieldSelection `true` if the annotation to be selected represents a selected form field, `false` for regular annotation selection.
     * @param annotationSelectionController Use this to control the selection or deselection of annotations.
     * @param annotation The annotation that should be selected.
     * @return `true` if the annotation can be selected.
     */
    val onPrepareAnnotationSelection: ((AnnotationSelectionController, Annotation, Boolean) -> Boolean)? = null,
    /**
     * Notifies that an annotation has been selected.
     *
     * @param formFieldSelection `true` if the annotation to be selected represents a selected form field, `false` for regular annotation selection.
     * @param annotation The selected annotation.
     */
    val onAnnotationSelected: ((Annotation, Boolean) -> Unit)? = null,
    /**
     * Notifies that an annotation has been deselected.
     *
     * @param formFieldSelection `true` if the annotation to be deselected represents a selected form field, `false` for regular annotation selection.
     * @param annotation The deselected annotation.
     */
    val onAnnotationDeselected: ((Annotation, Boolean) -> Unit)? = null,
)
