package app.annotation.actions

/**
 * What was done to an annotation.
 */
enum class AnnotationAction {
    ADD_ANNOTATION,
    REMOVE_ANNOTATION,
    EDIT_ANNOTATION,
}
