/*
 * Builds a string key from an annotation type's enum name, e.g. annotation_rendering(INK).
 */
package app.rendering

import com.pspdfkit.annotations.AnnotationType

object AnnotationRenderingKeys {
    fun renderingKey(annotationType: AnnotationType): String {
        return "annotation_rendering(${annotationType.name})"
    }
}
