/*
 * When the low-resolution pass of a page is ready, this listener flags it on the page view and
 * invalidates the view's content so that it is redrawn.
 */
package app.annotations.touch;

public final class LowResRenderListener implements RenderStateListener {
    public final PageView2 pageView;

    public LowResRenderListener(PageView2 pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onRenderStateChanged(PageView pageRenderer, RenderDetail renderDetail) {
        PageView2 view = this.pageView;
        // Every other render detail is ignored here.
        if (renderDetail == RenderDetail.LowRes) {
            view.lowResReady = true;
            view.invalidateContent();
        }
    }
}
