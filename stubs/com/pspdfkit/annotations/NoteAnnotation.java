// Stand-in for the PDF SDK's public note (text) annotation (com.pspdfkit.annotations.NoteAnnotation).
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

public class NoteAnnotation extends Annotation {
    /** Read from the native document by the annotation manager. */
    public NoteAnnotation(AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.NOTE;
    }
}
