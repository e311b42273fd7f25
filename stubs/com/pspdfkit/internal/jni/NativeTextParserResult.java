// Stand-in for the PDF SDK's native core: what a page hands out when asked for its text parser.
package com.pspdfkit.internal.jni;

public final class NativeTextParserResult {
    private final NativeTextParser textParser;

    NativeTextParserResult(NativeTextParser textParser) {
        this.textParser = textParser;
    }

    public NativeTextParser getTextParser() {
        return textParser;
    }
}
