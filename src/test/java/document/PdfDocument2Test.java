/*
 * Exercises PdfDocument2 over the two-page file from TestPdfs, before and after a DocumentLoadTask
 * fills its cached page info. After the load, the test reads page sizes, rotation, labels, page
 * objects and extracted text through the document. It also checks that the scheduler the document
 * hands out runs work on threads named for rendering.
 */
package document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.pspdfkit.utils.Size;

import io.reactivex.rxjava3.core.Single;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PdfDocument2Test {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void loadTaskCachesEveryPageAndDocumentReadsPagesAndText() throws Exception {
        PdfDocument2 document = TestPdfs.twoPages(folder.getRoot());
        assertEquals(2, document.getPageCount());
        // Before the load task runs, lookups go to the native document.
        assertEquals(new Size(400f, 600f), document.pageInfo.getPageSize(1));

        // The task runs synchronously on the test thread and fills cachedPageInfo, which the
        // asserts below read.
        new DocumentLoadTask(document).run();

        CachedPageInfo cached = document.cachedPageInfo;
        assertNotNull(cached);
        // Page 0 is the Letter page, 612 by 792 points.
        assertEquals(new Size(612f, 792f), cached.getPageSize(0));
        // 600x400 turned a quarter: width and height swap, rotation is one quarter turn.
        assertEquals(new Size(400f, 600f), document.getPageSize(1));
        assertEquals(1, document.getPageRotation(1));
        // The one label range from TestPdfs uses prefix A- and decimal numbers from index 0, so
        // the second page reads A-2.
        assertEquals("A-2", document.getPageLabel(1, false));
        // Repeated loadPage calls for one index are expected to return the same object.
        assertSame(document.loadPage(1), document.loadPage(1));
        assertTrue(document.getPageText(0).contains("Hello page one"));
        assertEquals("Final approach checklist", document.getPageText(1).trim());

        // The argument 5 is passed as given; only the prefix of the worker thread's name is
        // checked.
        String thread = Single.fromCallable(() -> Thread.currentThread().getName())
                .subscribeOn(document.getScheduler(5)).blockingGet();
        assertTrue(thread, thread.startsWith("pspdfkit-render"));

        // Index 2 is one past the last of two pages, so loadPage is expected to reject it.
        assertThrows(IllegalArgumentException.class, () -> document.loadPage(2));
    }
}
