package app.outline;

import app.thumbnail.ThumbnailViewHolder;

/**
 * A queued thumbnail render: the holder to fill, its page position and the thumbnail size.
 */
public final class RenderTask {
    public final ThumbnailViewHolder holder;
    public final int position;
    public final int width;
    public final int height;

    public RenderTask(ThumbnailViewHolder holder, int position, int width, int height) {
        this.holder = holder;
        this.position = position;
        this.width = width;
        this.height = height;
    }
}
