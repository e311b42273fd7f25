/*
 * Orders annotations so that WIDGET types come after all others and every other pair compares
 * equal, so a stable sort keeps hit order.
 */
package app.annotations.touch

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import java.util.Comparator

class AnnotationTypeComparator : Comparator<Annotation> {
    override fun compare(lhs: Annotation, rhs: Annotation): Int = when {
        lhs.type == AnnotationType.WIDGET && rhs.type != AnnotationType.WIDGET -> 1
        lhs.type != AnnotationType.WIDGET && rhs.type == AnnotationType.WIDGET -> -1
        else -> 0
    }
}
