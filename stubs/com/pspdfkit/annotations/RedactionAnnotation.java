// Stand-in for the PDF SDK's public redaction annotation (com.pspdfkit.annotations.RedactionAnnotation).
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

public class RedactionAnnotation extends BaseRectsAnnotation {
    /** Read from the native document by the annotation manager. */
    public RedactionAnnotation(AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.REDACT;
    }
}
