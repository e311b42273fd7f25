package app.annotation.actions

import com.pspdfkit.annotations.Annotation

/**
 * One change to an annotation: the annotation and what was done to it.
 */
class AnnotationActionRecord(val annotation: Annotation, val action: AnnotationAction)
