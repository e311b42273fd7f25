/*
 * Checks the popup toolbars that TextSelectionController shows over a PdfFragment. The selection
 * toolbar is prepared through the listener, placed on the selection's page and hidden while a
 * selection handle is dragged. The paste popup appears only when the fragment's paste manager
 * holds an annotation. When its paste item is clicked, it pastes at the popup's own page and point
 * and then closes. The Clipboard class records paste requests instead of pasting.
 */
package app.annotation.selection

import android.graphics.PointF
import android.graphics.RectF
import androidx.test.core.app.ApplicationProvider
import annotation.clipboard.AnnotationClipboard
import annotations.sound.DragState
import app.annotation.editing.TextSelectionSpecialModeHandler
import com.pspdfkit.R
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.datastructures.TextSelection
import com.pspdfkit.listeners.OnPreparePopupToolbarListener
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.toolbar.popup.PdfTextSelectionPopupToolbar
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextSelectionControllerTest {
    /** The fragment's paste manager: remembers where it was asked to paste. */
    class Clipboard(var holds: Boolean) : AnnotationClipboard {
        /**
         * Page index and point of each pasteAnnotationAtPoint call, in call order.
         */
        val pastedAt = mutableListOf<Pair<Int, PointF>>()
        override fun copyAnnotation(annotation: Annotation) = Completable.complete()
        override fun cutAnnotation(annotation: Annotation) = Completable.complete()
        /**
         * Whether anything counts as copied; the test flips it to make the paste popup appear.
         */
        override fun hasClipboardAnnotation() = holds
        override fun pasteAnnotationOnPage(pageIndex: Int) = Maybe.empty<Annotation>()
        /**
         * Records the request and yields no annotation.
         */
        override fun pasteAnnotationAtPoint(pageIndex: Int, apdfPoint: PointF): Maybe<Annotation> {
            pastedAt += pageIndex to apdfPoint
            return Maybe.empty()
        }
    }

    @Test
    fun theSelectionToolbarHidesWhileAHandleIsDraggedAndShowsAgainAfter() {
        val controller = TextSelectionController(PdfFragment())
        val prepared = mutableListOf<PdfTextSelectionPopupToolbar>()
        controller.prepareToolbarListener = OnPreparePopupToolbarListener { prepared += it }
        val selection = TextSelection(1, "Fuel", listOf(RectF(72f, 700f, 110f, 688f)))
        // The handler carries a selection on page 1, which the toolbar takes as its page index.
        controller.showTextSelectionToolbar(TextSelectionSpecialModeHandler(selection))

        val toolbar = controller.textSelectionToolbar.value!!
        // The prepare listener ran once, for the toolbar that is now showing.
        assertEquals(listOf(toolbar), prepared)
        assertTrue(toolbar.isShowing)
        assertEquals(1, toolbar.pageIndex)
        // A right-handle drag hides the toolbar, and going back to NO_DRAG shows it again.
        controller.updateDragStatus(DragState.DRAGGING_RIGHT)
        assertFalse(toolbar.isShowing)
        controller.updateDragStatus(DragState.NO_DRAG)
        assertTrue(toolbar.isShowing)
    }

    @Test
    fun thePastePopupPastesAtItsPointAndNeedsSomethingCopied() {
        val fragment = PdfFragment()
        val clipboard = Clipboard(false)
        // The fragment's paste manager is replaced by the recording clipboard before the
        // controller is made.
        fragment.internal.pasteManager = clipboard
        val controller = TextSelectionController(fragment)
        // Nothing copied: no popup.
        controller.showPastePopup(0, 100f, 200f)
        assertNull(controller.activeToolbar)

        clipboard.holds = true
        controller.showPastePopup(0, 100f, 200f)
        val popup = controller.pasteToolbar.value
        assertTrue(popup.isShowing)
        // onItemClicked returns true for the paste item, and the paste goes to page 0 at (100,
        // 200), exactly as given to showPastePopup.
        assertTrue(popup.onItemClicked(popup.menuItems.single { it.id == R.id.pspdf__text_selection_toolbar_item_paste_annotation }))
        assertEquals(listOf(0 to PointF(100f, 200f)), clipboard.pastedAt)
        assertFalse(popup.isShowing)
    }
}
