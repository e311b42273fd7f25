/*
 * Item animator that always lets the RecyclerView reuse the same view holder for change
 * animations, with or without payloads, instead of creating a second holder to cross-fade.
 */
package app.noteeditor;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class NoteItemAnimator extends DefaultItemAnimator {

    public NoteItemAnimator() {
        super();
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        return true;
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder, List payloads) {
        return true;
    }
}
