package velrofen

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pspdfkit.R
import com.pspdfkit.annotations.stamps.StampPickerItem
import app.annotation.layout.ViewUtils

/**
 * A vertical layout with a custom-stamp header above a two-column grid of the regular stamps. Taps
 * on either part are reported to listener.
 */
internal class VelroFenView internal constructor(context: Context, listener: StampActionListener?) :
    LinearLayout(context) {

    internal val listener: StampActionListener?
    private var selectedItem: StampPickerItem? = null
    internal val adapter: StampAdapter

    /**
     * Gets the items that populate the stamp picker.
     *
     * @return The stamp items set to the picker. An empty, non-null list if no items are set.
     */
    /**
     * Sets the items that will populate the stamp picker.
     *
     * @param items The new set of stamp items to be presented.
     */
    var items: List<StampPickerItem>
        get() = itemsList
        set(items) {
            // Replaces the whole content. Only the first custom stamp is shown, in the header, and
            // any further custom stamps are dropped. Regular stamps keep their order in the grid.
            // An empty list hides the header and empties the grid.
            itemsList.clear()
            val (customStamps, regularStamps) = items.partition(StampPickerItem::isCustomStamp)
            val customStamp = customStamps.firstOrNull()
            val customItemsSection = findViewById<View>(R.id.pspdf__stamps_custom_section)
            if (customStamp != null) {
                val customItemsContainer =
                    findViewById<View>(R.id.pspdf__custom_stamp_container) as FrameLayout?

                customItemsContainer
                    ?.apply {
                        removeAllViews()
                        val layoutInflater = LayoutInflater.from(adapter.context)
                        val extraItemView =
                            layoutInflater.inflate(
                                R.layout.pspdf__stamps_picker_list_item,
                                customItemsContainer,
                                false
                            )
                        // The header item reuses the grid's item layout and view holder, so
                        // tapping its icon reports through the same listener.
                        val viewInflater = StampViewHolder(adapter, extraItemView)
                        viewInflater.bind(customStamp)
                        addView(
                            viewInflater.itemView,
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                    }

                customItemsSection?.apply { visibility = View.VISIBLE }
            } else {
                customItemsSection?.apply { visibility = View.GONE }
            }
            // Becomes null when there is no custom stamp, so a header click then does nothing.
            selectedItem = customStamp
            itemsList.addAll(regularStamps)
            // The backing list was replaced wholesale, so the adapter gets a full refresh.
            adapter.notifyDataSetChanged()
        }

    /**
     * This is the live backing list that the getter returns. Callers holding it see later
     * replacements.
     */
    private val itemsList: MutableList<StampPickerItem>

    /**
     * Creates a new stamp picker view.
     *
     * @param context          The context to use to inflate the view and any related resources.
     * @param listener An implementation of the [StampActionListener]
     * that will be called when the user
     * taps on a stamp.
     */
    init {

        // Fill the entire view
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        this.listener = listener
        this.itemsList = ArrayList()
        orientation = LinearLayout.VERTICAL

        // Load the header layout and add click listener.
        val headerView =
            LayoutInflater.from(context).inflate(R.layout.pspdf__stamps_picker_custom_section, this)

        val layoutParams = headerView.layoutParams
        (layoutParams as? LinearLayout.LayoutParams)?.weight = 0f
        headerView.setOnClickListener(View.OnClickListener { onCustomStampClicked() })

        // Load and initialize the RecyclerView for the main stamp picker
        val gridView =
            LayoutInflater.from(context).inflate(R.layout.pspdf__stamps_selection_grid, null)

        // Set the RecyclerView background color.
        val velroFenStyleTypedArray = VelroFenView2.obtainStyledAttributes(getContext())
        // The grid background comes from the stamp picker style and falls back to white.
        val backgroundColor =
            velroFenStyleTypedArray.getColor(
                R.styleable.pspdf__VelroFen_pspdf__stamp_grid_backgroundColor,
                Color.WHITE
            )
        velroFenStyleTypedArray.recycle()
        gridView.setBackgroundColor(backgroundColor)

        val listView =
            gridView.findViewById(R.id.pspdf__stamp_selection_recyclerview) as RecyclerView
        // 8dp of horizontal padding on each side, with no vertical padding.
        val padding = ViewUtils.dpToPx(context, 8)
        listView.setPadding(padding, 0, padding, 0)
        listView.layoutManager = GridLayoutManager(context, 2)
        adapter = StampAdapter(this, context)
        listView.adapter = adapter

        // Set the RecyclerView to take up the rest of the screen space
        val listViewParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // Weight 1 makes the grid take all height left after the header.
        listViewParams.weight = 1f
        addView(gridView, listViewParams)
    }

    private fun onCustomStampClicked() {
        selectedItem?.let { this.listener?.onStampAction(it) }
    }
}
