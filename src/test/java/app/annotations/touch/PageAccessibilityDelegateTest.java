/*
 * Checks the accessibility delegate for the first page of a two-page document: the node it
 * describes, the page text it puts into a focus event, and the forward scroll that moves the
 * document view on by one page. A second test holds the document's text lock from another thread
 * and checks that the event then carries no text.
 */
package app.annotations.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.test.core.app.ApplicationProvider;

import com.pspdfkit.internal.views.document.DocumentView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import document.PdfDocument2;
import document.TestPdfs;

@RunWith(RobolectricTestRunner.class)
public class PageAccessibilityDelegateTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void describesThePageTextAndPagesForwardButNotPastTheLastPage() throws Exception {
        PdfDocument2 document = TestPdfs.twoPages(folder.getRoot());
        DocumentView documentView = new DocumentView(ApplicationProvider.getApplicationContext(), document);
        // Page index 0 is the first of two pages, so a forward scroll is offered and a backward
        // one is not.
        PageAccessibilityDelegate delegate = new PageAccessibilityDelegate(documentView, document, 0);
        View host = new View(ApplicationProvider.getApplicationContext());

        AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.obtain();
        delegate.onInitializeAccessibilityNodeInfo(host, info);
        assertTrue(info.isScrollable());
        assertTrue((info.getActions() & AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD) != 0);
        assertFalse((info.getActions() & AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD) != 0);

        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        delegate.onPopulateAccessibilityEvent(host, event);
        assertTrue(event.getText().toString().contains("Hello page one"));

        // A forward scroll that succeeds reports true and leaves the document view on page 1.
        assertTrue(delegate.performAccessibilityAction(host, AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD, null));
        assertEquals(1, documentView.getPage());
        // On the last page there is no next page to move to.
        assertFalse(delegate.performAccessibilityAction(host, AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD, null));
        assertEquals(1, documentView.getPage());
    }

    @Test
    public void leavesThePageTextOutWhileTheTextLockIsHeldElsewhere() throws Exception {
        PdfDocument2 document = TestPdfs.twoPages(folder.getRoot());
        DocumentView documentView = new DocumentView(ApplicationProvider.getApplicationContext(), document);
        PageAccessibilityDelegate delegate = new PageAccessibilityDelegate(documentView, document, 0);
        // The thread takes the lock and ends without releasing it; join waits for that, so the
        // lock is held by a thread other than this one when the event is filled.
        Thread holder = new Thread(document.textLock::lock);
        holder.start();
        holder.join();
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        delegate.onPopulateAccessibilityEvent(new View(ApplicationProvider.getApplicationContext()), event);
        // The text is left out while another thread holds the lock, so the event comes back with
        // no text at all.
        assertTrue(event.getText().isEmpty());
    }
}
