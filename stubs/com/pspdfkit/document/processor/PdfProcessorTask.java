// Stand-in for the PDF SDK's public document processing task (com.pspdfkit.document.processor.PdfProcessorTask):
// the document to process and the changes to make to its pages; PdfProcessor carries them out.
package com.pspdfkit.document.processor;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.pspdfkit.annotations.BlendMode;
import com.pspdfkit.document.PdfDocument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PdfProcessorTask {
    /** What processing does with a document's annotations. */
    public enum AnnotationProcessingMode { KEEP, FLATTEN, DELETE, PRINT }

    @NonNull final PdfDocument document;
    /** Page index to the colour every stroke on it is drawn in. */
    final Map<Integer, Integer> strokeColors = new HashMap<>();
    final List<PageMerge> merges = new ArrayList<>();
    boolean applyRedactions;

    private PdfProcessorTask(@NonNull PdfDocument document) {
        this.document = document;
    }

    @NonNull
    public static PdfProcessorTask fromDocument(@NonNull PdfDocument document) {
        return new PdfProcessorTask(document);
    }

    @NonNull
    public PdfProcessorTask changeStrokeColorOnPage(int pageIndex, @ColorInt int color) {
        strokeColors.put(pageIndex, color);
        return this;
    }

    /** Draws the given page over the page at destinationPageIndex, blended with blendMode. */
    @NonNull
    public PdfProcessorTask mergePage(@NonNull PagePdf page, int destinationPageIndex, @NonNull BlendMode blendMode) {
        merges.add(new PageMerge(page, destinationPageIndex, blendMode));
        return this;
    }

    /** Removes everything under the document's redaction annotations, which go away too. */
    @NonNull
    public PdfProcessorTask applyRedactions() {
        applyRedactions = true;
        return this;
    }

    static final class PageMerge {
        final PagePdf page;
        final int destinationPageIndex;
        final BlendMode blendMode;

        PageMerge(PagePdf page, int destinationPageIndex, BlendMode blendMode) {
            this.page = page;
            this.destinationPageIndex = destinationPageIndex;
            this.blendMode = blendMode;
        }
    }
}
