// Stand-in for the PDF SDK's document permissions (com.pspdfkit.internal.jni.NativeDocumentPermissions): what a PDF's standard security handler allows.
package com.pspdfkit.internal.jni;

public enum NativeDocumentPermissions {
    PRINTING,
    MODIFICATION,
    EXTRACT,
    ANNOTATIONS_AND_FORMS,
    FILL_FORMS,
    EXTRACT_ACCESSIBILITY,
    ASSEMBLE,
    PRINT_HIGH_QUALITY
}
