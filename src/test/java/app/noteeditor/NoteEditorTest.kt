/*
 * Robolectric tests for the note editor: NoteEditorController, its RecyclerView adapter of style
 * box, note cards and footer, the card view holders, and NoteEditorToolbar. Reply is a fixed
 * NoteItem and Presenter records every callback as a string. Each test therefore checks both what
 * the views show and the exact calls that reached the presenter, in order. Cards exist only after
 * layOut, since the RecyclerView creates its view holders while laying out.
 */
package app.noteeditor

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.note.editor.NoteEditorToolbar
import com.pspdfkit.R
import annotation.reply.MenuOption
import annotation.reply.model.NoteItem
import app.notes.text.NoteEditorViewHolder
import app.notes.text.StyleBoxViewHolder
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.note.AnnotationReviewSummary
import com.pspdfkit.annotations.note.AuthorState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoteEditorTest {
    /** A reply as the viewer's note editor hands it in. */
    class Reply(private var text: String, private val summary: AnnotationReviewSummary?) : NoteItem {
        override fun getId() = 7L
        override fun getText() = text
        override fun setText(text: String) { this.text = text }
        override fun isVisible() = false
        override fun isModified() = false
        override fun setMarkedIds(markedIds: HashSet<MenuOption>) {}
        override fun isReply() = true
        override fun getAnnotation(): Annotation? = null
        override fun getAnnotationType() = AnnotationType.NOTE
        override fun isStateSet() = true
        override fun getReviewSummary() = summary
        override fun getSubject() = "Ann"
        override fun getContents() = text
        override fun getAuthorName() = "today"
        override fun setSelected(selected: Boolean) {}
        override fun getColor() = 0
        override fun isLocked() = true
        override fun isReadOnly() = false
        override fun isEditable() = true
        override fun getChildIds() = setOf(MenuOption.DELETE)
    }

    /**
     * Each callback appends one entry, prefixed by its kind, to calls; onNewReplyFocused answers
     * false.
     */
    class Presenter : NoteEditorPresenter {
        val calls = mutableListOf<String>()
        override fun updateText(note: NoteItem, text: String) { calls.add("text:$text") }
        override fun saveReply() { calls.add("save") }
        override fun cancelReply() { calls.add("cancel") }
        override fun onNewReplyFocused(): Boolean { calls.add("new"); return false }
        override fun onMenuOptionSelected(note: NoteItem, option: MenuOption) { calls.add("option:$option") }
        override fun onToolbarItemClicked(item: Int) { calls.add("toolbar:$item") }
    }

    /** An editor filling an activity, its cards reporting to [presenter]. */
    private fun shownEditor(presenter: Presenter): NoteEditorController {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val editor = NoteEditorController(activity)
        activity.setContentView(editor, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // These callbacks join the presenter and the editor, and the cards reach the presenter
        // through this state.
        editor.adapter.editorState = NoteEditorCallbacks(presenter, editor)
        return editor
    }

    private fun layOut(editor: NoteEditorController) {
        // An exact 480 by 1600 pixel size leaves room for all three cards, so each one has a bound
        // view holder to look up.
        editor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        editor.layout(0, 0, 480, 1600)
    }

    @Test
    fun cardsShowTheNoteAndItsReviewsAndReportEditsSavesAndTheStyleBox() {
        val presenter = Presenter()
        val editor = shownEditor(presenter)
        val adapter = editor.adapter
        adapter.styleBoxData.styleName = "Comment"
        adapter.styleBoxData.iconName = "Comment"
        adapter.styleBoxData.iconColor = 0xFFFFC107.toInt()
        adapter.showFooter = true
        val summary = AnnotationReviewSummary(mapOf(AuthorState.ACCEPTED to listOf("Bo", "Cy")), AuthorState.ACCEPTED)
        adapter.setItems(listOf(Reply("Fuel checked", summary)), false)
        // Layout runs after setItems, so the bound cards already show the item and the style box
        // data.
        layOut(editor)

        assertEquals(3, adapter.itemCount)
        // The header and footer get the fixed ids -2 and -3 on either side of the reply's own id
        // 7.
        assertEquals(listOf(-2L, 7L, -3L), (0 until 3).map { adapter.getItemId(it) })
        val card = editor.recyclerView.findViewHolderForAdapterPosition(1) as NoteEditorViewHolder
        // The card's name line shows Ann, which Reply returns as its subject, not as its author
        // name.
        assertEquals("Ann", card.authorNameView.text.toString())
        assertEquals("Fuel checked", card.contentEditor.text.toString())
        // Two accepting authors give the count 2, and their names are listed joined by a comma and
        // a space. With ACCEPTED also passed as the summary's second argument, the count view is
        // selected.
        assertEquals("2", card.acceptedStatusView.text.toString())
        assertTrue(card.acceptedStatusView.isSelected)
        assertEquals("Bo, Cy", card.acceptedAuthorsTextBox.text.toString())
        assertEquals(View.VISIBLE, card.optionsButton.visibility)

        // Every text change reaches updateText, even the empty one that disables saving, so the
        // expected calls start with an empty text entry.
        card.contentEditor.setText("")
        assertFalse(card.saveButton.isEnabled)
        card.contentEditor.setText("Fuel topped up")
        assertTrue(card.saveButton.isEnabled)
        card.saveButton.performClick()
        assertEquals(listOf("text:", "text:Fuel topped up", "save"), presenter.calls)

        val footer = editor.recyclerView.findViewHolderForAdapterPosition(2) as NoteEditorViewHolder
        assertEquals(View.GONE, footer.authorNameView.visibility)
        // Calling the focus listener directly with true reports focus on the footer's editor, and
        // that reaches onNewReplyFocused.
        footer.contentEditor.onFocusChangeListener.onFocusChange(footer.contentEditor, true)
        assertEquals("new", presenter.calls.last())

        val styleBox = editor.recyclerView.findViewHolderForAdapterPosition(0) as StyleBoxViewHolder
        assertEquals("Comment", styleBox.currentStyleText.text.toString())
        // Clicking the style box header flips the adapter's style box data to expanded.
        styleBox.headerView.performClick()
        assertTrue(adapter.styleBoxData.expanded)
    }

    @Test
    fun aRecycledCardWritesNoTextIntoTheNoteItShowedBefore() {
        val presenter = Presenter()
        val editor = shownEditor(presenter)
        val adapter = editor.adapter
        adapter.setItems(listOf(Reply("Fuel checked", null)), false)
        layOut(editor)
        val card = editor.recyclerView.findViewHolderForAdapterPosition(1) as NoteEditorViewHolder

        // Rebinding the same holder to another reply replaces the shown text without any
        // updateText call, so no text flows into the note shown earlier.
        card.bind(Reply("Oil checked", null), adapter.editorState)
        assertEquals("Oil checked", card.contentEditor.text.toString())
        assertEquals(emptyList<String>(), presenter.calls)
    }

    @Test
    fun toolbarOffersUndoRedoDeleteAndClosesTheEditorsDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The AppCompat theme is set before the Toolbar is built, because AppCompat widgets
        // require one.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val editor = NoteEditorController(activity)
        val presenter = Presenter()
        editor.session = NoteEditorCallbacks(presenter, editor)
        val editorDialog = dialog.AnnotationEditorDialogTest.NoteDialog()
        editorDialog.show(activity.supportFragmentManager, "note")
        // Runs the pending show transaction now, so the dialog is already added before the editor
        // takes hold of it.
        activity.supportFragmentManager.executePendingTransactions()
        editor.dialog = editorDialog

        val toolbar = NoteEditorToolbar(Toolbar(activity), editor)
        // The toolbar offers three items, and the item at position 2 carries an icon.
        assertEquals(3, toolbar.mToolbar.menu.size())
        assertNotNull(toolbar.getToolbarItem(2)!!.icon)
        // The delete item reaches the presenter as toolbar item 3.
        toolbar.mToolbar.menu.performIdentifierAction(R.id.pspdf__note_editor_toolbar_item_delete, 0)
        assertEquals(listOf("toolbar:3"), presenter.calls)

        // Dismissing through the toolbar removes the dialog once the pending transaction has run.
        NoteEditorToolbar.dismissEditor(editor, toolbar.mToolbar)
        activity.supportFragmentManager.executePendingTransactions()
        assertFalse(editorDialog.isAdded)
    }
}
