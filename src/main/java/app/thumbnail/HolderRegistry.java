/*
 * Maps adapter positions to weakly held view holders and keeps a reference to the owning adapter.
 * Holders add themselves when their bind is reported dirty.
 */
package app.thumbnail;

import android.util.SparseArray;

import java.lang.ref.WeakReference;

public final class HolderRegistry {
    public final SparseArray<WeakReference<ThumbnailViewHolder>> holders;
    public final ThumbnailAdapter2 owner;

    public HolderRegistry(ThumbnailAdapter2 thumbnailAdapter2) {
        this.holders = new SparseArray<>();
        this.owner = thumbnailAdapter2;
    }
}
