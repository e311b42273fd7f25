// Stand-in for the PDF SDK's native core: page rendering options.
package com.pspdfkit.internal.jni;

public enum NativePageRenderingFlags {
    RENDER_ANNOTATIONS,
    RENDER_TEXT_NATIVE,
    USE_CLEAR_TYPE_AA,
    REVERSE_BYTE_ORDER,
    RENDER_GRAYSCALE,
    RENDER_INVERTED_COLORS,
    PREMULTIPLY_ALPHA,
    DRAW_REDACT_AS_REDACTED,
    DONT_RENDER_TEXT_OBJECTS,
    RENDER_ON_ORIGINAL_DOCUMENT
}
