/*
 * Handles long-press reordering in a thumbnail grid through ItemTouchHelper. Any item can start a
 * drag, swiping is off, and a move is accepted only between two items of the same view type; the
 * controller then applies it. The dragged thumbnail is lifted when a drag starts and settled again
 * in clearView when the interaction ends.
 */
package app.thumbnail;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pspdfkit.internal.views.document.editor.ThumbnailGridRecyclerView;

public final class GridDragCallback
extends ItemTouchHelper.Callback {
    public final ThumbnailGridController controller;

    public GridDragCallback(ThumbnailGridController thumbnailGridController) {
        this.controller = thumbnailGridController;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // ItemTouchHelper calls this when the interaction ends, which undoes the elevation and
        // scale that liftItem added at drag start.
        super.clearView(recyclerView, viewHolder);
        ((ThumbnailGridRecyclerView)this.controller).getClass();
        if (viewHolder instanceof ThumbnailViewHolder) {
            ((ThumbnailViewHolder)viewHolder).settleItem();
        }
    }

    // Drag in all four directions, no swiping.
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The vertical flags (UP|DOWN = 3) ORed with the horizontal flags (LEFT|RIGHT = 12) give
        // drag flags 15 and swipe flags 0.
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0) | ItemTouchHelper.Callback.makeMovementFlags(12, 0);
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        // Returning false refuses the move, so dropping onto an item of another view type leaves
        // both items where they are.
        if (viewHolder.getItemViewType() != viewHolder2.getItemViewType()) {
            return false;
        }
        ((ThumbnailGridRecyclerView)this.controller).a(viewHolder, viewHolder2);
        return true;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int n) {
        // State 0 is the idle state. Swiping is disabled, so any other state here means a drag has
        // just started.
        if (n != 0) {
            ((ThumbnailGridRecyclerView)this.controller).getClass();
            if (viewHolder instanceof ThumbnailViewHolder) {
                ((ThumbnailViewHolder)viewHolder).liftItem();
            }
        }
        super.onSelectedChanged(viewHolder, n);
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int n) {
    }
}
