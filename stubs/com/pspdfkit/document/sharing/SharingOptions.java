// Stand-in for the PDF SDK's public sharing options (com.pspdfkit.document.sharing.SharingOptions): what sharing does
// with annotations.
package com.pspdfkit.document.sharing;

import com.pspdfkit.document.processor.PdfProcessorTask;

public class SharingOptions {
    private final PdfProcessorTask.AnnotationProcessingMode annotationProcessingMode;

    public SharingOptions(PdfProcessorTask.AnnotationProcessingMode annotationProcessingMode) {
        this.annotationProcessingMode = annotationProcessingMode;
    }

    public PdfProcessorTask.AnnotationProcessingMode getAnnotationProcessingMode() {
        return annotationProcessingMode;
    }
}
