// Stand-in for the PDF SDK's public PDF versions (com.pspdfkit.document.PdfVersion).
package com.pspdfkit.document;

public enum PdfVersion {
    PDF_1_0,
    PDF_1_1,
    PDF_1_2,
    PDF_1_3,
    PDF_1_4,
    PDF_1_5,
    PDF_1_6,
    PDF_1_7;

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return ordinal();
    }

    /** The longest encryption key the version's security handlers take, in bits. */
    public int getMaxEncryptionKeyLength() {
        if (ordinal() < 4) return 40;
        return this == PDF_1_7 ? 256 : 128;
    }
}
