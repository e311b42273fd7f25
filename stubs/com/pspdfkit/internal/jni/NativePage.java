// Stand-in for the PDF SDK's native core: one loaded page of a native document.
package com.pspdfkit.internal.jni;

import org.apache.pdfbox.pdmodel.PDDocument;

public final class NativePage {
    private final NativeTextParser textParser;

    NativePage(PDDocument document, int pageIndex) {
        this.textParser = new NativeTextParser(document, pageIndex);
    }

    public NativeTextParserResult getTextParser() {
        return new NativeTextParserResult(textParser);
    }
}
