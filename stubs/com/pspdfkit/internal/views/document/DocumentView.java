// Stand-in for the PDF SDK's document view (com.pspdfkit.internal.views.document.DocumentView):
// the ViewGroup that holds one PageView2 per visible page and scrolls; a layout places the pages.
// Only the members the tree's layouts call. The single-letter names are the SDK's own.
package com.pspdfkit.internal.views.document;

import android.content.Context;
import android.graphics.Matrix;
import android.view.ViewGroup;

import app.annotations.touch.PageView2;
import document.PdfDocument2;

public class DocumentView extends ViewGroup {
    private final PdfDocument2 document;
    private int currentPage;
    /** The host's handler of annotation taps on the pages; null when none is set. */
    public app.annotations.touch.AnnotationTapHandler annotationHandler;
    /** Told once when the document is first shown; each listener removes itself with b(). */
    public final java.util.List<g_2> documentShownListeners = new java.util.ArrayList<>();

    public DocumentView(Context context, PdfDocument2 document) {
        super(context);
        this.document = document;
    }

    public PdfDocument2 getDocument() {
        return document;
    }

    public int getPageCount() {
        return document.getPageCount();
    }

    /** The page view at child position {@code index}. */
    public PageView2 a(int index) {
        return (PageView2) getChildAt(index);
    }

    /** The page view showing {@code pageIndex}, or null when that page has no view. */
    public PageView2 b(int pageIndex) {
        for (int i = 0; i < getChildCount(); i++) {
            PageView2 pageView = a(i);
            if (pageView.getState().pageIndex == pageIndex) return pageView;
        }
        return null;
    }

    /** Redraws the pages of the annotations, which changed. */
    public void b(java.util.List<com.pspdfkit.annotations.Annotation> annotations) {
        for (com.pspdfkit.annotations.Annotation annotation : annotations) {
            PageView2 pageView = b(annotation.getPageIndex());
            if (pageView != null) pageView.invalidate();
        }
    }

    /** Sets {@code matrix} to map view coordinates onto the page's own (pixels from its corner). */
    public void a(int pageIndex, Matrix matrix) {
        matrix.reset();
        PageView2 pageView = b(pageIndex);
        if (pageView != null) {
            matrix.setTranslate(getScrollX() - pageView.getLeft(), getScrollY() - pageView.getTop());
        }
    }

    /** The layout reports the page now under the viewport. */
    public void g(int pageIndex) {
        currentPage = pageIndex;
    }

    /** The magnifier shown while a measurement is edited; null when the host has none. */
    public app.annotations.touch.PageMagnifier magnifierManager;
    /** The measurement label shown while a measurement is edited; null when none is shown. */
    public String shownLabel;

    public void showLabel(String label) {
        shownLabel = label;
    }

    public void hideLabel() {
        shownLabel = null;
    }

    /** The page now under the viewport. */
    public int getPage() {
        return currentPage;
    }

    /** Moves to the next page, if there is one. */
    public void a(boolean animated) {
        if (currentPage < getPageCount() - 1) g(currentPage + 1);
    }

    /** Moves to the previous page, if there is one. */
    public void b(boolean animated) {
        if (currentPage > 0) g(currentPage - 1);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** The layout moved the pages: redraw. */
    public void o() {
        invalidate();
    }

    /** A scheduled scroll has finished: redraw. */
    public void s() {
        invalidate();
    }

    public void b(g_2 listener) {
        documentShownListeners.remove(listener);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The layouts measure and place the page views themselves.
    }
}
