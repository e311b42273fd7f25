package app.scroll.util;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller for the pan offsets of the pages. Flings are unbounded; the layouts clamp the result.
 */
public final class EdgeScroller extends Scroller {
    public EdgeScroller(Context context) {
        super(context);
    }

    public void fling(int startX, int startY, int velocityX, int velocityY) {
        fling(startX, startY, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public void startFling(int startX, int startY, int velocityX, int velocityY) {
        fling(startX, startY, velocityX, velocityY);
    }
}
