/*
 * Adds an instant comment to a highlight: after the base highlight handler builds an annotation
 * from the selected rects, this tool marks it as the root of an instant comment, and once the
 * annotation is added it opens the annotation editor on it straight away.
 */
package annotation.tool

import android.graphics.RectF
import annotations.sound.HighlightAnnotationModeHandler
import app.annotation.editing.AnnotationModeHost
import app.annotation.selection.AnnotationEditorLauncher
import com.pspdfkit.annotations.BaseRectsAnnotation
import com.pspdfkit.annotations.HighlightAnnotation
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import java.util.ArrayList

internal class InstantHighlightCommentTool(
    host: AnnotationModeHost,
    variant: AnnotationToolVariant,
) : HighlightAnnotationModeHandler(host, variant) {

    override fun getTool(): AnnotationTool = AnnotationTool.INSTANT_HIGHLIGHT_COMMENT

    public override fun createAnnotation(selection: ArrayList<RectF>): HighlightAnnotation? {
        val annotation = super.createAnnotation(selection)
        // A null annotation from the base handler is returned as is, without marking.
        if (annotation != null) {
            annotation.internal.markAsInstantCommentRoot()
        }
        return annotation
    }

    override fun onAnnotationAdded(annotation: BaseRectsAnnotation, dependencies: AnnotationModeHost) {
        super.onAnnotationAdded(annotation, dependencies)
        // The cast requires the host's editor to be an AnnotationEditorLauncher; any other type
        // throws ClassCastException here, after the base handler has already processed the
        // annotation.
        val annotationEditingController = dependencies.annotationEditor as AnnotationEditorLauncher
        annotationEditingController.showEditor(annotation, false)
    }
}
