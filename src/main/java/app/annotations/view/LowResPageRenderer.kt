/*
 * Renders a reduced-resolution bitmap of a page off the main thread and passes it to the view
 * through two ref-counted slots. scheduleLowResRender cancels any running render, shrinks the
 * unscaled page size to a pixel budget and builds a render request on a prioritised computation
 * scheduler. It then either draws a cached page bitmap scaled to the request size, followed by a
 * fresh decode when the sizes differ, or decodes directly. LowResRenderSubscriber puts each result
 * in pendingBitmap and the page cache, then posts an invalidation; the next schedule call moves
 * pendingBitmap into displayedBitmap. All three paths change the bitmap slots while holding this
 * object's monitor.
 */
package app.annotations.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import app.annotation.layout.BitmapUtils
import app.annotation.layout.DeviceUtils
import app.annotation.layout.DisposableUtils
import app.annotations.touch.BasePageRenderer
import app.annotations.touch.PageRenderState
import app.annotations.touch.PageView
import app.bitmap.RefCountedBitmap
import app.core.SdkSingletons
import app.pagecache.PageCacheHolder
import app.pagecache.RenderHashes
import app.pagecache.cacheSizeOf

import app.size.PageSize

import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.utils.PdfLog

import render.decoder.BitmapDecoder

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

import java.util.ArrayList
import java.util.concurrent.Callable

import kotlin.math.sqrt

import render.request.PlainRenderRequest
import render.request.PlainRenderRequestBuilder

/**
 * Manages rendering of a lower-resolution version of the page content.
 */
class LowResPageRenderer(renderer: PageView, configuration: PdfConfiguration) : BasePageRenderer(renderer) {
    /**
     * The pipeline now running; it is disposed on each schedule and in recycle, so only the latest
     * request delivers results.
     */
    var renderDisposable: Disposable? = null
    /**
     * Newest delivered result that has not yet been moved to displayedBitmap; both slots hold a
     * reference that is released when replaced or recycled.
     */
    var pendingBitmap: RefCountedBitmap? = null
    var displayedBitmap: RefCountedBitmap? = null

    @JvmField
    var renderInProgress = false

    /**
     * Set by the subscriber on its first delivery so listeners get RenderDetail.LowRes once;
     * recycle clears it.
     */
    var invalidationPending = false

    val colorMode = BitmapUtils.adjustColor(
        configuration.backgroundColor,
        configuration.isToGrayscale,
        configuration.isInvertColors
    )

    /**
     * Pixel budget for the low-res image; a fixed configured count takes precedence over the
     * device maximum.
     */
    val lowResPixelCount = configuration.fixedLowResRenderPixelCount ?: DeviceUtils.getMaxPixels(renderer.context.applicationContext)
    val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    val scratchRect = Rect()

    @Synchronized
    override fun recycle() {
        // With state cleared, later scheduleLowResRender calls return at once.
        state = null
        invalidationPending = false
        renderInProgress = false
        DisposableUtils.dispose(renderDisposable)
        renderDisposable = null

        pendingBitmap?.let {
            it.release()
            pendingBitmap = null
        }
        displayedBitmap?.let {
            it.release()
            displayedBitmap = null
        }
    }

    /**
     * Ensures that a low-res version of the page is rendered.
     */
    fun scheduleLowResRender() {
        val renderState = state ?: return

        DisposableUtils.dispose(renderDisposable)
        renderDisposable = null

        val pageSize = renderState.unscaledPageLayoutSize
        val width = pageSize.width.toInt()
        val height = pageSize.height.toInt()
        var targetPageSize = PageSize(width, height)
        val pixelCount = width * height
        if (pixelCount != 0 && lowResPixelCount != 0) {
            // Scale down to the pixel budget, keeping the aspect ratio.
            if (pixelCount > lowResPixelCount) {
                // Both sides are scaled by the square root so the area meets the budget. Example:
                // 2000x1000 (2,000,000 px) with a budget of 500,000 gives areaScale 0.25 and scale
                // 0.5, so the target is 1000x500.
                val areaScale = lowResPixelCount.toFloat() / pixelCount
                val scale = sqrt(areaScale.toDouble()).toFloat()
                targetPageSize = PageSize((width * scale).toInt(), (height * scale).toInt())
            }
        } else {
            // A zero page size or a zero budget produces ZERO, which the check below rejects.
            targetPageSize = PageSize.ZERO
        }
        // Also catches very thin pages whose short side truncates to 0 after scaling.
        if (targetPageSize.width <= 0 || targetPageSize.height <= 0) {
            PdfLog.e("PSPDFKit.PdfView", "Failed to render low-res page image: 0 size bitmap is not possible.")
            return
        }
        // Keep showing the last rendered bitmap while the new render is in flight.
        synchronized(this) {
            pendingBitmap?.let {
                displayedBitmap?.release()
                displayedBitmap = it
                pendingBitmap = null
            }
        }
        val visible = view.getGlobalVisibleRect(Rect())
        // Pages with any part on screen render at priority 15, the rest at 5.
        val renderPriority = if (visible) 15 else 5

        // The request is built on the scheduler. A cache hit emits a scaled copy, while an empty
        // Maybe switches to a full decode.
        renderDisposable = Single.fromCallable(createRenderCallable(targetPageSize, renderState, visible))
            .subscribeOn(SdkSingletons.getSessionState().computationWithPriority(renderPriority))
            .flatMapPublisher { renderRequest ->
                getCachedBitmapMaybe(renderRequest)
                    .flatMapPublisher { bitmap -> renderScaledBitmap(renderRequest, bitmap) }
                    .switchIfEmpty(decodeBitmap(renderRequest).toFlowable())
            }
            .subscribeWith(LowResRenderSubscriber(this))
    }

    /**
     * Invalidate this page amd schedule any work to be done on the next frame.
     */
    fun invalidateThen(then: Runnable?) {
        // Runs on the next animation frame on the UI thread, invalidating first and then running
        // the optional callback.
        val scheduleInvalidation = Runnable {
            view.invalidate()
            then?.run()
        }
        view.postOnAnimation(scheduleInvalidation)
    }

    companion object {
        @JvmStatic
        fun renderScaledBitmap(renderRequest: PlainRenderRequest, bitmap: Bitmap): Flowable<TileSource> {
            // The cached image is stretched into the request's pooled bitmap under that bitmap's
            // lock, so it is not drawn into while being read.
            val bitmapRendered = Single.fromCallable {
                val renderedBitmap = RefCountedBitmap(renderRequest.bitmap.width, renderRequest.bitmap.height, renderRequest.bitmap)
                synchronized(renderedBitmap.bitmap) {
                    val canvas = Canvas(renderedBitmap.bitmap)
                    canvas.drawBitmap(
                        bitmap,
                        null,
                        Rect(0, 0, renderedBitmap.bitmap.width, renderedBitmap.bitmap.height),
                        null
                    )
                }
                TileSource(renderRequest, renderedBitmap)
            }.toFlowable()

            // When the cached size differs, the scaled copy is emitted first and a full decode
            // follows, so the subscriber receives two results.
            if (bitmap.width != renderRequest.bitmap.width || bitmap.height != renderRequest.bitmap.height) {
                return bitmapRendered.concatWith(decodeBitmap(renderRequest))
            }
            return bitmapRendered
        }

        @JvmStatic
        fun decodeBitmap(renderOptions: PlainRenderRequest): Single<TileSource> {
            return BitmapDecoder.decode(renderOptions).flatMap { bitmap: RefCountedBitmap -> Single.just(TileSource(renderOptions, bitmap)) }
        }

        @JvmStatic
        fun buildRenderOptions(
            pageLayoutSize: PageSize,
            renderState: PageRenderState,
            tileVisible: Boolean
        ): PlainRenderRequest {
            val w = pageLayoutSize.width
            val h = pageLayoutSize.height
            // The pooled bitmap, obtained at the target size, becomes reuseBitmap and so sets the
            // output size.
            val bitmapPool = SdkSingletons.getBitmapCache()!!
            val bitmap = bitmapPool.obtain(w, h)
            val request = PlainRenderRequestBuilder(renderState.document, renderState.pageIndex)
            request.applyConfiguration(renderState.renderConfiguration)
            request.run {
                    useAlpha = renderState.renderConfiguration.useCache
                    // Matches the 15 or 5 scheduler priority chosen in scheduleLowResRender for
                    // the same visibility flag.
                    sampleSize = if (tileVisible) 15 else 5
                    // The bitmap gives the render's size.
                    reuseBitmap = bitmap
                }

            request.redactionPreviewEnabled = renderState.isLoaded
            request.includeForms = renderState.isVisible
            return request.build()
        }

        @JvmStatic
        fun getCachedBitmap(renderOptions: PlainRenderRequest): Bitmap? {
            val cache = SdkSingletons.getPageCache()!!.memoryCache.cache
            val key = PageCacheHolder.cacheKey(renderOptions.document, renderOptions.pageIndex)
            // The entry is keyed by document and page only, so the check below must also match the
            // rendered size, the value the entry is kept under.
            val cached = cache.get(key)
            if (cached != null) {
                // The lock keeps the size comparison and the returned bitmap consistent with
                // concurrent drawing into it.
                synchronized(cached.bitmap.bitmap) {
                    if (cacheSizeOf(renderOptions) == cached.size) {
                        return cached.bitmap.bitmap
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun getCachedBitmapMaybe(renderRequest: PlainRenderRequest): Maybe<Bitmap> {
            // A null result completes the Maybe empty, which triggers the decode branch in
            // scheduleLowResRender.
            return Maybe.fromCallable { getCachedBitmap(renderRequest) }
        }

        @JvmStatic
        fun createRenderCallable(
            pageLayoutSize: PageSize,
            renderState: PageRenderState,
            tileVisible: Boolean
        ): Callable<PlainRenderRequest> {
            return Callable { buildRenderOptions(pageLayoutSize, renderState, tileVisible) }
        }
    }
}
