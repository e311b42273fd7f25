package com.pspdfkit.jetpack.compose

import android.graphics.PointF
import android.view.MotionEvent
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.document.DocumentSaveOptions
import com.pspdfkit.document.PdfDocument

/**
 * Holds one optional callback per document event. Each defaults to null, so callers pass by name
 * only the ones they handle. Three handlers return Boolean. onDocumentSave cancels the save by
 * returning false. onPageClick and onDocumentClick return true to mark the click consumed. The
 * save callbacks may run on a background thread, so they must switch to the main thread before
 * touching views. This is a plain class, not a data class. Two instances built from the same
 * lambdas are therefore never equal, and any equality check treats each new instance as a change.
 */
class DocumentListener(

    /**
     * Called when the document is loaded and ready for display.
     */
    val onDocumentLoaded: ((PdfDocument) -> Unit)? = null,

    /**
     * Called when the document is failed to load.
     */
    val onDocumentLoadFailed: ((Throwable) -> Unit)? = null,

    /**
     * Called when a document is about to be saved.
     *
     *
     * This event may be called from a background thread.
     *
     *
     * @return If a document save should be prevented, return false. The save will then be canceled and
     * no other handlers of this event will be notified. Returning true from this handler does not guarantee that
     * the document will be saved when the annotations are written to disk. The document save is
     * `PdfDocument.SaveCompletionHandler.onSuccess`ful only if all OnDocumentSave listeners return true.
     */
    val onDocumentSave: ((PdfDocument, DocumentSaveOptions) -> Boolean)? = null,

    /**
     * Called after the document has been successfully saved.
     *
     *
     * Note that this will be called even if the document didn't have any modifications and was thus not actually saved.
     *
     *
     * This event may be called from a background thread.
     */
    val onDocumentSaved: ((PdfDocument) -> Unit)? = null,

    /**
     * Called on an error that occurred during document saving.
     *
     *
     * This event may be called from a background thread.
     */
    val onDocumentSaveFailed: ((PdfDocument, Throwable) -> Unit)? = null,

    /**
     * Called when the in-progress save is cancelled.
     *
     * This event may be called from a background thread.
     */
    val onDocumentSaveCancelled: ((PdfDocument?) -> Unit)? = null,

    /**
     * Called when one of the pages is clicked.
     *
     * @param document         The currently displayed document.
     * @param pageIndex        The page index of the page that was clicked.
     * @param motionEvent      MotionEvent object that was triggered.
     * @param clickPosition    The point on page of the click.
     * @param clickedAnnotation If an annotation was clicked, returns which one, otherwise null.
     * @return Return true if you have consumed the click event, false otherwise.
     */
    val onPageClick: ((PdfDocument, Int, MotionEvent?, PointF?, Annotation?) -> Boolean)? = null,

    /**
     * Called when the entire document is clicked.
     *
     * @return Return true if you have consumed the click event, false otherwise.
     */
    val onDocumentClick: (() -> Boolean)? = null,

    /**
     * Called after the currently displayed page changes.
     *
     * @param document  The currently displayed document.
     * @param pageIndex The index of the newly displayed page.
     */
    val onPageChanged: ((PdfDocument, Int) -> Unit)? = null,

    /**
     * Called on each update to the zoom scale.
     * The zoom scale is stored as a multiplier, where a value of 1.0 represents
     * 100% zoom, a value of 2.0 represents 200% zoom, etc.
     *
     * @param document  The currently displayed document.
     * @param pageIndex The index of the newly displayed page.
     * @param zoom      The new zoom scale.
     */
    val onDocumentZoomed: ((PdfDocument, Int, Float) -> Unit)? = null,

    /**
     * Called after modifications to a page have been displayed in the view.
     *
     * @param document  The currently displayed document.
     * @param pageIndex The index of the page that has been updated.
     */
    val onPageUpdated: ((PdfDocument, Int) -> Unit)? = null
)
