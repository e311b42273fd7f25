/*
 * Receives a finished thumbnail on the main thread and shows it only if the holder's view is still
 * tagged with the same page. It then asks the adapter to render the next queued page.
 */
package app.outline;

import app.drawable.CrossfadeBitmapDrawable;
import app.rx.observers.LoggingSingleObserver;
import app.thumbnail.ThumbnailItemView;
import app.thumbnail.ThumbnailViewHolder;

public final class ThumbnailLoadObserver extends LoggingSingleObserver {
    public final PageThumbnailAdapter adapter;
    public final ThumbnailViewHolder thumbnailViewHolder;
    public final int position;

    public ThumbnailLoadObserver(PageThumbnailAdapter pageThumbnailAdapter, ThumbnailViewHolder thumbnailViewHolder, int i) {
        this.adapter = pageThumbnailAdapter;
        this.thumbnailViewHolder = thumbnailViewHolder;
        this.position = i;
    }

    @Override
    public final void onSuccess(Object obj) {
        CrossfadeBitmapDrawable crossfadeBitmapDrawable = (CrossfadeBitmapDrawable) obj;
        // The view may have been rebound to another page in the meantime.
        if (((Integer) ((ThumbnailItemView) this.thumbnailViewHolder.itemView).getTag()).intValue() == this.position) {
            ((ThumbnailItemView) this.thumbnailViewHolder.itemView).setThumbnailDrawable(crossfadeBitmapDrawable);
        }
        // This runs even when the result is dropped, so the queue keeps draining after a rebind.
        this.adapter.renderNextThumbnail();
    }
}
