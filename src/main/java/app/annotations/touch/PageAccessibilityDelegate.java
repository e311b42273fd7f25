/*
 * Describes one page to accessibility services. Events are tagged as PageView and nodes as
 * DocumentView. A node is scrollable when there is more than one page, and it offers forward or
 * backward scrolling only when the current page has a neighbour in that direction. Page text is
 * added to events under the text source's textLock, which is taken with tryLock, so population
 * never blocks and instead sends the event without text when the lock is busy.
 * performAccessibilityAction repeats the same bounds checks before paging the document.
 */
package app.annotations.touch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.utils.PdfLog;

import java.util.concurrent.locks.ReentrantLock;

import document.PdfDocument2;

/**
 * An implementation of {@link AccessibilityDelegateCompat} that describes page contents.
 */
public final class PageAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final DocumentView document;
    public final PdfDocument2 textSource;
    /**
     * Selects which page's text is added to events; this is independent of document.getPage(),
     * which drives the scroll actions.
     */
    public final int pageIndex;

    public PageAccessibilityDelegate(DocumentView document, PdfDocument2 textSource, int pageIndex) {
        this.document = document;
        this.textSource = textSource;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void onInitializeAccessibilityEvent(final View host, final AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(PageView.class.getName());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(DocumentView.class.getName());
        // A single-page document is not scrollable, although the checks below can still add no
        // actions for it.
        info.setScrollable(document.getPageCount() > 1);

        // Add next page action.
        if (document.getPage() >= 0 && document.getPage() < document.getPageCount() - 1) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
        }

        // Add previous page action.
        if (document.getPage() > 0 && document.getPage() < document.getPageCount()) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
        }
    }

    /**
     * Fills in the event description with the text of the page.
     */
    @Override
    public final void onPopulateAccessibilityEvent(final View host, final AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(host, event);
        PdfLog.d("PSPDFKit.Accessibility", "[POPULATE] %s", event.toString());

        final ReentrantLock locker = this.textSource.textLock;
        // tryLock returns immediately rather than waiting, which keeps accessibility callbacks
        // from stalling behind text extraction.
        if (!locker.tryLock()) {
            // The text lock is held elsewhere.
            return;
        }

        try {
            String pageText = this.textSource.getPageText(pageIndex);
            // A null or empty page text leaves the event's text list untouched.
            if (!TextUtils.isEmpty(pageText)) {
                event.getText().add(pageText);
            }
        } finally {
            // The unlock is in finally, so it also runs when getPageText throws.
            locker.unlock();
        }
    }

    @Override
    public final boolean performAccessibilityAction(final View host, final int action, final Bundle args) {
        // The base delegate gets the first chance, and only actions it does not handle reach the
        // switch.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }

        switch (action) {
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD:
                // Scroll down to next page.
                if (this.document.getPage() >= 0 && this.document.getPage() < this.document.getPageCount() - 1) {
                    this.document.a(true);
                    return true;
                }
                break;
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD:
                // Scroll up to previous page.
                if (this.document.getPage() > 0 && this.document.getPage() < this.document.getPageCount()) {
                    this.document.b(true);
                    return true;
                }
                break;
        }
        // Unknown actions, and scroll requests outside the page bounds, report as not handled.
        return false;
    }
}
