package app.annotationlist

/**
 * Told by AnnotationListController how the listed annotations change (ui.docinfo.AnnotationListListener).
 */
interface AnnotationListCallback
