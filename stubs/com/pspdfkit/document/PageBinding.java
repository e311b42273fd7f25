// Stand-in for the PDF SDK's public page binding (com.pspdfkit.document.PageBinding).
package com.pspdfkit.document;

public enum PageBinding {
    UNKNOWN,
    LEFT_EDGE,
    RIGHT_EDGE
}
