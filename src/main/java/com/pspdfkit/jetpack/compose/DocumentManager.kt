package com.pspdfkit.jetpack.compose

/**
 * The DocumentManager interface provides the structure holding the
 * [listeners][AnnotationListener]](PdfUiFragment.setOnAnnotationEditingListener) and
 * [listeners](DocumentListener) on the top level of the Document toplevel Composable.
 */
interface DocumentManager {

    /**
     * See [PdfUiFragment.setOnAnnotationEditingListener].
     */
    val annotationListener: AnnotationListener

    /**
     * See [PdfUiFragment.setDocumentListener].
     */
    val documentListener: DocumentListener
}
