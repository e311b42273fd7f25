/*
 * Shows a tree of OutlineItems as a flat list of visible rows, hiding and restoring whole subtrees
 * in place. collapseItem removes an item's visible descendants and stores them in
 * collapsedChildren under that item. It also sets the item's visibleChildCount to how many rows it
 * removed, so isExpanded() is true while those descendants are hidden. expandItem puts the stored
 * rows back right after the item and resets the count. The bulk methods turn off per-change
 * notifications while they work and restore the previous setting afterwards.
 */
package app.outline;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class OutlineAdapter<T extends ListItem> extends RecyclerView.Adapter {
    public final HashMap collapsedChildren = new HashMap();
    public boolean notifyEnabled = true;
    public final ArrayList<T> visibleItems = new ArrayList<>();

    /**
     * A null or empty collection is a no-op; otherwise the items are inserted starting at index i,
     * which must be between 0 and the list size.
     */
    public final void insertItems(int i, Collection collection) {
        if (collection == null || collection.size() <= 0) {
            return;
        }
        this.visibleItems.addAll(i, collection);
        if (this.notifyEnabled) {
            notifyItemRangeInserted(i, collection.size());
        }
    }

    public final void expandItem(int i) {
        OutlineItem outlineItem = (OutlineItem) ((ListItem) this.visibleItems.get(i));
        if (outlineItem.isExpanded()) {
            // The stored list keeps the depth-first order the rows had, so inserting it at i + 1
            // restores the original layout.
            List list = (List) this.collapsedChildren.remove(outlineItem);
            outlineItem.visibleChildCount = 0;
            insertItems(i + 1, list);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.visibleItems.size();
    }

    public final void collapseItem(int i) {
        if (this.notifyEnabled) {
            notifyItemChanged(i);
        }
        if (i < 0 || i >= this.visibleItems.size()) {
            return;
        }
        OutlineItem outlineItem = (OutlineItem) ((ListItem) this.visibleItems.get(i));
        List list = outlineItem.children;
        if (list == null || list.isEmpty()) {
            return;
        }
        // Removes all visible descendants depth-first and remembers them for re-expansion.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // Children are pushed in reverse so the stack pops them first to last. Example: A has
        // children B (with child C) and D, shown as A, B, C, D; the pops give B, C, D, so three
        // rows are removed and notifyItemRangeRemoved(1, 3) follows.
        for (int size = outlineItem.children.size() - 1; size >= 0; size--) {
            arrayList2.add((ListItem) outlineItem.children.get(size));
        }
        int i2 = 0;
        while (!arrayList2.isEmpty()) {
            ListItem listItem = (ListItem) arrayList2.remove(arrayList2.size() - 1);
            arrayList.add(listItem);
            i2++;
            OutlineItem outlineItem2 = (OutlineItem) listItem;
            List list2 = outlineItem2.children;
            // A child whose own descendants are already hidden is not descended into; its hidden
            // rows stay stored under it.
            if (list2 != null && !list2.isEmpty() && !outlineItem2.isExpanded()) {
                for (int size2 = outlineItem2.children.size() - 1; size2 >= 0; size2--) {
                    arrayList2.add((ListItem) outlineItem2.children.get(size2));
                }
            }
            // Removal uses equals, so the first row equal to this item is the one taken out.
            this.visibleItems.remove(listItem);
        }
        this.collapsedChildren.put((ListItem) outlineItem, (List) arrayList);
        outlineItem.visibleChildCount = i2;
        if (this.notifyEnabled) {
            notifyItemRangeRemoved(i + 1, i2);
        }
    }

    public final ArrayList collapseAllItems(boolean z) {
        boolean z2 = this.notifyEnabled;
        this.notifyEnabled = false;
        ArrayList arrayList = new ArrayList();
        int i2 = 0;
        // The size is read again on each pass because expanding inserts rows, so reinserted nested
        // items are also visited and expanded.
        while (i2 < this.visibleItems.size()) {
            if (((OutlineItem) ((ListItem) this.visibleItems.get(i2))).isExpanded()) {
                expandItem(i2);
                arrayList.add(Integer.valueOf(i2));
            }
            i2++;
        }
        if (z) {
            // Collapsing from the highest index down keeps the lower recorded indices valid, since
            // a removal only shifts rows after the collapsed item.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                collapseItem(((Integer) arrayList.get(size)).intValue());
            }
        }
        this.notifyEnabled = z2;
        return arrayList;
    }

    public final void restoreExpansionState(ArrayList arrayList, boolean z) {
        if (arrayList == null) {
            return;
        }
        boolean z2 = this.notifyEnabled;
        this.notifyEnabled = false;
        if (z) {
            for (int i = 0; i < this.visibleItems.size(); i++) {
                if (((OutlineItem) ((ListItem) this.visibleItems.get(i))).isExpanded()) {
                    expandItem(i);
                }
            }
        }
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            collapseItem(((Integer) arrayList.get(size)).intValue());
        }
        this.notifyEnabled = z2;
        if (z2) {
            // One full refresh replaces the per-change notifications that were suppressed above.
            notifyDataSetChanged();
        }
    }
}
