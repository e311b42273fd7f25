// Stand-in for the PDF SDK's thumbnail grid of the page editor
// (com.pspdfkit.internal.views.document.editor.ThumbnailGridRecyclerView): a grid whose pages are moved by dragging.
package com.pspdfkit.internal.views.document.editor;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.thumbnail.ThumbnailGridController;

public class ThumbnailGridRecyclerView extends RecyclerView implements ThumbnailGridController {
    public ThumbnailGridRecyclerView(Context context) {
        super(context);
    }

    /** Moves the dragged page's item to the target's position. */
    public void a(ViewHolder dragged, ViewHolder target) {
        getAdapter().notifyItemMoved(dragged.getBindingAdapterPosition(), target.getBindingAdapterPosition());
    }
}
