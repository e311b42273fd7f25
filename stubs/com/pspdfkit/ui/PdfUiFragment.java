// Stand-in for the PDF SDK's public viewer fragment (com.pspdfkit.ui.PdfUiFragment): a host for the tree's
// parts that keeps its open documents and the page shown; nothing is rendered. Built by PdfUiFragmentBuilder, it opens
// its document (an image becomes a one-page PDF) when its view is made, shows it in its inner PdfFragment and is told
// the document's events as a DocumentListener.
package com.pspdfkit.ui;

import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.ImageDocumentLoader;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.PdfDocumentLoader;
import com.pspdfkit.listeners.DocumentListener;

public class PdfUiFragment extends androidx.fragment.app.Fragment implements PdfUi, DocumentListener {
    static final String ARG_URI = "PdfUiFragment.uri";
    static final String ARG_IMAGE = "PdfUiFragment.image";
    static final String ARG_CONFIGURATION = "PdfUiFragment.configuration";

    private final DocumentCoordinator documentCoordinator = new DocumentCoordinator();
    private int pageIndex;
    @Nullable private PdfFragment pdfFragment;

    @NonNull
    @Override
    public DocumentCoordinator getDocumentCoordinator() {
        return documentCoordinator;
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        if (pdfFragment != null) pdfFragment.setPageIndex(pageIndex);
    }

    /** The fragment showing the document; null until this fragment's view is made. */
    @Nullable
    public PdfFragment getPdfFragment() {
        return pdfFragment;
    }

    @NonNull
    public PdfFragment requirePdfFragment() {
        if (pdfFragment == null) throw new IllegalStateException("The PdfFragment is not created yet.");
        return pdfFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is a bare frame that holds only the inner PdfFragment, unlike the SDK's
        // fragment, which also brings its own toolbar and the rest of the viewer UI.
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setId(View.generateViewId());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pdfFragment = new PdfFragment();
        getChildFragmentManager().beginTransaction().replace(view.getId(), pdfFragment).commitNow();
        Bundle arguments = getArguments();
        Uri uri = arguments == null ? null : arguments.getParcelable(ARG_URI);
        if (uri == null) return;
        // The document opens synchronously on the main thread, so onDocumentLoaded or
        // onDocumentLoadFailed runs before onViewCreated returns; the SDK loads documents in the
        // background and reports them later.
        try {
            PdfDocument document = arguments.getBoolean(ARG_IMAGE)
                    ? ImageDocumentLoader.openDocument(requireContext(), uri)
                    : PdfDocumentLoader.openDocument(requireContext(), uri);
            pdfFragment.setDocument((document.PdfDocument2) document);
            documentCoordinator.setDocument(DocumentDescriptor.fromDocument(document));
            onDocumentLoaded(document);
        } catch (Exception e) {
            onDocumentLoadFailed(e);
        }
    }

    @Override
    public void onDocumentLoaded(PdfDocument document) {
    }

    @Override
    public void onDocumentLoadFailed(Throwable exception) {
    }

    @Override
    public boolean onDocumentSave(PdfDocument document, DocumentSaveOptions saveOptions) {
        return true;
    }

    @Override
    public void onDocumentSaved(PdfDocument document) {
    }

    @Override
    public void onDocumentSaveCancelled(PdfDocument document) {
    }

    @Override
    public void onDocumentSaveFailed(PdfDocument document, Throwable exception) {
    }

    @Override
    public void onDocumentZoomed(PdfDocument document, int pageIndex, float scale) {
    }

    @Override
    public boolean onPageClick(PdfDocument document, int pageIndex, MotionEvent event, PointF pagePosition, Annotation clickedAnnotation) {
        return false;
    }

    @Override
    public void onPageChanged(PdfDocument document, int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void onPageUpdated(PdfDocument document, int pageIndex) {
    }

    @Override
    public boolean onDocumentClick() {
        return false;
    }
}
