package annotations

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController

/** The inspector of the selected annotations, as the host hands it in: refreshes what it shows and reaches the editing controller. */
interface AnnotationInspectorController {
    val editingController: AnnotationEditingController

    fun refreshAnnotation(annotation: Annotation)
}
