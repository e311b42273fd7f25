// Stand-in for the PDF SDK's public screen (media) annotation (com.pspdfkit.annotations.ScreenAnnotation), with the id of
// the embedded media resource it shows.
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

public class ScreenAnnotation extends Annotation {
    private final String resourceId;

    /** Read from the native document by the annotation manager; resourceId is null without a resource. */
    public ScreenAnnotation(AnnotationPropertyMap properties, boolean detached, String resourceId) {
        super(properties, detached);
        this.resourceId = resourceId;
    }

    public String getResourceId() {
        return resourceId;
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.SCREEN;
    }
}
