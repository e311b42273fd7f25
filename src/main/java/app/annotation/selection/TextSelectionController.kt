/*
 * Shows and hides a text-selection popup toolbar and a one-item paste toolbar for a PdfFragment,
 * recording the visible one in activeToolbar so that showing either first dismisses the active
 * one. Selection-handle drag updates hide the selection toolbar while a handle moves and show it
 * again when dragging ends, and showTextSelectionToolbar does not show it during a drag.
 * scheduleShowAfterDelay shows the active toolbar again after a 150 ms main-thread timer and
 * cancels any timer still pending. Both toolbars are built lazily on first use, and the selection
 * one is null when the configuration disables it.
 */
package app.annotation.selection

import android.graphics.PointF
import app.annotation.editing.TextSelectionSpecialModeHandler
import app.annotation.layout.DisposableUtils
import annotations.sound.DragState
import annotations.sound.DragStatusListener
import com.pspdfkit.R
import com.pspdfkit.listeners.OnPreparePopupToolbarListener
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.PopupToolbar
import com.pspdfkit.ui.toolbar.popup.PdfTextSelectionPopupToolbar
import com.pspdfkit.ui.toolbar.popup.PopupToolbarMenuItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Controls the show and hide mechanism of the text selection and paste toolbars.
 */
class TextSelectionController(val fragment: PdfFragment): DragStatusListener {

    val pasteToolbar = lazy {
        PopupToolbar(fragment).apply {
            setMenuItems(listOf(PopupToolbarMenuItem(R.id.pspdf__text_selection_toolbar_item_paste_annotation, R.string.pspdf__paste)))
        }
    }

    val textSelectionToolbar = lazy {
        // Null when the configuration disables it. Every method that reads it then returns early.
        if (!fragment.configuration.isTextSelectionPopupToolbarEnabled) null else PdfTextSelectionPopupToolbar(fragment)
    }

    var activeToolbar: PopupToolbar? = null

    /** The registered listener for preparing the popup toolbar. */
    var prepareToolbarListener: OnPreparePopupToolbarListener? = null

    /**
     * Only NO_DRAG lets showTextSelectionToolbar actually show the toolbar.
     */
    var dragStatus: DragState = DragState.NO_DRAG

    var pendingShowTask: Disposable? = null

    override fun updateDragStatus(handleDragStatus: DragState) {
        // With the selection toolbar disabled, dragStatus is left unchanged.
        val toolbar = textSelectionToolbar.value ?: return

        // Show or hide toolbars if user dragged text selection handles.
        when (handleDragStatus.ordinal) {
            // The branch is chosen by ordinal, so the mapping depends on DragState's declaration
            // order. Ordinal 1 dismisses the toolbar and records DRAGGING_LEFT, and ordinal 2
            // records DRAGGING_RIGHT. Any other ordinal, such as 0 or 3, shows the toolbar and
            // resets to NO_DRAG.
            1 -> {
                toolbar.dismiss()
                dragStatus = DragState.DRAGGING_LEFT
            }
            2 -> {
                toolbar.dismiss()
                dragStatus = DragState.DRAGGING_RIGHT
            }
            else -> {
                toolbar.showForSelectedText()
                dragStatus = DragState.NO_DRAG
            }
        }
    }

    /** Wait a bit and then show the active toolbar again. */
    fun scheduleShowAfterDelay() {
        // Disposing the previous timer means repeated calls restart the 150 ms wait instead of
        // stacking several showings.
        DisposableUtils.dispose(pendingShowTask)
        pendingShowTask = Completable.timer(150L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { showAgainActiveToolbar() }
    }

    fun showTextSelectionToolbar(textSelectionSpecialModeHandler: TextSelectionSpecialModeHandler) {
        val textSelectionToolbar = textSelectionToolbar.value ?: return
        textSelectionToolbar.bindController(textSelectionSpecialModeHandler)
        prepareToolbarListener?.onPrepareTextSelectionPopupToolbar(textSelectionToolbar)

        // This dismissal also happens during a drag. activeToolbar then still points at the
        // dismissed toolbar, so a later delayed show brings that toolbar back.
        activeToolbar?.dismiss()
        if (dragStatus == DragState.NO_DRAG) {
            textSelectionToolbar.showForSelectedText()
            activeToolbar = textSelectionToolbar
        }
    }

    fun showPastePopup(pageIndex: Int, pdfX: Float, pdfY: Float) {
        val pasteManager = fragment.internal.pasteManager
        // Returns without showing anything if there is no paste manager, no clipboard annotation,
        // or copy-paste is disabled.
        if (pasteManager == null || !pasteManager.hasClipboardAnnotation() || !fragment.configuration.isCopyPasteEnabled) {
            return
        }
        // The click listener is replaced on each call and captures this call's page and PDF
        // coordinates. The clipboard is checked again at tap time, because its contents can change
        // between showing and tapping.
        pasteToolbar.value.setOnPopupToolbarItemClickedListener { menuItem ->
            if (menuItem.id == R.id.pspdf__text_selection_toolbar_item_paste_annotation) {
                if (pasteManager.hasClipboardAnnotation()) {
                    pasteManager.pasteAnnotationAtPoint(pageIndex, PointF(pdfX, pdfY)).subscribe()
                }

                // The paste toolbar is dismissed after a tap on paste, even when nothing was
                // pasted. activeToolbar keeps referring to it.
                pasteToolbar.value.dismiss()
            }
            true
        }

        dismissActiveToolbar()
        pasteToolbar.value.show(pageIndex, pdfX, pdfY)
        activeToolbar = pasteToolbar.value
    }

    fun dismissActiveToolbar() {
        activeToolbar?.dismiss()
        activeToolbar = null
    }

    /**
     * The selection toolbar is re-anchored with showForSelectedText, and any other toolbar uses
     * showAgain.
     */
    private fun showAgainActiveToolbar() = activeToolbar?.apply {
        when (this) {
            is PdfTextSelectionPopupToolbar -> showForSelectedText()
            else -> showAgain()
        }
    }
}
