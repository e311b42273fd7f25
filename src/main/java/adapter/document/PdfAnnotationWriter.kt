package adapter.document

/** An annotation manager that a document factory other than the default one makes (Instant's). */
interface PdfAnnotationWriter : AnnotationManager2
