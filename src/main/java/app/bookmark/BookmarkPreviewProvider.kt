package app.bookmark

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.SparseArray
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.configuration.rendering.PageRenderConfiguration
import com.pspdfkit.ui.drawable.PdfDrawable
import com.pspdfkit.ui.drawable.PdfDrawableProvider
import com.pspdfkit.utils.Size
import io.reactivex.rxjava3.core.Maybe
import render.request.PlainRenderRequestBuilder
import render.request.RenderRequestBuilder
import app.annotation.layout.PageRenderConfigurations
import document.PdfDocument2
import render.decoder.BitmapDecoder
import kotlin.math.min

/**
 * Builds the text and thumbnail previews for bookmarks. Rendering options come from the
 * configuration and are fixed at construction.
 */
class BookmarkPreviewProvider(
        document: PdfDocument2,
        context: Context, configuration: PdfConfiguration
) {
    val document: PdfDocument2
    val context: Context
    var useRenderCache = false
    val renderConfiguration: PageRenderConfiguration
    val drawableProviders = ArrayList<PdfDrawableProvider>()
    val excludedAnnotationTypes: List<AnnotationType>

    /**
     * Keyed by page index. Each text load overwrites that page's entry.
     */
    val textCache = SparseArray<String>()
    var lastPage = 0

    init {
        this.document = document
        this.context = context
        renderConfiguration = PageRenderConfigurations.getPageRenderConfiguration(document, configuration)
        excludedAnnotationTypes = configuration.excludedAnnotationTypes
    }

    /**
     * Provide a Maybe that returns the text corresponding to the target page.
     *
     * @param bookmark The bookmark to load the text from.
     *
     * @return A Maybe containing the text on the target page to preview.
     */
    fun getBookmarkText(bookmark: Bookmark): Maybe<String?> {
        // A null return from the callable makes the Maybe complete empty.
        return Maybe.fromCallable {

            val pageNumber = bookmark.pageIndex

            if (pageNumber != null) {
                var pageText = document.getPageText(pageNumber) ?: return@fromCallable null
                // Replace line breaks with unicode character.
                pageText = pageText.replace("\n", " \u2022 ").replace("\r", "").replace("  ", " ")
                textCache.put(pageNumber, pageText)
                return@fromCallable pageText
            }

            return@fromCallable null
        }
    }

    /**
     * Provide a Maybe that returns the thumbnail of the target page to jump to.
     *
     * @param bookmark      The bookmark to load the thumbnail from.
     * @param size          The size of the thumbnail to generate.
     *
     * @return A Maybe containing a thumbnail of the target page to preview.
     */
    fun getBookmarkThumbnail(bookmark: Bookmark, size: Size): Maybe<Bitmap> {
        // Deferred so that page loading and rendering run only when subscribed, on the
        // subscriber's scheduler.
        return Maybe.defer<Bitmap> {
            val pageNumber = bookmark.pageIndex

            if(pageNumber != null) {
                document.loadPage(pageNumber)
                val pageSize = document.pageInfo.getPageSize(pageNumber)

                // One scale for both sides keeps the aspect ratio. Example: a 100x100 box and a
                // 600x800 page give min(0.167, 0.125) = 0.125, so the thumbnail is 75x100.
                val scaleFactors = (min(
                    size.width / pageSize.width,
                    size.height / pageSize.height)
                )

                // toInt truncates, so 75.9 becomes 75.
                val width = (pageSize.width * scaleFactors).toInt()
                val height = (pageSize.height * scaleFactors).toInt()

                val baseBuilder: RenderRequestBuilder = PlainRenderRequestBuilder(document, pageNumber)
                baseBuilder.sampleSize = 10
                val requestBuilder = baseBuilder.applyConfiguration(renderConfiguration) as PlainRenderRequestBuilder
                // The request's bitmap sets the thumbnail size.
                requestBuilder.reuseBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                requestBuilder.paperColor = Color.TRANSPARENT

                val drawableRequestBuilder = requestBuilder

                val drawables = ArrayList<PdfDrawable>()
                for (provider in drawableProviders) {
                    val drawablesForPage = provider.getDrawablesForPage(context, document, pageNumber)
                    // Providers that return null or an empty list add nothing.
                    if (drawablesForPage != null && !drawablesForPage.isEmpty()) {
                        drawables.addAll(drawablesForPage)
                    }
                }

                // Clear any current drawables before rendering again.
                drawableRequestBuilder.renderedDrawables.clear()

                // Add all the drawables to the render request builder which will display on the Thumbnail.
                drawableRequestBuilder.renderedDrawables.addAll(drawables)

                val finalBuilder = drawableRequestBuilder.self() as PlainRenderRequestBuilder
                // useRenderCache turns on redaction preview here.
                finalBuilder.redactionPreviewEnabled = useRenderCache
                val renderRequest = finalBuilder.build()

                return@defer BitmapDecoder.decode(renderRequest).map { it.bitmap }.toMaybe()
            }
            // A bookmark without a page index completes without a bitmap.
            return@defer Maybe.empty()
        }
    }
}
