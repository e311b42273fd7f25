/*
 * Clears and reads rendered pages held in two caches, a native page cache and an in-memory bitmap
 * LRU. Both are keyed by document uid and page index, but the native key ends in an underscore, so
 * each key is formatted separately. Invalidation lists every page index and removes both entries
 * for each page.
 */
package app.pagecache

import android.graphics.Bitmap

import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.jni.NativePageCache
import com.pspdfkit.internal.jni.NativePageRenderingConfig

import io.reactivex.rxjava3.core.Completable

import java.util.Locale

import document.DocumentLoadTask
import document.PdfDocument2

public class NativePageRenderCache(public val nativeCache: NativePageCache) {

    public val memoryCache: PageCacheHolder = PageCacheHolder()

    public fun invalidateDocument(document: PdfDocument): Completable {
        val pageCount = document.pageCount
        val pageIndices = ArrayList<Int>(pageCount)
        for (i in 0 until pageCount) {
            pageIndices.add(i)
        }
        // Nothing is removed until the returned Completable is subscribed; a document with zero
        // pages completes with no removals.
        return removePagesAsync(document, pageIndices)
    }

    /** Reads every page's size, rotation and label into the document's page-info cache. */
    public fun process(document: PdfDocument): Completable =
        Completable.fromAction(DocumentLoadTask(document as PdfDocument2))

    public fun removePages(document: PdfDocument, pages: Collection<Int>) {
        for (pageIndex in pages) {
            nativeCache.remove(String.format(
                Locale.getDefault(), "d[%s]p[%d]_", document.uid, pageIndex
            ))
            // Removing a present LRU entry runs BitmapLruCache.entryRemoved, which releases the
            // cached bitmap.
            memoryCache.cache.remove(PageCacheHolder.cacheKey(
                document, pageIndex
            ))
        }
    }

    public fun removePagesAsync(document: PdfDocument, pages: Collection<Int>): Completable {
        return Completable.fromAction { removePages(document, pages) }
    }

    public fun loadCachedPage(
        bitmap: Bitmap,
        document: PdfDocument2,
        pageIndex: Int,
        config: NativePageRenderingConfig,
    ): Boolean {
        // Fills the caller's bitmap from the native cache only; the in-memory LRU is not
        // consulted.
        return nativeCache.get(bitmap, String.format(
            Locale.getDefault(), "d[%s]p[%d]_", document.uid, pageIndex
        ), config)
    }

}
