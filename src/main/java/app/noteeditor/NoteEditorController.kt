package app.noteeditor

import android.content.Context
import android.widget.FrameLayout
import annotation.reply.NoteEditorHost
import annotation.reply.NoteEditorSession
import app.note.editor.NoteEditorActions
import dialog.AnnotationEditorDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The note editor's view: its cards (style box, note and replies, new reply) in a list. */
class NoteEditorController(context: Context) : FrameLayout(context), NoteEditorActions, NoteEditorHost {
    /** The session shown; null while none is open. */
    @JvmField
    var session: NoteEditorSession? = null

    /** The dialog the editor is shown in, dismissed when the editor closes. */
    @JvmField
    var dialog: AnnotationEditorDialog? = null

    val adapter = NoteEditorAdapter(context)
    val layoutManager = LinearLayoutManager(context)
    val recyclerView = RecyclerView(context)

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = NoteItemAnimator()
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Undo (1), redo (2) or delete (3), as the toolbar names its items. */
    fun onToolbarItemClicked(item: Int) {
        (session as? NoteEditorCallbacks)?.presenter?.onToolbarItemClicked(item)
    }
}
