/*
 * Builds listener bundles for the Compose PDF integration and fills every callback the caller
 * leaves out with a default that does nothing or returns a fixed result. annotationListeners wraps
 * three callbacks into an AnnotationListener, and documentListeners wraps eleven into a
 * DocumentListener. Both are composable, so they must be called during composition.
 */
package com.pspdfkit.jetpack.compose

import android.graphics.PointF
import android.view.MotionEvent
import androidx.compose.runtime.Composable
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.document.DocumentSaveOptions
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController

/**
 * A stateless holder: each call builds a new listener object from its arguments.
 */
object DefaultListeners {

    /**
     * AnnotationListener's own constructor defaults every callback to null, but here every
     * callback is non-null. The default for onPrepareAnnotationSelection returns true, so any
     * annotation can be selected unless the caller overrides it.
     */
    @Composable
    fun annotationListeners(
        onPrepareAnnotationSelection: (AnnotationSelectionController, Annotation, Boolean) -> Boolean = { _, _, _ -> true },
        onAnnotationSelected: (Annotation, Boolean) -> Unit = { _, _ -> },
        onAnnotationDeselected: (Annotation, Boolean) -> Unit = { _, _ -> },
    ) = AnnotationListener(
        onPrepareAnnotationSelection = onPrepareAnnotationSelection,
        onAnnotationSelected = onAnnotationSelected,
        onAnnotationDeselected = onAnnotationDeselected,
    )

    /**
     * All defaults ignore their arguments. onDocumentSave returns true, while onPageClick and
     * onDocumentClick return false. onDocumentSaveCancelled may receive a null document.
     */
    @Composable
    fun documentListeners(
        onDocumentLoaded: (PdfDocument) -> Unit = { },
        onDocumentLoadFailed: (Throwable) -> Unit = { },
        onDocumentSave: (PdfDocument, DocumentSaveOptions) -> Boolean = { _, _ -> true },
        onDocumentSaved: (PdfDocument) -> Unit = {},
        onDocumentSaveFailed: (PdfDocument, Throwable) -> Unit = { _, _ -> },
        onDocumentSaveCancelled: (PdfDocument?) -> Unit = {},
        onPageClick: (PdfDocument, Int, MotionEvent?, PointF?, Annotation?) -> Boolean = { _, _, _, _, _ -> false },
        onDocumentClick: () -> Boolean = { false },
        onPageChanged: (PdfDocument, Int) -> Unit = { _, _ -> },
        onDocumentZoomed: (PdfDocument, Int, Float) -> Unit = { _, _, _ -> },
        onPageUpdated: (PdfDocument, Int) -> Unit = { _, _ -> }
    ) = DocumentListener(
        onDocumentLoaded = onDocumentLoaded,
        onDocumentLoadFailed = onDocumentLoadFailed,
        onDocumentSave = onDocumentSave,
        onDocumentSaved = onDocumentSaved,
        onDocumentSaveFailed = onDocumentSaveFailed,
        onDocumentSaveCancelled = onDocumentSaveCancelled,
        onPageClick = onPageClick,
        onDocumentClick = onDocumentClick,
        onPageChanged = onPageChanged,
        onDocumentZoomed = onDocumentZoomed,
        onPageUpdated = onPageUpdated
    )

}
