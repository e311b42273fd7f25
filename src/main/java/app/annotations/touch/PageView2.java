package app.annotations.touch;

import android.content.Context;
import android.graphics.RectF;
import android.widget.FrameLayout;

/**
 * One page in the document view. The document layout measures and places it; its render state
 * names the page it shows.
 */
public class PageView2 extends FrameLayout {
    private final PageRenderState state;

    public PageView2(Context context, PageRenderState state) {
        super(context);
        this.state = state;
    }

    public PageRenderState getState() {
        return state;
    }

    /**
     * The bounds, in this view's pixels, of the content block (a text column, an image) at the
     * point, which a double tap zooms into; null where no block is known. The blocks come from the
     * page renderer, which is not part of this tree, so none is known here.
     */
    public RectF getContentBounds(float x, float y) {
        return null;
    }
}
