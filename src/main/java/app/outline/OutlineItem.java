/*
 * Wraps an OutlineElement as a tree node that knows its depth and parent. The main constructor
 * builds the whole subtree eagerly, because each child's constructor loads its own children in
 * turn. visibleChildCount is the only mutable state and drives isExpanded(). Equality and hashing
 * use the element, the depth and the full parent chain.
 */
package app.outline;

import com.pspdfkit.document.OutlineElement;

import java.util.ArrayList;
import java.util.List;

public final class OutlineItem implements ListItem {
    public final List<OutlineItem> children;
    public final int depth;
    public final OutlineElement element;
    public final OutlineItem parent;
    public int visibleChildCount;

    /**
     * The copy shares the original's children list object and starts with a count of zero.
     */
    public OutlineItem(OutlineItem outlineItem) {
        this.element = outlineItem.element;
        this.depth = outlineItem.depth;
        this.children = outlineItem.getChildren();
        this.parent = outlineItem.parent;
        this.visibleChildCount = 0;
    }

    public final List<OutlineItem> getChildren() {
        return this.children;
    }

    /**
     * Appends without clearing first, so each extra call adds another full set of children.
     */
    public final void loadChildren() {
        for (OutlineElement outlineElement : this.element.getChildren()) {
            this.children.add(new OutlineItem(outlineElement, this.depth + 1, this));
        }
    }

    public final boolean isExpanded() {
        return this.visibleChildCount > 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OutlineItem)) {
            return false;
        }
        OutlineItem outlineItem = (OutlineItem) obj;
        if (this.depth != outlineItem.depth) {
            return false;
        }
        if (!this.element.equals(outlineItem.element)) {
            return false;
        }
        OutlineItem outlineItem2 = this.parent;
        // The comparison recurses up both parent chains until it reaches a root with a null
        // parent.
        return outlineItem2 != null ? outlineItem2.equals(outlineItem.parent) : outlineItem.parent == null;
    }

    @Override
    public final int hashCode() {
        // Like equals, this recurses through every ancestor, so its cost grows with depth.
        int iHashCode = (this.element.hashCode() + (this.depth * 31)) * 31;
        OutlineItem outlineItem = this.parent;
        return iHashCode + (outlineItem != null ? outlineItem.hashCode() : 0);
    }

    public OutlineItem(OutlineElement outlineElement, int i, OutlineItem outlineItem) {
        this.element = outlineElement;
        this.depth = i;
        this.children = new ArrayList<>(outlineElement.getChildren().size());
        this.parent = outlineItem;
        loadChildren();
    }
}
