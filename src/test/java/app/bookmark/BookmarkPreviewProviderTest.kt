/*
 * Tests BookmarkPreviewProvider against a two-page test PDF. It checks that text is extracted for
 * the bookmarked page and cached under its page index, and that thumbnails keep the page aspect
 * ratio inside the requested box.
 */
package app.bookmark

import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.utils.Size
import document.TestPdfs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BookmarkPreviewProviderTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun previewsTheBookmarkedPageTextAndAThumbnailThatKeepsItsAspect() {
        val document = TestPdfs.twoPages(folder.root)
        val provider = BookmarkPreviewProvider(document, RuntimeEnvironment.getApplication(), PdfConfiguration(emptyList()))
        val bookmark = Bookmark("Start", 0)
        // Whitespace and a trailing bullet are stripped so that only the page's words are
        // compared.
        assertEquals("Hello page one", provider.getBookmarkText(bookmark).blockingGet()!!.trim().removeSuffix("\u2022").trim())
        // Index 0 was filled by the getBookmarkText call just above.
        assertEquals("Hello page one", provider.textCache[0].trim().removeSuffix("\u2022").trim())
        // A Letter page (612 x 792) in a 100 x 100 box: scaled by 100/792, sides truncated (792 * (100/792f) is 99.99…).
        val thumbnail = provider.getBookmarkThumbnail(bookmark, Size(100, 100)).blockingGet()
        // 612 * 100/792 = 77.27…, truncated to 77.
        assertEquals(77, thumbnail.width)
        assertEquals(99, thumbnail.height)
    }
}
