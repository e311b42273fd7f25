/*
 * Turns each annotation into a list row. Widget annotations with a form element become form items,
 * and all other annotations, including widgets without one, become plain annotation items. Both
 * kinds carry the controller's current showFormElements flag.
 */
package app.annotationlist

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.WidgetAnnotation
import io.reactivex.rxjava3.functions.Function

internal class AnnotationItemMapper(private val owner: AnnotationListController) : Function<Annotation, OutlineListItem> {
    override fun apply(annotation: Annotation): OutlineListItem {
        return when {
            annotation is WidgetAnnotation -> {
                annotation.formElement?.let {
                    FormListItem(annotation, it, owner.showFormElements)
                } ?: AnnotationListItem(annotation, owner.showFormElements)
            }
            else -> {
                AnnotationListItem(annotation, owner.showFormElements)
            }
        }
    }
}
