package app.annotationlist

import com.pspdfkit.annotations.Annotation
import io.reactivex.rxjava3.functions.Predicate

/**
 * Keeps the annotations whose type the list shows.
 */
internal class AnnotationItemFilter(private val owner: AnnotationListController) : Predicate<Annotation> {
    override fun test(annotation: Annotation): Boolean = owner.listedAnnotationTypes.contains(annotation.type)
}
