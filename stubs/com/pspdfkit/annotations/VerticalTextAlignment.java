// Stand-in for the PDF SDK's public enum com.pspdfkit.annotations.VerticalTextAlignment (absent).
package com.pspdfkit.annotations;

public enum VerticalTextAlignment {
    TOP,
    CENTER,
    BOTTOM
}
