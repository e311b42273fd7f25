package app.annotations.touch;

import app.util.pool.Recyclable;

/**
 * One drawing layer of a page view (low-res page, tiles, links, drawables). The layer draws the
 * page named by its state; recycling clears the state until the view is bound again.
 */
public abstract class BasePageRenderer implements Recyclable {
    public final PageView view;
    public PageRenderState state;

    public BasePageRenderer(PageView view) {
        this.view = view;
    }
}
