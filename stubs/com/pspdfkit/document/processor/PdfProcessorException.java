// Stand-in for the PDF SDK's public processor failure (com.pspdfkit.document.processor.PdfProcessorException).
package com.pspdfkit.document.processor;

public class PdfProcessorException extends RuntimeException {
    public PdfProcessorException(String message) {
        super(message);
    }
}
