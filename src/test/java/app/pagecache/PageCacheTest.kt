/*
 * Checks that removing pages from the page cache hands a cached page's pixels back to the shared
 * bitmap pool, and that the reference-counted bitmap wrapper checks sizes and leaves borrowed
 * bitmaps alone. SdkSingletons are reset after each test, so every test gets its own cache and
 * pool.
 */
package app.pagecache

import android.graphics.Bitmap
import app.bitmap.RefCountedBitmap
import app.core.SdkSingletons
import document.TestPdfs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import render.request.PlainRenderRequestBuilder

@RunWith(RobolectricTestRunner::class)
class PageCacheTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() = SdkSingletons.reset()

    @Test
    fun removedPageHandsItsBitmapBackToThePool() {
        val document = TestPdfs.twoPages(folder.root)
        val pageCache = SdkSingletons.getPageCache()!!
        // With no bitmap passed, the wrapper makes its own 20x10 one.
        val rendered = RefCountedBitmap(20, 10, null)
        val pixels = rendered.bitmap
        val request = PlainRenderRequestBuilder(document, 1).withReuseBitmap(pixels)
        val cached = CachedBitmap((request as PlainRenderRequestBuilder).build(), rendered)
        rendered.release() // the cache entry now holds the only reference
        // 20 x 10 pixels at 4 bytes each gives 800 bytes.
        assertEquals(20 * 10 * 4, cached.size)
        val key = PageCacheHolder.cacheKey(document, 1)
        pageCache.memoryCache.cache.put(key, cached)

        // The removed pages include page 1, the cached one; blockingAwait holds the test until
        // removal completes.
        pageCache.removePagesAsync(document, listOf(0, 1)).blockingAwait()

        assertNull(pageCache.memoryCache.cache.get(key))
        // Dropping the last reference cleared the wrapper's bitmap.
        assertNull(rendered.bitmap)
        // The pool hands the same pixels out again for a page of that size.
        assertSame(pixels, SdkSingletons.getBitmapPool()!!.acquire(20, 10))
    }

    @Test
    fun reusableBitmapMustMatchTheRequestedSize() {
        val bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        // A 5x5 request does not match the 10x10 bitmap.
        assertThrows(IllegalArgumentException::class.java) { RefCountedBitmap(5, 5, bitmap) }
        // A borrowed bitmap is never recycled by its wrapper.
        RefCountedBitmap(10, 10, bitmap).release()
        assertEquals(false, bitmap.isRecycled)
    }
}
