// Stand-in for the PDF SDK's public annotation of a kind it does not model (com.pspdfkit.annotations.UnknownAnnotation).
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;
import com.pspdfkit.internal.jni.NativeAnnotationType;

public class UnknownAnnotation extends Annotation {
    private final NativeAnnotationType nativeType;

    public UnknownAnnotation(NativeAnnotationType nativeType, AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
        this.nativeType = nativeType;
    }

    /** The type with the native type's ordinal. */
    @Override
    public AnnotationType getType() {
        return AnnotationType.values()[nativeType.ordinal()];
    }
}
