/*
 * Shows a list of bookmarks in a RecyclerView, each row with its title, page number, a text
 * excerpt and a page thumbnail. onBindViewHolder first resets the row's colors and drag handle
 * from the adapter's style fields, then bindBookmark fills in the bookmark's own data. Excerpts
 * and thumbnails come from labelSource: cached text is shown at once, and anything else is loaded
 * on the IO scheduler and delivered on the main thread. Each holder's disposables are cleared on
 * rebind, so results requested for an earlier bookmark are dropped. The style fields, currentPage
 * and the flags are read only at bind time, so changes to them show on rows bound afterwards.
 */
package app.outline

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import app.annotation.layout.ResourceUtils
import app.annotation.layout.ViewUtils
import app.bookmark.BookmarkPreviewProvider
import app.core.SdkSingletons
import bookmarks.ui.BookmarkMoveListener
import com.pspdfkit.R
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.utils.Size
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Adapter for a list of Bookmarks, uses [app.bookmark.BookmarkPreviewProvider] to calculate the labels.
 */
internal class BookmarkAdapter(val context: Context, @JvmField val listener: BookmarkListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), BookmarkMoveListener {

    /**
     * Set through setShowPageLabels; when true, bindBookmark replaces the numbered page text with
     * the document's page label if one exists.
     */
    private var showPageLabelsFlag = true

    /** Colors for styling. */
    @ColorInt
    var textColor: Int = 0

    @ColorInt
    var pageTextColor: Int = 0

    @ColorInt
    var selectedColor: Int = 0

    @ColorInt
    var labelColor: Int = 0

    var currentPageIcon: Drawable? = null

    @ColorInt
    var highlightColor: Int = 0

    @ColorInt
    var iconTint: Int = 0

    @ColorInt
    var iconTintSelected: Int = 0

    /** List of bookmarks currently loaded. */
    @JvmField
    var bookmarks: List<Bookmark> = emptyList()

    /** Set by BookmarkSwipeCallback once rows were moved, so a swipe first reports every bookmark's position. */
    @JvmField
    var showPageLabels = false

    /** Currently active page. */
    var currentPage = 0

    /** Whether to show icons or not. */
    var showIcons = false

    var editMode = false

    /**
     * Adapter position of a row to flash once, with -1 meaning none; bindBookmark resets it to -1
     * when that row is bound, so the flash runs a single time.
     */
    var pendingHighlightPosition: Int = -1

    /** Label source for retrieving page images and numbers. */
    var labelSource: BookmarkPreviewProvider? = null

    init {
        // Stable ids let RecyclerView match rows to bookmarks across data changes; getItemId
        // supplies them.
        setHasStableIds(true)
    }

    // Binds the bookmark with the view holder for displaying.
    private fun bindBookmark(holder: BookmarkViewHolder, bookmark: Bookmark) {
        // First bind the bookmark title.
        if (bookmark.name == null) {
            // Bookmarks without a name fall back to the generic localized bookmark label.
            holder.titleView.setText(R.string.pspdf__bookmark)
        } else {
            holder.titleView.text = bookmark.name!!.replace('\n', ' ') // replace newline chars with space to avoid confusion.
        }
        // Page indexes are zero-based, so index 0 is shown as page 1; a null pageIndex throws
        // here.
        holder.pageNumberView.text = SdkSingletons.getLocalizationService().getLocalizedString(
                context,
                R.string.pspdf__annotation_list_page,
                ResourceUtils.getLocale(context),
                holder.pageNumberView,
                bookmark.pageIndex!! + 1
        )
        // Both branches set the icon and color, since a recycled holder may still carry the
        // current-page styling from another bookmark.
        if (currentPage == bookmark.pageIndex) {
            // highlight view on current page
            holder.pageNumberView.also {
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(currentPageIcon, null, null, null)
                it.setTextColor(selectedColor)
            }
            holder.dragHandle.setImageDrawable(ViewUtils.loadTintedDrawable(context, iconTintSelected, selectedColor))
        } else {
            holder.pageNumberView.also {
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                it.setTextColor(pageTextColor)
            }
        }

        // Cleared first so a recycled holder never shows the previous bookmark's excerpt while the
        // new one loads.
        holder.descriptionView.text = ""
        if (holder.adapterPosition == pendingHighlightPosition) {
            pendingHighlightPosition = -1
            // Example: after 750 ms the background fades from highlightColor to labelColor and
            // back over 1000 ms, ending on the same resting color onBindViewHolder set.
            ValueAnimator.ofObject(ArgbEvaluator(), highlightColor, labelColor, highlightColor).apply {
                startDelay = 750L
                duration = 1000L
                addUpdateListener { animator -> holder.itemView.setBackgroundColor(animator.animatedValue as Int) }
            }.start()
        }

        // Bind page contents if there is a source.
        labelSource?.let { source ->
            // Cancel any existing work.
            holder.disposables.clear()
            if (showPageLabelsFlag) {
                bookmark.pageIndex?.let { pageIndex ->
                    source.document.let { document ->
                        document.checkPageIndex(pageIndex)
                        // A null label leaves the numbered page text set above in place.
                        document.nativeDocument.getPageLabel(pageIndex, false)
                                ?.let { holder.pageNumberView.text = it }
                    }
                }
            }

            // First set text.
            if (bookmark.pageIndex?.let { source.textCache[it] } != null) {
                // Cached text is shown synchronously, so pages already loaded need no background
                // round trip.
                holder.descriptionView.text = bookmark.pageIndex?.let { source.textCache[it] }
            } else {
                // Otherwise the text loads off the main thread, and a failure leaves the
                // description empty.
                holder.disposables.add(
                        source.getBookmarkText(bookmark)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ text -> holder.descriptionView.text = text }, {
                                    // If the page text can't be loaded, leave the description empty.
                                    holder.descriptionView.text = ""
                                }))
            }

            // The thumbnail reloads only when the page differs, the source's lastPage changed, or
            // the image is still hidden, which also covers a load that clear() cancelled before it
            // could fade in.
            if (holder.lastPosition != bookmark.pageIndex!! || holder.lastIndex != source.lastPage || holder.imageContainer.alpha == 0f) {
                holder.lastPosition = bookmark.pageIndex!!
                holder.lastIndex = source.lastPage
                // Hidden until the bitmap arrives; the success handler fades it back to alpha 1.
                holder.imageContainer.alpha = 0f

                // Clear the image.
                holder.pageImage.setImageBitmap(null)
                holder.pageImage.visibility = View.VISIBLE

                // Start loading a bitmap with the target size.
                val targetWidth: Int = context.resources.getDimensionPixelSize(R.dimen.pspdf__bookmark_page_image_width)
                val targetHeight: Int = context.resources.getDimensionPixelSize(R.dimen.pspdf__bookmark_page_image_height)
                // The container takes the requested size first so the row keeps its height while
                // the bitmap loads.
                holder.imageContainer.layoutParams.width = targetWidth
                holder.imageContainer.layoutParams.height = targetHeight
                holder.disposables.add(source.getBookmarkThumbnail(bookmark, Size(targetWidth, targetHeight))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ bitmap ->
                            holder.imageContainer.layoutParams.width = bitmap.width
                            // On success the container is resized to the bitmap's actual
                            // dimensions, which may differ from the requested size.
                            holder.imageContainer.layoutParams.height = bitmap.height
                            holder.pageImage.setImageBitmap(bitmap)
                            holder.imageContainer.animate().alpha(1f)
                        }, {
                            // If we can't load a preview, don't display anything.
                            holder.imageContainer.layoutParams.height = 1
                            // With alpha still 0, the next bind of this holder retries the load;
                            // meanwhile the 1-pixel height keeps a page without a preview from
                            // taking up room.
                            holder.pageImage.visibility = View.GONE
                        }))
            }
        }
    }

    /** @suppress */
    override fun getItemCount(): Int {
        return bookmarks.size
    }

    /** @suppress */
    override fun getItemId(position: Int): Long {
        // Ids derive from the uuid's hash, so a bookmark keeps its id when the list is reordered.
        return bookmarks[position].uuid.hashCode().toLong()
    }

    /** @suppress */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BookmarkViewHolder

        // Get the corresponding data.
        val bookmark = bookmarks[position]

        // Every bind resets the row's style because holders are reused; highlightColor is the
        // resting background that the flash animation returns to.
        viewHolder.itemView.setBackgroundColor(highlightColor)
        viewHolder.titleView.setTextColor(textColor)
        viewHolder.pageNumberView.setTextColor(pageTextColor)
        viewHolder.descriptionView.setTextColor(pageTextColor)

        // Tint the drag handle and show it only if icons are enabled.
        viewHolder.dragHandle.setImageDrawable(ViewUtils.loadTintedDrawable(context, iconTintSelected, iconTint))
        viewHolder.dragHandle.visibility = if (showIcons) View.VISIBLE else View.GONE

        // Must run after the resets above, because bindBookmark overrides the drag handle and page
        // color for the current page.
        bindBookmark(viewHolder, bookmark)
    }

    /** @suppress */
    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(group.context)
                .inflate(R.layout.pspdf__outline_bookmarks_list_item, group, false)
        return BookmarkViewHolder(this, v)
    }

    /** Enable or disable page label display.*/
    fun setShowPageLabels(enabled: Boolean) {
        // Only stores the flag; rows already on screen change when they are next bound.
        showPageLabelsFlag = enabled
    }

}
