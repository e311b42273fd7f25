package app.annotationlist

/**
 * What the annotation list's rows report to: selection, copying and removal (ui.docinfo.AnnotationListListener).
 */
interface EditorListener
