// Stand-in for the PDF SDK's native core: the text of one page, extracted by Apache PDFBox.
package com.pspdfkit.internal.jni;

import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

public final class NativeTextParser {
    private final PDDocument document;
    private final int pageIndex;
    private String text;

    NativeTextParser(PDDocument document, int pageIndex) {
        this.document = document;
        this.pageIndex = pageIndex;
    }

    public synchronized String getText() {
        if (text == null) {
            try {
                PDFTextStripper stripper = new PDFTextStripper();
                stripper.setStartPage(pageIndex + 1);
                stripper.setEndPage(pageIndex + 1);
                synchronized (document) {
                    text = stripper.getText(document);
                }
            } catch (IOException e) {
                throw new IllegalStateException("Could not extract the text of page " + pageIndex, e);
            }
        }
        return text;
    }
}
