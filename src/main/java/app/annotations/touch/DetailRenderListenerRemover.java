/*
 * Wraps another render-state listener and hands it only Detail notifications. On the first Detail
 * notification the wrapper takes itself off the page renderer's listener list, so later changes no
 * longer reach it.
 */
package app.annotations.touch;

// Forwards the Detail render notification and unregisters itself from the renderer.
public final class DetailRenderListenerRemover implements RenderStateListener {
    public final RenderStateListener listener;

    public DetailRenderListenerRemover(RenderStateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onRenderStateChanged(PageView pageRenderer, RenderDetail renderDetail) {
        if (renderDetail == RenderDetail.Detail) {
            // Removal happens under the lock on the listeners collection. Other render details are
            // ignored and leave the wrapper registered.
            synchronized (pageRenderer.listeners) {
                pageRenderer.listeners.remove(this);
            }
            // The delegate is called after the wrapper has been removed, not while the lock is
            // held.
            listener.onRenderStateChanged(pageRenderer, renderDetail);
        }
    }
}
