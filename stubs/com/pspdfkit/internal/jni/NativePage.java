// Stand-in for the PDF SDK's native core: one loaded page of a native document.
package com.pspdfkit.internal.jni;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

public final class NativePage {
    private final NativeTextParser textParser;
    /** The PDFBox page, for the other native stand-ins of this package. */
    final PDPage page;

    NativePage(PDDocument document, int pageIndex) {
        this.textParser = new NativeTextParser(document, pageIndex);
        this.page = document.getPage(pageIndex);
    }

    public NativeTextParserResult getTextParser() {
        return new NativeTextParserResult(textParser);
    }
}
