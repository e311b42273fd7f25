// Stand-in for the PDF SDK native core's licence feature enum (com.pspdfkit.internal.jni, absent):
// the 15 features, in the order bridge/EnumSwitchMaps lists them.
package com.pspdfkit.internal.jni;

public enum NativeLicenseFeatures {
    PDF_CREATION,
    DIGITAL_SIGNATURES,
    ANNOTATION_EDITING,
    INDEXED_FTS,
    ANNOTATION_REPLIES,
    IMAGE_DOCUMENT,
    DOCUMENT_EDITING,
    ACRO_FORMS,
    COMPARISON,
    REDACTION,
    WEBKIT_HTML_CONVERSION,
    READER_VIEW,
    ELECTRONIC_SIGNATURES,
    MEASUREMENT_TOOLS,
    CONTENT_EDITING
}
