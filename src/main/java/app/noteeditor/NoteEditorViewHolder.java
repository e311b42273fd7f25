/*
 * Abstract base for the note editor's view holders, adding nothing to RecyclerView.ViewHolder.
 */
package app.noteeditor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class NoteEditorViewHolder extends RecyclerView.ViewHolder {

    public NoteEditorViewHolder(View itemView) {
        super(itemView);
    }
}
