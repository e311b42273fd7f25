// Stand-in for the PDF SDK's public print options (com.pspdfkit.document.printing.PrintOptions): the
// printed document's name and what printing does with annotations.
package com.pspdfkit.document.printing;

import androidx.annotation.Nullable;

import com.pspdfkit.document.processor.PdfProcessorTask;

public class PrintOptions {
    @Nullable private final String documentName;
    private final PdfProcessorTask.AnnotationProcessingMode annotationProcessingMode;

    public PrintOptions(@Nullable String documentName, PdfProcessorTask.AnnotationProcessingMode annotationProcessingMode) {
        this.documentName = documentName;
        this.annotationProcessingMode = annotationProcessingMode;
        this.printPages = null;
    }

    private final java.util.List<com.pspdfkit.datastructures.Range> printPages;

    /** Printing only the given page ranges. */
    public PrintOptions(PdfProcessorTask.AnnotationProcessingMode annotationProcessingMode, java.util.List<com.pspdfkit.datastructures.Range> printPages) {
        this.documentName = null;
        this.annotationProcessingMode = annotationProcessingMode;
        this.printPages = printPages;
    }

    /** The page ranges to print; null prints every page. */
    @Nullable
    public java.util.List<com.pspdfkit.datastructures.Range> getPrintPages() {
        return printPages;
    }

    @Nullable
    public String getDocumentName() {
        return documentName;
    }

    public PdfProcessorTask.AnnotationProcessingMode getAnnotationProcessingMode() {
        return annotationProcessingMode;
    }
}
