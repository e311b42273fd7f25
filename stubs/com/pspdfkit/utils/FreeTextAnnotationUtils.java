// Stand-in for the PDF SDK's public helper com.pspdfkit.utils.FreeTextAnnotationUtils (absent): its resize modes.
package com.pspdfkit.utils;

public final class FreeTextAnnotationUtils {
    private FreeTextAnnotationUtils() {}

    /** FIXED keeps a side's length; SCALE lets it grow to fit the text. */
    public enum ScaleMode {
        FIXED,
        SCALE
    }
}
