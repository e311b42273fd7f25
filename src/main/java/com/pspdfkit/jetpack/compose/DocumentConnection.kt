/*
 * Declares two commands on a document: setting the page index and adding annotations.
 */
package com.pspdfkit.jetpack.compose

import com.pspdfkit.annotations.Annotation

interface DocumentConnection {
    fun setPageIndex(pageIndex: Int)
    fun addAnnotationToPage(
        annotation: Annotation,
        selectImmediately: Boolean
    )
}
