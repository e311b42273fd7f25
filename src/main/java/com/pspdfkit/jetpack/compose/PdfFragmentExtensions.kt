package com.pspdfkit.jetpack.compose

import com.pspdfkit.document.PdfDocument
import com.pspdfkit.ui.PdfFragment

/**
 * This is an extension function that allows to listen to page change events from the provided PDF Fragment.
 *
 * @param onPageChanged The function that should be called on page changed. This will provide the new page index.
 */
fun PdfFragment.addPageChangedListener(onPageChanged: (Int) -> Unit) {
    // Each call adds another listener, and none is removed here; only the page index is passed on,
    // the document is dropped.
    addDocumentListener(
        object : com.pspdfkit.listeners.DocumentListener {
            override fun onPageChanged(document: PdfDocument, pageIndex: Int) {
                onPageChanged(pageIndex)
            }
        }
    )
}
