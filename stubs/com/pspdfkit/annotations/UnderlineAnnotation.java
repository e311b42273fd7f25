// Stand-in for the PDF SDK's public underline text markup annotation (com.pspdfkit.annotations.UnderlineAnnotation).
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

public class UnderlineAnnotation extends Annotation {
    /** Read from the native document by the annotation manager. */
    public UnderlineAnnotation(AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.UNDERLINE;
    }
}
