package app.annotation.actions

import app.undo.Edit
import com.pspdfkit.annotations.Annotation

/**
 * One change to an annotation: the annotation and what was done to it; an edit that can be undone.
 */
class AnnotationActionRecord(val annotation: Annotation, val action: AnnotationAction) : Edit
