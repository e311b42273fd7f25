/*
 * Binds the style box row of the note editor list: a header with a tinted preview of the current
 * icon and the style name, and a details section that expands or collapses. The expansion state
 * lives in the adapter's styleBoxData rather than in the holder. A header click flips that state
 * and asks the adapter to refresh the style box. Expanding also moves focus off any text editor
 * and hides the keyboard.
 */
package app.notes.text

import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.transition.TransitionManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import annotation.reply.AdapterCallbacks
import annotation.reply.cards.StyleBoxData
import app.annotation.layout.AnnotationUtils
import app.annotation.layout.FocusUtils
import app.annotation.layout.ResourceUtils
import app.annotation.layout.ViewUtils
import app.noteeditor.NoteEditorCallbacks
import app.noteeditor.NoteEditorViewHolder as NoteEditorBaseViewHolder
import com.pspdfkit.R
import com.pspdfkit.internal.annotations.note.ui.NoteEditorStyleBoxDetailsView

class StyleBoxViewHolder(itemView: View) : NoteEditorBaseViewHolder(itemView) {

    val styleBoxCard: LinearLayout = itemView.findViewById(R.id.pspdf__style_box_card)
    val headerView: View = itemView.findViewById(R.id.pspdf__note_item_style_box_header)
    val detailViewRoot: LinearLayout = itemView.findViewById(R.id.pspdf__note_item_style_box_detail_view_root)
    val previewImage: ImageView = itemView.findViewById(R.id.pspdf__note_item_style_box_preview_image)
    val currentStyleText: TextView = itemView.findViewById(R.id.pspdf__note_item_style_box_current_style)
    val chevronIcon: ImageView = itemView.findViewById(R.id.pspdf__note_item_style_box_chevron)
    val detailsView: NoteEditorStyleBoxDetailsView = itemView.findViewById(R.id.pspdf__note_item_style_box_details)
    fun bind(
        styleBox: StyleBoxData,
        adapterCallbacks: AdapterCallbacks?
    ) {
        // Reinstalled on each bind so the click uses this bind's callbacks.
        headerView.setOnClickListener { view: View -> onHeaderClicked(adapterCallbacks, view) }
        val iconName = styleBox.iconName
        if (iconName != null) {
            val context = previewImage.context
            // Icons with no entry in the map fall back to the default icon resource.
            val iconDrawable = ViewUtils.loadWrappedDrawable(
                context,
                AnnotationUtils.iconDrawableResIds[iconName] ?: AnnotationUtils.defaultIconResId
            )
            val iconTint = styleBox.iconColor
            // Tint, image and description change only when both the drawable and a color exist;
            // otherwise the preview keeps what an earlier bind set.
            if (iconDrawable != null && iconTint != null) {
                val tintDrawable = ColorDrawable(iconTint)
                // The filter color is the theme tint composited over iconColor, and SRC_ATOP
                // paints it only where the icon already has pixels.
                iconDrawable.setColorFilter(
                    ColorUtils.compositeColors(
                        ContextCompat.getColor(
                            context,
                            R.color.pspdf__note_editor_style_box_icon_tint
                        ),
                        iconTint
                    ),
                    PorterDuff.Mode.SRC_ATOP
                )
                previewImage.setImageDrawable(iconDrawable)
                previewImage.contentDescription = ResourceUtils.getString(
                    context,
                    AnnotationUtils.getIconContentDescriptionRes(iconName)
                )
                // The background fades to a plain fill of the unmodified iconColor.
                ViewUtils.crossFadeBackground(previewImage, tintDrawable)
            }
        }
        currentStyleText.text = styleBox.styleName
        detailsView.removeAllViews()
        detailsView.a(styleBox.availableIcons, styleBox.availableColors)
        detailsView.setAdapterCallbacks(adapterCallbacks)
        detailsView.setSelectedIconItem(iconName)
        // Rotates the chevron to 180 degrees when expanded and back to 0 when collapsed, animated
        // rather than set at once.
        ViewCompat.animate(chevronIcon).rotation(if (styleBox.expanded) 180f else 0f)
        // Must come before the visibility change below, so that change is animated within the
        // card.
        TransitionManager.beginDelayedTransition(styleBoxCard)
        if (styleBox.expanded) {
            detailViewRoot.visibility = View.VISIBLE
        } else {
            detailViewRoot.visibility = View.GONE
        }
    }

    companion object {
        fun onHeaderClicked(callbacks: AdapterCallbacks?, v: View) {
            if (callbacks != null) {
                val noteEditorCallbacks = callbacks as NoteEditorCallbacks
                val editorView = noteEditorCallbacks.noteEditorView
                if (editorView != null) {
                    val noteEditorController = editorView
                    // Decided from the current state before it is toggled below.
                    val willExpand = !noteEditorController.adapter.styleBoxData.expanded
                    if (willExpand) {
                        // Clear the focus from any editor and actually hide keyboard.
                        val focusedView = noteEditorController.recyclerView.findFocus()
                        if (focusedView is EditText) {
                            // Moving focus to the controller takes it off the editor; collapsing
                            // leaves focus untouched.
                            noteEditorController.requestFocus()
                        }
                        FocusUtils.hideKeyboard(noteEditorCallbacks.noteEditorView)
                    }
                    val adapter = noteEditorCallbacks.noteEditorView.adapter
                    // The flag is flipped on the adapter's shared data and the style box
                    // refreshed, so the holder keeps no expansion state of its own.
                    adapter.styleBoxData.expanded = !adapter.styleBoxData.expanded
                    adapter.refreshStyleBox()
                }
            }
        }
    }
}
