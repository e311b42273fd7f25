package adapter.document

/** The SDK-wide cache of native annotation handles. */
interface AnnotationCache
