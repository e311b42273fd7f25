// Stand-in for the PDF SDK's public document processing task (com.pspdfkit.document.processor.PdfProcessorTask).
package com.pspdfkit.document.processor;

public class PdfProcessorTask {
    /** What processing does with a document's annotations. */
    public enum AnnotationProcessingMode { KEEP, FLATTEN, DELETE, PRINT }
}
