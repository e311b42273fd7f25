package adapter.document

import com.pspdfkit.annotations.AnnotationProvider

/** A document's annotation provider as the document hands it out; [AnnotationManager2] is the full one. */
interface InternalAnnotationProvider : AnnotationProvider
