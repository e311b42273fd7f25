/*
 * Binds one note editor list row, either as a blank field for a new reply or as an existing note
 * item with author, date, editable text, an options menu and a review summary. Because the holder
 * is reused across rows, bind clears listeners left by a previous item before installing new ones.
 * Save and cancel hide the keyboard, restore the scroll position and hand off to the presenter
 * through the callbacks, which are cast to NoteEditorCallbacks throughout. The options menu and
 * the review toggle report back through the same callbacks, and the toggle asks the adapter to
 * rebind this row.
 */
package app.notes.text

import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import annotation.reply.AdapterCallbacks
import annotation.reply.MenuOption
import annotation.reply.model.NoteItem
import app.annotation.layout.FocusUtils
import app.annotation.layout.ResourceUtils
import app.noteeditor.NoteEditorCallbacks
import app.noteeditor.NoteEditorController
import app.noteeditor.NoteEditorViewHolder as NoteEditorBaseViewHolder
import com.pspdfkit.R
import com.pspdfkit.annotations.note.AuthorState

class NoteEditorViewHolder(itemView: View) : NoteEditorBaseViewHolder(itemView) {

    /**
     * All views are looked up once here; bind only changes their state and listeners.
     */
    val authorNameView: TextView = itemView.findViewById(R.id.pspdf__note_editor_item_author_name)
    val createdDateView: TextView = itemView.findViewById(R.id.pspdf__note_editor_item_created_date)
    val optionsButton: ImageView = itemView.findViewById(R.id.pspdf__note_editor_item_options_item)
    val contentEditor: EditText = itemView.findViewById(R.id.pspdf__note_editor_item_content)
    val explicitEditingControls: LinearLayout = itemView.findViewById(R.id.pspdf__note_item_explicit_editing_controls_layout)
    val cancelButton: Button = itemView.findViewById(R.id.pspdf__note_editor_item_cancel_button)
    val saveButton: Button = itemView.findViewById(R.id.pspdf__note_editor_item_save_button)
    val reviewsLayout: LinearLayout = itemView.findViewById(R.id.pspdf__note_item_reviews_layout)
    val reviewStateListLayout: LinearLayout = itemView.findViewById(R.id.pspdf__note_item_review_state_list_layout)
    val statusDetailsLayout: LinearLayout = itemView.findViewById(R.id.pspdf__note_item_status_details)
    val acceptedStatusView: TextView = itemView.findViewById(R.id.pspdf__note_status_accepted_text_view)
    val completedStatusView: TextView = itemView.findViewById(R.id.pspdf__note_status_completed_text_view)
    val cancelledStatusView: TextView = itemView.findViewById(R.id.pspdf__note_status_cancelled_text_view)
    val rejectedStatusView: TextView = itemView.findViewById(R.id.pspdf__note_status_rejected_text_view)
    val acceptedAuthorsLabel: TextView = itemView.findViewById(R.id.pspdf__accepted_authors_label)
    val completedAuthorsLabel: TextView = itemView.findViewById(R.id.pspdf__completed_authors_label)
    val cancelledAuthorsLabel: TextView = itemView.findViewById(R.id.pspdf__cancelled_authors_label)
    val rejectedAuthorsLabel: TextView = itemView.findViewById(R.id.pspdf__rejected_authors_label)
    val acceptedAuthorsTextBox: TextView = itemView.findViewById(R.id.pspdf__accepted_authors_text_box)
    val completedAuthorsTextBox: TextView = itemView.findViewById(R.id.pspdf__completed_authors_text_box)
    val cancelledAuthorsTextBox: TextView = itemView.findViewById(R.id.pspdf__cancelled_authors_text_box)
    val rejectedAuthorsTextBox: TextView = itemView.findViewById(R.id.pspdf__rejected_authors_text_box)
    val bottomPadding: View = itemView.findViewById(R.id.pspdf__note_item_bottom_padding)
    /**
     * One-shot request set from outside; it is reset to false on the next bind of an existing
     * item, whether or not focus is actually given.
     */
    var needsFocus = false
    /**
     * Kept so the next bind can detach it; otherwise a recycled row would keep reporting edits for
     * an earlier item.
     */
    private var textWatcher: TextWatcher? = null
    fun bind(
        noteItem: NoteItem,
        adapterCallbacks: AdapterCallbacks?
    ) {
        contentEditor.isEnabled = noteItem.isLocked
        // Detached before any setText call below, so the old watcher never sees this item's text.
        textWatcher?.let { contentEditor.removeTextChangedListener(it) }
        textWatcher = null
        contentEditor.hint = ResourceUtils.getString(contentEditor.context, R.string.pspdf__hint_add_your_comment)
        // Cleared here and set again only when a review summary exists, so a recycled row cannot
        // toggle the review state of a previous item.
        reviewStateListLayout.setOnClickListener(null)
        // isVisible selects the new-reply layout: all per-item views are hidden and the editor
        // starts empty.
        if (noteItem.isVisible) {
            explicitEditingControls.visibility = View.GONE
            authorNameView.visibility = View.GONE
            reviewsLayout.visibility = View.GONE
            optionsButton.visibility = View.GONE
            createdDateView.visibility = View.GONE
            bottomPadding.visibility = View.VISIBLE
            // Clears any text left from a previously bound row.
            contentEditor.setText("")
            // Give the focus back when the callbacks handle the focus themselves.
            contentEditor.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (adapterCallbacks != null && hasFocus &&
                    (adapterCallbacks as NoteEditorCallbacks).onNewReplyFocused()
                ) {
                    contentEditor.clearFocus()
                }
            }
        } else {
            authorNameView.visibility = View.VISIBLE
            authorNameView.text = noteItem.subject
            createdDateView.visibility = View.VISIBLE
            createdDateView.text = noteItem.authorName
            // Requires non-null callbacks in this branch; the !! throws otherwise.
            bindContextualMenu(noteItem, adapterCallbacks!!)
            val text = noteItem.contents
            contentEditor.setText(text)
            // Removes the new-reply focus listener that a recycled row may still carry.
            contentEditor.onFocusChangeListener = null
            // Attached only after setText, so loading the stored contents is not reported to it;
            // its callback keeps the save button disabled while the text is empty.
            val watcher = NoteTextWatcher(noteItem, adapterCallbacks) { isTextEmpty ->
                saveButton.isEnabled = !isTextEmpty
            }
            textWatcher = watcher
            contentEditor.addTextChangedListener(watcher)
            // The focus call is posted so it runs after this bind returns rather than during it.
            if (needsFocus) {
                if (noteItem.isLocked) {
                    contentEditor.post { focusEditor() }
                }
                needsFocus = false
            }
            // Sets the initial state, since the watcher reports only later edits. Example: empty
            // contents leave save disabled until a character is typed.
            saveButton.isEnabled = !TextUtils.isEmpty(text)

            // Exactly one of the editing controls and the bottom padding is visible at a time.
            val showEditingControls = noteItem.isStateSet
            explicitEditingControls.visibility = if (showEditingControls) View.VISIBLE else View.GONE
            bottomPadding.visibility = if (showEditingControls) View.GONE else View.VISIBLE
            // Listeners are reinstalled on every bind so they use this bind's callbacks and item.
            saveButton.setOnClickListener {
                onSaveClicked(adapterCallbacks, it)
            }
            cancelButton.setOnClickListener {
                onCancelClicked(adapterCallbacks, it)
            }
            val reviewSummary = noteItem.reviewSummary
            if (reviewSummary == null) {
                reviewsLayout.visibility = View.GONE
            } else {
                // Resets every status view, label and text box first, so states absent from this
                // summary stay hidden on a recycled row.
                acceptedStatusView.visibility = View.GONE
                completedStatusView.visibility = View.GONE
                cancelledStatusView.visibility = View.GONE
                rejectedStatusView.visibility = View.GONE
                acceptedStatusView.isSelected = false
                completedStatusView.isSelected = false
                cancelledStatusView.isSelected = false
                rejectedStatusView.isSelected = false
                acceptedAuthorsLabel.visibility = View.GONE
                completedAuthorsLabel.visibility = View.GONE
                cancelledAuthorsLabel.visibility = View.GONE
                rejectedAuthorsLabel.visibility = View.GONE
                acceptedAuthorsTextBox.visibility = View.GONE
                completedAuthorsTextBox.visibility = View.GONE
                cancelledAuthorsTextBox.visibility = View.GONE
                rejectedAuthorsTextBox.visibility = View.GONE
                reviewsLayout.visibility = View.VISIBLE
                reviewStateListLayout.isClickable = true
                reviewStateListLayout.setOnClickListener {
                    onToggleExpanded(
                        adapterCallbacks,
                        noteItem,
                        it
                    )
                }
                val reviewNames = reviewSummary.reviewNames
                // The section is hidden when there are no names at all, or when the only key is
                // NONE. Example: {NONE: [A]} hides it, while {NONE: [A], ACCEPTED: [B]} shows it.
                val shouldHideReviews = reviewNames.isEmpty() ||
                    reviewNames.size == 1 && reviewNames.containsKey(
                        AuthorState.NONE
                    )
                reviewsLayout.visibility = if (shouldHideReviews) View.GONE else View.VISIBLE
                // Each state with at least one name shows its count, is marked selected when it
                // matches the current user's state, and lists the names. Example: ACCEPTED mapped
                // to [A, B] shows 2 and the text A, B.
                var authorNames = reviewNames[AuthorState.ACCEPTED]
                if (authorNames != null && !authorNames.isEmpty()) {
                    acceptedStatusView.visibility = View.VISIBLE
                    acceptedStatusView.text = authorNames.size.toString()
                    acceptedStatusView.isSelected = reviewSummary.currentUserState == AuthorState.ACCEPTED
                    acceptedAuthorsTextBox.visibility = View.VISIBLE
                    acceptedAuthorsTextBox.text = joinNames(authorNames)
                    acceptedAuthorsLabel.visibility = View.VISIBLE
                }
                authorNames = reviewNames[AuthorState.COMPLETED]
                if (authorNames != null && !authorNames.isEmpty()) {
                    completedStatusView.visibility = View.VISIBLE
                    completedStatusView.text = authorNames.size.toString()
                    completedStatusView.isSelected = reviewSummary.currentUserState == AuthorState.COMPLETED
                    completedAuthorsTextBox.visibility = View.VISIBLE
                    completedAuthorsTextBox.text = joinNames(authorNames)
                    completedAuthorsLabel.visibility = View.VISIBLE
                }
                authorNames = reviewNames[AuthorState.CANCELLED]
                if (authorNames != null && !authorNames.isEmpty()) {
                    cancelledStatusView.visibility = View.VISIBLE
                    cancelledStatusView.text = authorNames.size.toString()
                    cancelledStatusView.isSelected = reviewSummary.currentUserState == AuthorState.CANCELLED
                    cancelledAuthorsTextBox.visibility = View.VISIBLE
                    cancelledAuthorsTextBox.text = joinNames(authorNames)
                    cancelledAuthorsLabel.visibility = View.VISIBLE
                }
                authorNames = reviewNames[AuthorState.REJECTED]
                if (authorNames != null && !authorNames.isEmpty()) {
                    rejectedStatusView.visibility = View.VISIBLE
                    rejectedStatusView.text = authorNames.size.toString()
                    rejectedStatusView.isSelected = reviewSummary.currentUserState == AuthorState.REJECTED
                    rejectedAuthorsTextBox.visibility = View.VISIBLE
                    rejectedAuthorsTextBox.text = joinNames(authorNames)
                    rejectedAuthorsLabel.visibility = View.VISIBLE
                }
                // onToggleExpanded calls setSelected with the inverse of isReadOnly and then
                // rebinds this row, which rereads isReadOnly here.
                statusDetailsLayout.visibility = if (noteItem.isReadOnly) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Dismisses a reply draft by hiding the keyboard, scrolling, asking the presenter to cancel
     * and then dropping editor focus. The callbacks must be non-null NoteEditorCallbacks whose
     * view is a NoteEditorController, or the casts throw.
     */
    fun onCancelClicked(callbacks: AdapterCallbacks?, v: View) {
        val adapterCallbacks = callbacks as NoteEditorCallbacks
        val controller = adapterCallbacks.noteEditorView as NoteEditorController
        FocusUtils.hideKeyboard(controller)
        // Scroll back to the focused item once the list no longer stacks from the end.
        val focusedChild = controller.layoutManager.focusedChild
        // The position is taken while the layout still stacks from the end; with no focused child
        // it is -1.
        val position = if (focusedChild != null) controller.recyclerView.getChildAdapterPosition(focusedChild) else -1
        controller.layoutManager.stackFromEnd = false
        controller.recyclerView.scrollToPosition(position)
        adapterCallbacks.presenter.cancelReply()
        contentEditor.clearFocus()
    }

    /**
     * Follows onCancelClicked step for step, but ends by asking the presenter to save the reply.
     */
    fun onSaveClicked(callbacks: AdapterCallbacks?, v: View) {
        val adapterCallbacks = callbacks as NoteEditorCallbacks
        val controller = adapterCallbacks.noteEditorView as NoteEditorController
        FocusUtils.hideKeyboard(controller)
        // Scroll back to the focused item once the list no longer stacks from the end.
        val focusedChild = controller.layoutManager.focusedChild
        val position = if (focusedChild != null) controller.recyclerView.getChildAdapterPosition(focusedChild) else -1
        controller.layoutManager.stackFromEnd = false
        controller.recyclerView.scrollToPosition(position)
        adapterCallbacks.presenter.saveReply()
        contentEditor.clearFocus()
    }

    /**
     * The options button shows only when the item lists at least one menu option. The set read
     * here is captured by the click listener, so later changes to the item need a rebind to take
     * effect.
     */
    fun bindContextualMenu(contentCard: NoteItem, adapterCallbacks: AdapterCallbacks) {
        val optionMenuIds = contentCard.childIds
        if (optionMenuIds.isEmpty()) {
            optionsButton.visibility = View.GONE
        } else {
            optionsButton.visibility = View.VISIBLE
            // Show popup menu on optionsButton click.
            optionsButton.setOnClickListener { v: View ->
                showOptionsMenu(
                    optionMenuIds,
                    adapterCallbacks,
                    contentCard,
                    v
                )
            }
        }
    }

    fun showOptionsMenu(
        optionMenuIds: Set<MenuOption>,
        callbacks: AdapterCallbacks?,
        contentCard: NoteItem,
        v: View
    ) {
        // The whole menu resource is inflated; only entries whose ids match an option in the set
        // are then made visible, and options with no matching entry are skipped.
        val popup = PopupMenu(itemView.context, optionsButton)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.pspdf__menu_note_annotation_editor_options, popup.menu)

        for (option in optionMenuIds) {
            val item = popup.menu.findItem(option.menuItemId)
            if (item != null) {
                item.isVisible = true
            }
        }

        popup.setOnMenuItemClickListener { item ->
            contentEditor.clearFocus()
            FocusUtils.hideKeyboard(contentEditor)
            // Focus and keyboard are cleared first, even when there are no callbacks to notify;
            // without callbacks the click is reported as unhandled.
            if (callbacks == null) {
                return@setOnMenuItemClickListener false
            }
            // Delete and set status report the click as handled. Share is dispatched too, but it
            // falls through to false, as does any other item.
            if (item.itemId == R.id.pspdf__note_editor_option_delete_reply) {
                (callbacks as NoteEditorCallbacks).onMenuOptionSelected(contentCard, MenuOption.DELETE)
                return@setOnMenuItemClickListener true
            } else if (item.itemId == R.id.pspdf__note_editor_option_set_reply_status) {
                (callbacks as NoteEditorCallbacks).onMenuOptionSelected(contentCard, MenuOption.SET_STATUS)
                return@setOnMenuItemClickListener true
            } else if (item.itemId == R.id.pspdf__note_editor_option_share) {
                (callbacks as NoteEditorCallbacks).onMenuOptionSelected(contentCard, MenuOption.SHARE)
            }
            false
        }
        popup.show()
    }

    fun focusEditor() {
        // Focus is requested before the keyboard is asked for.
        contentEditor.requestFocus()
        FocusUtils.showKeyboard(contentEditor, null)
    }

    companion object {
        /**
         * Marks the card selected with the inverse of its isReadOnly value, then asks the adapter
         * to rebind it. Does nothing without callbacks or an editor view.
         */
        fun onToggleExpanded(callbacks: AdapterCallbacks?, contentCard: NoteItem, v: View) {
            if (callbacks != null) {
                val noteEditorCallbacks = callbacks as NoteEditorCallbacks
                contentCard.setSelected(!contentCard.isReadOnly)
                val editorView = noteEditorCallbacks.noteEditorView
                if (editorView != null) {
                    // Example: a card at index 2 is notified at position 3 while the style box is
                    // shown, and at 2 otherwise.
                    val adapter = editorView.adapter
                    // Positions are shifted by one while the adapter shows its leading item.
                    adapter.notifyItemChanged(adapter.items.indexOf(contentCard) + if (adapter.showStyleBox) 1 else 0)
                }
            }
        }

        /**
         * Joins names with a comma and a space, with no separator after the last. Example: [A, B,
         * C] gives A, B, C, and an empty list gives an empty string.
         */
        fun joinNames(authorNames: List<String>): String {
            val names = StringBuilder()
            for (i in authorNames.indices) {
                names.append(authorNames[i])
                if (i < authorNames.size - 1) {
                    names.append(", ")
                }
            }
            return names.toString()
        }
    }
}
