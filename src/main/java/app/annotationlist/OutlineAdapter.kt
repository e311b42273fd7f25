/*
 * Feeds the annotation outline RecyclerView with a flat list of page headers, annotation and form
 * rows, and one trailing footer, choosing view type, stable ID and binding by item class.
 * setListItems sorts incoming rows, inserts a page header wherever the page changes, and appends a
 * footer that shows the running annotation count. Binding reads the public color, icon and
 * showActions fields. The click, long-click and remove handlers in the companion cast listener to
 * AnnotationListListener, and removal rebuilds the list through the controller's adapter.
 */
package app.annotationlist

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.annotation.layout.ClipShareUtils
import app.annotation.layout.ResourceUtils
import app.annotation.layout.ViewUtils
import app.core.SdkSingletons
import app.pages.drag.PageAdapter
import com.pspdfkit.R
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.DocumentPermissions
import ui.docinfo.AnnotationListListener

@SuppressLint("NotifyDataSetChanged")
class OutlineAdapter(private val context: Context, @JvmField val listener: EditorListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), PageAdapter {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    @JvmField
    val items = ArrayList<OutlineListItem>()
    var configuration: PdfConfiguration? = null
    var textColor: Int = Color.BLACK
    var secondaryTextColor: Int = Color.BLACK
    var backgroundColor: Int = Color.WHITE
    var iconColor: Int = Color.BLACK
    var iconRes: Int = 0
    var actionIcon: Drawable? = null
    /**
     * setListItems only increments this count; onRemoveClick zeroes it together with items before
     * reloading.
     */
    var annotationCount: Int = 0
    var showActions: Boolean = false
    /**
     * Controls only the footer's progress bar, which is visible when true.
     */
    var showFooter = false

    init {
        setHasStableIds(true)
    }

    override fun setListItems(listItems: List<OutlineListItem>) {
        val sortedItems = listItems.sortedWith(OutlineItemComparator())
        var currentPage: Int

        // New rows are appended after the existing ones, and only the old footer is removed first,
        // so a single divider ends the list after this call.
        items.removeAll { it is DividerItem }
        // Starting from the last existing row's page avoids a duplicate header when the new batch
        // begins on that same page; -1 means no page yet.
        currentPage = if (items.isNotEmpty()) {
            items[items.size - 1].pageIndex
        } else {
            -1
        }

        sortedItems.forEach { item ->
            if (item !is PageListItem && item !is DividerItem) {
                val pageIndex = item.pageIndex
                // A header is added only when the page differs from the previous row's, so
                // same-page rows must arrive together from the comparator. For example, rows on
                // pages 0, 0, 2 give header 0, two rows, header 2, one row, then the footer, with
                // annotationCount 3. Rows with a negative page get no header but are still
                // counted.
                if (pageIndex != currentPage && pageIndex > -1) {
                    currentPage = pageIndex
                    items.add(PageListItem(currentPage))
                }

                annotationCount++
                items.add(item)
            }
        }

        if (items.size > 0) {
            items.add(DividerItem())
        }

        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is PageListItem -> POS_PAGE
        is DividerItem -> POS_FOOTER
        else -> POS_ANNOTATION
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder made in onCreateViewHolder extends BaseViewHolder; any other holder makes
        // this cast throw.
        val baseHolder = holder as BaseViewHolder

        // Set adapter's background color.
        baseHolder.itemView.setBackgroundColor(backgroundColor)

        // Get the item in the current position.
        val item = items[position]

        // === Dispatch to the appropriate method according to ViewHolder's class type. === //
        when (baseHolder) {
            is AnnotationViewHolder -> bindAnnotationItem(baseHolder, item)
            is FooterViewHolder -> {
                // The footer text is the plural annotation-count string, with annotationCount used
                // as both the quantity and the format argument.
                val footerStringRes = R.plurals.pspdf__annotations_number
                val footerText = ResourceUtils.getQuantityString(
                    context,
                    footerStringRes,
                    baseHolder.footerText,
                    annotationCount,
                    annotationCount
                )

                baseHolder.footerText.setTextColor(textColor)
                baseHolder.footerText.text = footerText

                if (showFooter) {
                    baseHolder.progressBar.visibility = View.VISIBLE
                } else {
                    baseHolder.progressBar.visibility = View.INVISIBLE
                }
            }
            is TextViewHolder -> baseHolder.textView.text = item.getTitle(context)
        }
    }

    private fun bindAnnotationItem(holder: AnnotationViewHolder, item: OutlineListItem) {
        // Initialize the title field and set color.
        var label = item.getTitle(context)
        holder.titleView.text = label
        holder.titleView.setTextColor(textColor)
        // In right-to-left layouts long titles are cut at the start rather than the end.
        holder.titleView.ellipsize = if (ViewUtils.isRtl(context))
            TextUtils.TruncateAt.START
        else
            TextUtils.TruncateAt.END

        holder.titleView.visibility = if (label != null) View.VISIBLE else View.GONE

        // Initialize the info field and set color.
        label = item.getSubtitle(context)
        holder.infoView.text = label
        holder.infoView.setTextColor(secondaryTextColor)
        holder.infoView.visibility = if (label != null) View.VISIBLE else View.GONE

        // Initialize the icon field.
        val drawable = item.getIcon(context, textColor)
        // Row icons are tinted with textColor; iconColor only tints the drag handle.
        holder.iconView.setImageDrawable(drawable)
        holder.iconView.visibility = if (drawable != null) View.VISIBLE else View.GONE // Initialize the configuration from the adapter.
        val configuration = this.configuration

        // Set the tinted drag handle icon.
        val handleDrawable = ViewUtils.loadTintedDrawable(context, iconRes, iconColor)
        holder.dragHandle.setImageDrawable(handleDrawable)

        // Compute the drag handle visibility.
        val deleteVisibility: Int
        // The count passed to isRemovable covers only AnnotationListItem rows on the same page, so
        // form rows there do not count toward the two-item minimum.
        if (showActions && configuration != null) {
            val pageIndex = item.pageIndex
            val listItems = items.filterIsInstance<AnnotationListItem>()
            val annotationItems =
                listItems.filter { itemAnnotation -> itemAnnotation.annotation.pageIndex == pageIndex }
            deleteVisibility = if (item.isRemovable(configuration, annotationItems.size))
                View.VISIBLE
            else
                View.GONE
        } else {
            deleteVisibility = View.GONE
        }

        // "Drag" handle is visible if the item is removable.
        holder.dragHandle.visibility = deleteVisibility

        // Set all the listeners.
        holder.itemView.setOnClickListener { view -> onItemClick(this@OutlineAdapter, item, view) }
        // Handlers are set again on every bind because recycled holders would otherwise keep the
        // previous item's handlers.
        holder.itemView.setOnLongClickListener { view ->
            copyTextOnLongClick(
                this@OutlineAdapter,
                item,
                view
            )
        }
        // The delete button follows isEditable, separately from the drag handle above, which
        // follows isRemovable.
        if (showActions && configuration != null && item.isEditable(configuration)) {
            holder.deleteButton.setOnClickListener { view ->
                onRemoveClick(
                    this@OutlineAdapter,
                    item,
                    view
                )
            }
            holder.deleteButton.visibility = View.VISIBLE
            holder.deleteButton.setImageDrawable(this.actionIcon)
        } else {
            holder.deleteButton.visibility = View.GONE
        }
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].stableId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Headers get a plain text holder, the footer a text-and-progress holder, and every other
        // view type the annotation row holder.
        return when (viewType) {
            POS_PAGE -> {
                val layout = inflater.inflate(R.layout.pspdf__outline_pager_annotation_page_item, parent, false)
                TextViewHolder(layout)
            }
            POS_FOOTER -> {
                val layout = inflater.inflate(R.layout.pspdf__outline_pager_list_footer, parent, false)
                FooterViewHolder(layout)
            }
            else -> {
                val layout = inflater.inflate(R.layout.pspdf__outline_pager_annotation_list_item, parent, false)
                AnnotationViewHolder(layout)
            }
        }
    }

    companion object {

        private const val POS_PAGE = 0
        private const val POS_ANNOTATION = 1
        private const val POS_FOOTER = 2

        /**
         * Removes the item through the controller and reports a returned annotation to the
         * formatter if one is set. It then rebuilds the controller's adapter from scratch.
         * Clearing items and annotationCount first is required because setListItems appends to the
         * rows already there.
         */
        private fun onRemoveClick(adapter: OutlineAdapter, item: OutlineListItem, ignore: View) {
            val listener = adapter.listener as AnnotationListListener
            val controller = listener.controller
            val annotation = controller.removeItem(item)
            if (annotation != null) {
                val formatter = controller.formatter
                formatter?.onAnnotationChanged(annotation)
            }

            // Clean the current state.
            with(controller.adapter) {
                items.clear()
                annotationCount = 0
                notifyDataSetChanged()
            }

            // Reload documents.
            controller.adapter.setListItems(controller.items)
            // Reports the reloaded items, with a flag that is true while the controller holds a
            // load subscription.
            with(controller) {
                (controller.listener as AnnotationListListener).onItemsLoaded(items, loadSubscription != null)
            }
        }

        /**
         * Copies the row's title to the clipboard only when the document grants extract
         * permission, the row has an annotation and the listener is not disabled. It returns true
         * in every case, so the long click is consumed even when nothing is copied.
         */
        private fun copyTextOnLongClick(adapter: OutlineAdapter, item: OutlineListItem, ignore: View): Boolean {
            val listener = adapter.listener as AnnotationListListener
            val annotation = item.annotation

            val document = listener.document
            if (document != null) {
                val canCopyAnnotations = document.hasPermission(DocumentPermissions.EXTRACT)
                if (canCopyAnnotations && annotation != null && !listener.isDisabled) {
                    val context = listener.context

                    val annotationSubtitle = item.getTitle(context)
                    ClipShareUtils.copyToClipboard(
                        annotationSubtitle, annotationSubtitle, listener.context,
                        R.string.pspdf__text_copied_to_clipboard, 48
                    )
                }
            }

            return true
        }

        /**
         * Only rows carrying an annotation react, so page headers and the footer do nothing. The
         * popup is hidden and an analytics event with the type name and page index is logged
         * before the annotation is handed to the action handler.
         */
        private fun onItemClick(adapter: OutlineAdapter, item: OutlineListItem, ignore: View?) {
            val listener = adapter.listener as AnnotationListListener
            val annotation = item.annotation

            if (annotation != null) {
                // Close the list.
                listener.popup.hide()

                // Prepare data for analytics event.
                val analyticsService = SdkSingletons.getAnalyticsSubscriptions()
                val analyticsParams = Bundle().apply {
                    putString("annotation_type", annotation.type.name)
                    putInt("page_index", annotation.pageIndex)
                }

                analyticsService.logEvent("tap_annotation_in_outline_list", analyticsParams)
                listener.actionHandler.onAnnotationSelected(listener, annotation)
            }
        }

    }

}
