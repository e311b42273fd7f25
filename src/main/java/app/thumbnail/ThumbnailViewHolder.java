/*
 * Connects one thumbnail item view to an editor listener and its owning adapter. In selection mode
 * a tap toggles this holder's selection; otherwise it reports a page click, and a long press
 * reports a page long click. The drag callback calls liftItem when a drag starts and settleItem
 * when it ends. These two shift elevation by 6 in opposite directions, scale the check box in
 * opposite directions and set or clear the adapter's dragging flag, so they must stay paired. On a
 * dirty bind the holder registers itself under its position and takes any pending highlight.
 */
package app.thumbnail;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.PdfViewHolderBindDirtyReporter;

import com.pspdfkit.internal.views.document.editor.a_2;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;

public final class ThumbnailViewHolder
extends PdfViewHolderBindDirtyReporter
implements View.OnClickListener,
View.OnLongClickListener {
    public final a_2 editorListener;
    public final ThumbnailAdapter2 owner;
    public boolean inSelectionMode = false;
    public Bitmap thumbnail;
    public Disposable loadDisposable;

    public ThumbnailViewHolder(ThumbnailItemView thumbnailItemView, a_2 pageEditorListener, ThumbnailAdapter2 thumbnailAdapter2) {
        super((View)thumbnailItemView);
        this.editorListener = pageEditorListener;
        this.owner = thumbnailAdapter2;
        thumbnailItemView.setOnClickListener((View.OnClickListener)this);
        thumbnailItemView.setOnLongClickListener(this);
    }

    /**
     * Raises elevation by 6 and grows the check box from 1.0 to 1.025, or to 1.2 when it is
     * activated. settleItem reverses exactly these values.
     */
    public final void liftItem() {
        float f = this.itemView.getElevation();
        this.itemView.setElevation(f + 6.0f);
        f = 1.025f;
        ThumbnailItemView thumbnailItemView = (ThumbnailItemView)this.itemView;
        if (thumbnailItemView.checkBox.isActivated()) {
            f = 1.2f;
        }
        ThumbnailItemView.animateScale(thumbnailItemView.checkBox, 1.0f, f);
        a_2 pageEditorListener = this.editorListener;
        if (pageEditorListener != null) {
            pageEditorListener.onStartDraggingPages();
        }
        this.owner.dragging = true;
    }

    @Override
    public final void onClick(View view) {
        // In selection mode a tap only toggles this holder's selection and notifies the listener.
        // It never reports a page click.
        if (this.inSelectionMode) {
            this.owner.toggleSelection(this);
            a_2 pageEditorListener = this.editorListener;
            if (pageEditorListener != null) {
                pageEditorListener.onPageSelectionStateChanged();
            }
            return;
        }
        a_2 pageEditorListener = this.editorListener;
        if (pageEditorListener != null) {
            pageEditorListener.onPageClick(this.getBindingAdapterPosition());
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        a_2 pageEditorListener;
        if (!this.inSelectionMode && (pageEditorListener = this.editorListener) != null) {
            pageEditorListener.onPageLongClick(this.getBindingAdapterPosition());
        }
        // Returns true even in selection mode, which consumes the long press so no click follows
        // it.
        return true;
    }

    @Override
    public final void onViewHolderBindDirty() {
        ThumbnailAdapter2 adapter = this.owner;
        HolderRegistry registry = adapter.registry;
        // Register this holder and apply a pending highlight for its position.
        registry.holders.put(this.getBindingAdapterPosition(), new WeakReference<>(this));
        // A value of -1 means no highlight is pending. Resetting it to -1 afterwards means the
        // highlight applies to one bind only.
        if (registry.owner.highlightPosition != -1 && this.getBindingAdapterPosition() == registry.owner.highlightPosition) {
            ((ThumbnailItemView)this.itemView).setHighlighted(true);
            registry.owner.highlightPosition = -1;
        }
        adapter.onHolderBound(this);
    }

    public final void settleItem() {
        float f = this.itemView.getElevation();
        // This relies on liftItem having run first. Called on its own, it would drop the elevation
        // 6 below its resting value.
        this.itemView.setElevation(f - 6.0f);
        f = 1.025f;
        ThumbnailItemView thumbnailItemView = (ThumbnailItemView)this.itemView;
        if (thumbnailItemView.checkBox.isActivated()) {
            f = 1.2f;
        }
        ThumbnailItemView.animateScale(thumbnailItemView.checkBox, f, 1.0f);
        a_2 pageEditorListener = this.editorListener;
        if (pageEditorListener != null) {
            pageEditorListener.onStopDraggingPages();
        }
        this.owner.dragging = false;
    }
}
