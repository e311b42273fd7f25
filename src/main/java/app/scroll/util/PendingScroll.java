package app.scroll.util;

import android.graphics.RectF;

/**
 * A scroll that a layout performs once it can: go to {@code page}, then zoom to {@code rect}
 * (page coordinates) at {@code zoom}.
 */
public final class PendingScroll {
    public final int page;
    public final RectF rect;
    public final float zoom;

    public PendingScroll(int page, RectF rect, float zoom) {
        this.page = page;
        this.rect = rect;
        this.zoom = zoom;
    }
}
