// Stand-in for the PDF SDK's viewer configuration (com.pspdfkit.configuration.PdfConfiguration).
// Only the members the tree calls.
package com.pspdfkit.configuration;

import com.pspdfkit.annotations.AnnotationType;

import java.util.ArrayList;
import java.util.List;

public class PdfConfiguration {
    private final List<AnnotationType> excludedAnnotationTypes;

    public PdfConfiguration(List<AnnotationType> excludedAnnotationTypes) {
        this.excludedAnnotationTypes = new ArrayList<>(excludedAnnotationTypes);
    }

    /** Annotation types that are neither rendered nor editable. */
    public List<AnnotationType> getExcludedAnnotationTypes() {
        return excludedAnnotationTypes;
    }
}
