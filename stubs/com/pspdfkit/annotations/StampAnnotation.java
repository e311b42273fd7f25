// Stand-in for the PDF SDK's public stamp annotation (com.pspdfkit.annotations.StampAnnotation), with the id of
// the embedded image resource it shows.
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

public class StampAnnotation extends Annotation {
    private final String resourceId;

    /** Read from the native document by the annotation manager; resourceId is null without a resource. */
    public StampAnnotation(AnnotationPropertyMap properties, boolean detached, String resourceId) {
        super(properties, detached);
        this.resourceId = resourceId;
    }

    public String getResourceId() {
        return resourceId;
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.STAMP;
    }
}
