package app.outline

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.annotation.layout.DisposableUtils
import app.annotation.layout.ViewUtils
import app.core.SdkSingletons
import com.pspdfkit.R
import com.pspdfkit.annotations.actions.ActionType
import com.pspdfkit.annotations.actions.GoToAction
import com.pspdfkit.document.OutlineElement
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shows the outline tree as a flat list: visibleItems holds the rows shown, collapsedChildren
 * holds the hidden descendants of each collapsed node.
 */
internal class OutlineAdapter2(
    context: Context,
    elements: List<OutlineElement>,
    /** RecyclerView for layout calculations. */
    private val recyclerView: RecyclerView,
    /** Listener for element selection. */
    private val itemClickListener: OutlineClickListener,
    /** Listener for empty state flag. */
    private val emptyStateListener: OnEmptyStateListener,
    /** Listener to notify completed loading outline. */
    private val loadedListener: OnOutlineLoadedListener,
    searchString: String,
) : OutlineAdapter<ListItem>() {
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /** Indentation per nesting level in pixels. */
    private val indentPx: Int = ViewUtils.dpToPx(context, 16)

    /** Flag used for rotating icons. */
    private val rotating: AtomicBoolean = AtomicBoolean(false)

    /** Contains the built flat list of [OutlineItem]s. */
    private val allNodes: ArrayList<OutlineItem> = ArrayList()

    /** Default text color, used if the outline element's color is black. */
    @ColorInt
    private var defaultColor = 0

    /** Accent color passed to the view holders. */
    @ColorInt
    private var accentColor = 0

    /** Used when outline has custom page labels to display them.*/
    var showPageLabelsFlag = false

    /** Last search disposable to handle filtering. */
    private var searchDisposable: Disposable? = null

    /**
     * Set by filterOutline and cleared when the search is cleared; while true, expand clicks are
     * ignored and expand icons are not clickable.
     */
    private var searchActive = false

    init {

        // Loading is asynchronous, so the list stays empty until applyLoadedOutline runs.
        loadOutline(searchString, elements)
    }

    /**
     * Drops current rows and collapsed state, then inserts the new items; an empty list reports
     * the empty state.
     */
    fun replaceItems(items: ArrayList<OutlineItem>) {
        if (visibleItems.size > 0) {
            val itemCount = visibleItems.size
            visibleItems.clear()
            collapsedChildren.clear()
            if (notifyEnabled) {
                notifyItemRangeRemoved(0, itemCount)
            }
        }
        insertItems(visibleItems.size, items)
        emptyStateListener.onEmptyStateChanged(items.isEmpty())
    }

    /**
     * Depth-first, parent before children, so the output keeps document order. allNodes receives
     * every node, including ones later collapsed.
     */
    private fun flattenNode(item: OutlineItem, output: ArrayList<OutlineItem>) {
        allNodes.add(item)
        output.add(item)
        for (child in item.children) {
            flattenNode(child, output)
        }
    }

    fun setDefaultColor(@ColorInt color: Int) {
        defaultColor = color
    }

    fun setAccentColor(@ColorInt color: Int) {
        this.accentColor = color
    }

    /**
     * Type 1 is an unexpanded leaf; both types use the same layout, type 1 only hides the expand
     * icon.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!(visibleItems[position] as OutlineItem).isExpanded && (visibleItems[position] as OutlineItem).children.size == 0) {
            // Invisible, item has no children.
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val outlineViewHolder = bindOutlineItem(holder, visibleItems[position] as OutlineItem)
                outlineViewHolder.expandIcon.isClickable = !searchActive
                // Update states.
                if ((visibleItems[position] as OutlineItem).isExpanded) {
                    // If expanded, rotate the icon.
                    outlineViewHolder.expandIcon.rotation = 180.0f
                } else {
                    // If collapsed, reset the rotation of the icon.
                    outlineViewHolder.expandIcon.rotation = 0.0f
                }
            }
            1 -> {
                bindOutlineItem(holder, visibleItems[position] as OutlineItem).expandIcon.visibility = View.INVISIBLE
            }
            else -> throw IllegalStateException("unknown viewType")
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0, 1 -> {
                val v = inflater.inflate(
                    R.layout.pspdf__outline_pager_outline_list_item,
                    group,
                    false,
                )
                val vh = OutlineViewHolder(v, accentColor)
                // Listeners read the position at click time, so they stay correct after rows move.
                v.findViewById<View>(R.id.pspdf__outline_expand_group)
                    .setOnClickListener { vv -> onExpandClick(v, vv) }
                v.setOnClickListener { vv -> onItemClick(v, vv) }
                return vh
            }
            else -> {}
        }
        // Invalid view type.
        throw IllegalStateException("unknown viewType")
    }

    private fun onItemClick(v: View, vv: View) {
        val itemPosition = recyclerView.getChildLayoutPosition(v)
        // Ignores clicks on rows that are not laid out or no longer in the list.
        if (itemPosition != RecyclerView.NO_POSITION && itemPosition >= 0 && itemPosition < visibleItems.size) {
            val item = visibleItems[itemPosition] as OutlineItem
            itemClickListener.onOutlineElementSelected(item.element)
        }
    }

    private fun onExpandClick(v: View, expandIcon: View) {
        // Don't allow expansion when we're searching.
        if (searchActive) return
        // Ensure we can still rotate.
        if (rotating.compareAndSet(false, true)) {
            // First perform collapse/expand.
            val itemPosition = recyclerView.getChildLayoutPosition(v)

            if (itemPosition >= 0 && itemPosition < visibleItems.size) {
                if ((visibleItems[itemPosition] as OutlineItem).isExpanded) {
                    expandItem(itemPosition)
                } else {
                    collapseItem(itemPosition)
                }
            }

            // Then rotate the icon, with updating rotation after it has happened.
            ViewCompat.animate(expandIcon).setDuration(150L)
                .rotation(if ((expandIcon.rotation == 180.0f)) 0.0f else 180.0f)
                .withEndAction { updateRotation(v, expandIcon) }
        }
    }

    private fun loadOutline(searchString: String, outlineElements: List<OutlineElement>) {
        // Built off the main thread with priority 5; results are applied on the main thread.
        Single.fromCallable { buildFlatList(outlineElements) }
            .subscribeOn(SdkSingletons.getThreadManager().computationWithPriority(5))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { items -> applyLoadedOutline(searchString, items) }
    }

    private fun filterOutline(searchString: String): ArrayList<OutlineItem> {
        // We always search as if the flattened list was expanded, but we make sure to unfold all parent nodes.
        searchActive = true
        val result = ArrayList<OutlineItem>()
        for (outlineItem in allNodes) {
            // Nodes without a title never match; an empty search matches every titled node.
            val title = outlineItem.element.title ?: continue
            val searchLength = searchString.length
            if (searchLength != 0) {
                val lowercaseFirst = searchString[0].lowercaseChar()
                val uppercaseFirst = searchString[0].uppercaseChar()
                var containsSearchString = false
                // Case-insensitive substring test. Starting at title.length - searchLength skips
                // positions where the search cannot fit; a shorter title gives an empty range and
                // no match. E.g. "ch" in "Chapter" matches at 0.
                for (i in (title.length - searchLength) downTo 0) {
                    // Cheap first-character check before the full regionMatches.
                    if (title[i] == lowercaseFirst || title[i] == uppercaseFirst) {
                        if (title.regionMatches(i, searchString, 0, searchLength, true)) {
                            containsSearchString = true
                            break
                        }
                    }
                }
                if (!containsSearchString) continue
            }

            // This item should be visible, so add it and all its parents to the list of visible items.
            addNodeRecursive(outlineItem.parent, result)
            val copy = OutlineItem(outlineItem)
            if (!copy.children.isNullOrEmpty()) {
                // In results, a matched node counts all its direct children as visible.
                copy.visibleChildCount = copy.children.size
            }
            result.add(copy)
        }

        return result
    }

    private fun buildFlatList(outlineElements: List<OutlineElement>): Pair<ArrayList<OutlineItem>, HashMap<OutlineItem, ArrayList<OutlineItem>>> {
        val visibleItems = ArrayList<OutlineItem>()
        val collapsedChildren = HashMap<OutlineItem, ArrayList<OutlineItem>>()
        for (i in outlineElements.indices) {
            flattenNode(OutlineItem(outlineElements[i], 0, null), visibleItems)
        }
        // Start from end to make sure children are collapsed before their parents.
        for (i in allNodes.size - 1 downTo 0) {
            val outlineItem = allNodes[i]
            // Don't collapse items which are supposed to be expanded.
            if (outlineItem.element.isExpanded) continue
            // Nodes without children are skipped.
            if (outlineItem.children.isNullOrEmpty()) continue

            val children = ArrayList<OutlineItem>()

            // Put all children to the stack.
            val nextChildrenToCollapse = ArrayList<OutlineItem>()
            // Pushed in reverse so popping from the end yields children in document order, e.g.
            // [a, b, c] pops a first.
            var j = outlineItem.children.size - 1
            while (j >= 0) {
                nextChildrenToCollapse.add(outlineItem.children[j])
                j--
            }
            // Add all children that are not expanded to the children collection of the outline item and remove them from the visibleItems.
            // Repeat the same process for all children that are not expanded.
            var childrenCount = 0
            while (!nextChildrenToCollapse.isEmpty()) {
                // Remove last element of children.
                val currentChild = nextChildrenToCollapse.removeAt(nextChildrenToCollapse.size - 1)
                children.add(currentChild)
                childrenCount++
                if (!currentChild.children.isNullOrEmpty() && !currentChild.isExpanded) {
                    // Put all children to the stack.
                    j = currentChild.children.size - 1
                    while (j >= 0) {
                        nextChildrenToCollapse.add(currentChild.children[j])
                        j--
                    }
                }
                visibleItems.remove(currentChild)
            }

            collapsedChildren[outlineItem] = children
            // Counts every descendant hidden in this pass, e.g. children [a, b] where a is
            // unexpanded with two children gives 4.
            outlineItem.visibleChildCount = childrenCount
        }

        return Pair(visibleItems, collapsedChildren)
    }

    private fun applyLoadedOutline(searchString: String, items: Pair<ArrayList<OutlineItem>, HashMap<OutlineItem, ArrayList<OutlineItem>>>) {
        // With a search string, the full list is not inserted; search replaces the rows with
        // filtered results instead.
        if (searchString.isEmpty()) {
            val visibleItems = items.first
            val collapsedChildren = items.second
            insertItems(this.visibleItems.size, visibleItems)
            this.collapsedChildren.putAll(collapsedChildren)
        }
        search(searchString)
        loadedListener.onOutlineLoaded()
    }

    private fun updateRotation(v: View, expandIcon: View) {
        // The rotating flag is always released, even when the row has left the list, so later
        // expand clicks are accepted.
        val itemPosition = recyclerView.getChildLayoutPosition(v)
        // Check that we're still within the right scope
        if (itemPosition >= 0 && itemPosition < visibleItems.size) {
            expandIcon.rotation = if ((visibleItems[itemPosition] as OutlineItem).isExpanded) 180.0f else 0.0f
        }
        // Allow for new rotation request.
        rotating.set(false)
    }

    private fun bindOutlineItem(holder: RecyclerView.ViewHolder, item: OutlineItem): OutlineViewHolder {
        val viewHolder = holder as OutlineViewHolder
        viewHolder.titleView.text = item.element.title
        viewHolder.pageNumberView.text = item.element.pageLabel
        // Black is treated as unset and replaced with defaultColor.
        viewHolder.titleView.setTextColor(if (item.element.color == Color.BLACK) defaultColor else item.element.color)
        viewHolder.titleView.setTypeface(null, item.element.style)

        if (item.element.action != null && item.element.action!!.type == ActionType.GOTO) {
            viewHolder.pageNumberView.visibility = View.VISIBLE
            viewHolder.pageNumberView.text = item.element.action?.let { action ->
                if (action.type == ActionType.GOTO) {
                    // Prefers the page label when enabled, otherwise the 1-based index, e.g.
                    // pageIndex 4 shows "5".
                    if (item.element.pageLabel != null && showPageLabelsFlag) {
                        item.element.pageLabel
                    } else {
                        ((action as GoToAction).pageIndex + 1).toString()
                    }
                } else {
                    null
                }
            }
            viewHolder.pageNumberView.setTextColor(if (item.element.color == Color.BLACK) defaultColor else item.element.color)
        } else {
            viewHolder.pageNumberView.visibility = View.GONE
        }

        // Set child padding based on nesting depth.
        if (item.depth == 0) {
            // Reset explicitly because recycled holders may carry an earlier indent.
            viewHolder.rootView.setPadding(0, 0, 0, 0)
        } else {
            val indentPixels: Int = indentPx * item.depth
            viewHolder.rootView.setPadding(indentPixels, 0, 0, 0)
        }
        return viewHolder
    }

    fun search(searchString: String) {
        // Disposing the previous search keeps stale results from replacing newer ones.
        DisposableUtils.dispose(searchDisposable)
        // If the search string is empty, there is nothing to filter: a cleared search brings back
        // the full list, collapsed as it was before the search.
        if (searchString.isEmpty()) {
            if (searchActive) {
                searchActive = false
                replaceItems(ArrayList(allNodes))
                restoreExpansionState(ArrayList(allNodes.indices.filter { allNodes[it].isExpanded }), false)
            }
            emptyStateListener.onEmptyStateChanged(false)
        } else {
            searchDisposable = Single.fromCallable { filterOutline(searchString) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { results -> replaceItems(results) }
        }
    }
    companion object {
        /**
         * Adds a copy of the node and its entire parent hierarchy to [output] in correct order.
         * If the node has been added to [output] as a copy already during this call, it is skipped.
         */
        fun addNodeRecursive(item: OutlineItem?, output: ArrayList<OutlineItem>) {
            // The root's parent is null, which ends the recursion.
            if (item == null) return

            // Recursing first puts the outermost ancestor first in the output.
            addNodeRecursive(item.parent, output)

            // If we already added it, continue.
            val index = output.indexOf(item)
            if (index == -1) {
                output.add(OutlineItem(item))
            } else {
                output[index].visibleChildCount = 0
            }
        }
    }
}
