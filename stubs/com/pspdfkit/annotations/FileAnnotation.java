// Stand-in for the PDF SDK's public file attachment annotation (com.pspdfkit.annotations.FileAnnotation), with the id of
// the embedded file resource it shows.
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

public class FileAnnotation extends Annotation {
    private final String resourceId;

    /** Read from the native document by the annotation manager; resourceId is null without a resource. */
    public FileAnnotation(AnnotationPropertyMap properties, boolean detached, String resourceId) {
        super(properties, detached);
        this.resourceId = resourceId;
    }

    public String getResourceId() {
        return resourceId;
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.FILE;
    }
}
