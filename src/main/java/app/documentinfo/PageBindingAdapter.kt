/*
 * Shows document info groups, each with an icon, a title and its item rows, in either view or edit
 * mode. setItems stores the full list and calls notifyDataSetChanged, which rebuilds
 * visibleGroups; getCount, getItem and getView read only that filtered list. getView rebuilds
 * every row of a group on each call. Ordinary items get an editable text row, and the page binding
 * item gets a left/right selector. Edits flow back into the item objects through a text watcher or
 * through the binding clicks.
 */
package app.documentinfo

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.documentinfo.grouping.GroupedItems
import com.pspdfkit.R
import com.pspdfkit.document.PageBinding
import com.pspdfkit.internal.ui.documentinfo.PageBindingView
import ui.styles.OutlineViewStyle

class PageBindingAdapter(context: Context) : ArrayAdapter<DocumentInfoGroup>(context, 0), GroupedItems {
    val allGroups = ArrayList<DocumentInfoGroup>()
    val visibleGroups = ArrayList<DocumentInfoGroup>()
    /**
     * Changing this does not refilter by itself; call notifyDataSetChanged afterwards so
     * visibleGroups matches the new mode.
     */
    var editable = false
    var theme = OutlineViewStyle(context)

    /**
     * Replaces all groups with the given ones.
     */
    override fun setItems(items: List<DocumentInfoGroup>) {
        allGroups.clear()
        allGroups.addAll(items)
        notifyDataSetChanged()
    }

    /*
     * Returns the number of visible groups
     */
    override fun getCount(): Int {
        return visibleGroups.size
    }

    /**
     * Returns the visible item for the index
     */
    override fun getItem(position: Int): DocumentInfoGroup {
        return visibleGroups[position]
    }

    /**
     * (non-Javadoc)
     *
     * @see android.widget.Adapter.getView
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        (convertView ?: LayoutInflater.from(context).inflate(R.layout.pspdf__document_info_group, parent, false)).also { groupView ->
            //Toggle between group item and normal item in here
            //Inflate the item view and display values.
            val group = visibleGroups[position]
            // When this fails, a recycled view is returned still showing whatever it held before.
            if (allGroups.isNotEmpty() && group != null) {
                // Pick the group icon by group type.
                when {
                    // Type 3 takes the size icon, type 2 the changes icon, and every other type
                    // the content icon; the choice is stored on the group itself.
                    group.type == 3 -> group.iconRes = theme.documentInfoSizeIcon
                    group.type == 2 -> group.iconRes = theme.documentInfoChangesIcon
                    else -> group.iconRes = theme.documentInfoContentIcon
                }
                // Retrieve the TextView and set it to the group name
                val groupTitle = groupView.findViewById<TextView>(R.id.pspdf__document_info_group_title)
                if (groupTitle != null) {
                    groupTitle.text = group.title
                    groupTitle.setTextColor(theme.documentInfoGroupTitleTextColor)
                }

                // Set Icon
                val groupIcon = groupView.findViewById<ImageView>(R.id.pspdf__document_info_group_icon)
                if (groupIcon != null) {
                    val drawable = checkNotNull(ContextCompat.getDrawable(context, group.iconRes))
                    val color = theme.documentInfoGroupIconColor
                    val wrapped: Drawable = DrawableCompat.wrap(drawable)
                    DrawableCompat.setTint(wrapped, color)
                    groupIcon.setImageDrawable(wrapped)
                }

                // Remove all old items from this group
                val groupContent = groupView.findViewById<LinearLayout>(R.id.pspdf__document_info_group_content_layout)
                // A recycled convertView still holds the rows of the group it last showed, so they
                // are removed before new ones are added.
                groupContent.removeAllViews()

                // Add view for group items
                for (item in group.items) {
                    // Don't add unset values on view mode.
                    if (!editable && item.isUnset()) {
                        continue
                    }
                    val view = if (item is PageBindingItem) {
                        // Special layout for page binding.
                        createPageBindingView(parent, item)
                    }  else {
                        LayoutInflater.from(context).inflate(R.layout.pspdf__document_info_item, parent, false).apply {
                            val itemLabel = findViewById<EditText>(R.id.pspdf__document_info_item_label)

                            // Editing requires both edit mode and an editable item, so in view
                            // mode every label is disabled.
                            itemLabel.isEnabled = editable && item.isEditable
                            // The watcher is attached before setText, so it also receives the
                            // initial display value. Each row is freshly inflated, so watchers
                            // never pile up on one EditText.
                            itemLabel.addTextChangedListener(ItemTextWatcher(item))
                            itemLabel.setText(item.getDisplayValue(context))
                            itemLabel.setTextColor(theme.documentInfoItemValueTextColor)
                            itemLabel.setHint(if (item.isEditable) context.getString(R.string.pspdf__document_info_not_set) else "-")
                            itemLabel.setHintTextColor(theme.documentInfoItemValueHintTextColor)
                        }
                    }

                    // set the title and text color.
                    val itemTitle = view.findViewById<TextView>(R.id.pspdf__document_info_item_title)
                    itemTitle.text = item.title
                    itemTitle.setTextColor(theme.documentInfoItemTitleTextColor)
                    groupContent.addView(view)
                }
            }
        }

    /**
     * Creates a correct view for the PageBinding item.
     */
    private fun createPageBindingView(parent: ViewGroup, item: PageBindingItem): View {
        // In view mode the selectors are hidden and get no listeners, so only the label shows the
        // current binding.
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.pspdf__document_info_page_binding_item, parent, false)
        val itemLabel = view.findViewById<EditText>(R.id.pspdf__document_info_item_label)
        itemLabel.setText(item.getDisplayValue(context))
        itemLabel.setTextColor(theme.documentInfoItemValueTextColor)

        // Setup left binding
        val leftBinding = view.findViewById<PageBindingView>(R.id.pspdf__document_info_left_binding)
        leftBinding.setPageBinding(PageBinding.LEFT_EDGE)
        leftBinding.a(theme.documentInfoItemValueHintTextColor, theme.documentInfoItemValueTextColor, theme.documentInfoGroupTitleTextColor)
        // One side starts selected when the binding is LEFT_EDGE or RIGHT_EDGE; for any other
        // value neither is.
        leftBinding.setSelected(item.binding === PageBinding.LEFT_EDGE)
        leftBinding.setVisibility(if (editable) View.VISIBLE else View.GONE)

        // Setup right binding
        val rightBinding = view.findViewById<PageBindingView>(R.id.pspdf__document_info_right_binding)
        rightBinding.setPageBinding(PageBinding.RIGHT_EDGE)
        rightBinding.a(theme.documentInfoItemValueHintTextColor, theme.documentInfoItemValueTextColor, theme.documentInfoGroupTitleTextColor)
        rightBinding.setSelected(item.binding === PageBinding.RIGHT_EDGE)
        rightBinding.setVisibility(if (editable) View.VISIBLE else View.GONE)

        // Attach events.
        if (editable) {
            // The listeners capture this row's label and both selectors, so a click updates the
            // item and the row without rebinding the adapter.
            leftBinding.setOnClickListener { onLeftBindingClick(item, itemLabel, leftBinding, rightBinding) }
            rightBinding.setOnClickListener { onRightBindingClick(item, itemLabel, leftBinding, rightBinding) }
        }
        return view
    }

    /**
     * Right selected.
     */
    private fun onRightBindingClick(item: PageBindingItem, itemLabel: EditText, leftBinding: PageBindingView, rightBinding: PageBindingView) {
        // The item is updated first so that getDisplayValue returns the new edge's text. The left
        // selector is then cleared so only one side stays selected.
        item.binding = PageBinding.RIGHT_EDGE
        itemLabel.setText(item.getDisplayValue(context))
        leftBinding.setSelected(false)
        rightBinding.setSelected(true)
    }

    /**
     * Left selected.
     */
    private fun onLeftBindingClick(item: PageBindingItem, itemLabel: EditText, leftBinding: PageBindingView, rightBinding: PageBindingView) {
        item.binding = PageBinding.LEFT_EDGE
        itemLabel.setText(item.getDisplayValue(context))
        leftBinding.setSelected(true)
        rightBinding.setSelected(false)
    }

    /**
     * Rebuilds the visible groups; when not editable, groups whose items are all empty are hidden.
     */
    override fun notifyDataSetChanged() {
        // Reset the visible groups.
        visibleGroups.clear()
        for (group in allGroups) {
            // Starting from !editable makes the and-chain false for every group in edit mode, so
            // all groups are shown. In view mode it stays true only if every display value is
            // empty: values "" and "Title" leave it false, so that group is shown, while a group
            // with no items is hidden.
            var allEmpty = !editable
            for (item in group.items) {
                allEmpty = allEmpty and (TextUtils.isEmpty(item.getDisplayValue(context)))
            }

            // In non-edit mode only add the group if some items are set.
            if (allEmpty) continue
            visibleGroups.add(group)
        }
        // The base class is notified only after visibleGroups is rebuilt, so the attached view
        // reads the new count and items.
        super.notifyDataSetChanged()
    }
}
