// Stand-in for the PDF SDK's public page boxes (com.pspdfkit.document.PdfBox).
package com.pspdfkit.document;

public enum PdfBox {
    MEDIA_BOX,
    CROP_BOX,
    BLEED_BOX,
    TRIM_BOX
}
