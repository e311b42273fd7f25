// Stand-in for the PDF SDK's public link annotation (com.pspdfkit.annotations.LinkAnnotation).
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

public class LinkAnnotation extends Annotation {
    /** Read from the native document by the annotation manager. */
    public LinkAnnotation(AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.LINK;
    }
}
