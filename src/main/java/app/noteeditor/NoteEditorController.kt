package app.noteeditor

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The note editor's view: its cards (style box, note and replies, new reply) in a list. */
class NoteEditorController(context: Context) : FrameLayout(context) {
    val adapter = NoteEditorAdapter(context)
    val layoutManager = LinearLayoutManager(context)
    val recyclerView = RecyclerView(context)

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = NoteItemAnimator()
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
