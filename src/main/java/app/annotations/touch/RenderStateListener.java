package app.annotations.touch;

/** Told each time a page view reaches a new render detail. */
public interface RenderStateListener {
    void onRenderStateChanged(PageView pageView, RenderDetail renderDetail);
}
