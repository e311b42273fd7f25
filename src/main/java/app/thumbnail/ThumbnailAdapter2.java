package app.thumbnail;

import java.util.Set;
import java.util.TreeSet;

/**
 * Selection, highlight and drag state of the thumbnail grid, shared by its holders.
 */
public class ThumbnailAdapter2 {
    public final HolderRegistry registry = new HolderRegistry(this);
    /** A position to highlight on its next bind, or -1. */
    public int highlightPosition = -1;
    public boolean dragging;
    public boolean selectionMode;
    public final Set<Integer> selectedPositions = new TreeSet<>();

    /** Selects or unselects the holder's page. */
    public void toggleSelection(ThumbnailViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (!selectedPositions.remove(position)) {
            selectedPositions.add(position);
        }
        onBind(holder);
    }

    /** Shows the holder's page selection state. */
    public void onBind(ThumbnailViewHolder holder) {
        holder.inSelectionMode = selectionMode;
        ((ThumbnailItemView) holder.itemView).setChecked(selectionMode, selectedPositions.contains(holder.getBindingAdapterPosition()));
    }

    public void onHolderBound(ThumbnailViewHolder holder) {
        onBind(holder);
    }
}
