/*
 * Receives low-res render results from LowResPageRenderer's pipeline and publishes each one to the
 * renderer's pendingBitmap, the shared page cache and the view, all under the renderer's monitor.
 */
package app.annotations.view

import app.annotations.touch.RenderDetail
import app.core.SdkSingletons
import app.pagecache.CachedBitmap
import app.pagecache.PageCacheHolder

import com.pspdfkit.utils.PdfLog

import io.reactivex.rxjava3.subscribers.DisposableSubscriber

class LowResRenderSubscriber(val pageView: LowResPageRenderer) : DisposableSubscriber<TileSource>() {

    /**
     * Errors are only logged; the pipeline ends and whatever is already displayed stays.
     */
    override fun onError(throwable: Throwable) {
        PdfLog.e("PSPDFKit.PdfView", "Failed to render low-res page image: " + throwable.message)
    }

    override fun onComplete() {
        // no-op
    }

    override fun onNext(tileSource: TileSource) {
        cacheRenderedBitmap(tileSource)
    }

    fun cacheRenderedBitmap(tileSource: TileSource) {
        synchronized(pageView) {
            // The same ref-counted bitmap is also what gets stored in the page cache below.
            pageView.pendingBitmap = tileSource.bitmap

            // Update cache
            SdkSingletons.getPageCache()!!.memoryCache.cache.put(
                PageCacheHolder.cacheKey(tileSource.renderRequest.document, tileSource.renderRequest.pageIndex),
                CachedBitmap(tileSource.renderRequest, tileSource.bitmap)
            )

            // Free the current one
            val currentBitmap = pageView.displayedBitmap
            // The older displayed bitmap is dropped, leaving the new result as the only one to
            // draw.
            if (currentBitmap != null) {
                currentBitmap.release()
                pageView.displayedBitmap = null
            }

            // Then invalidate
            if (!pageView.invalidationPending) {
                pageView.invalidationPending = true
                pageView.invalidateThen { pageView.view.notifyListeners(RenderDetail.LowRes) }
            } else {
                pageView.invalidateThen(null)
            }
        }
    }
}
