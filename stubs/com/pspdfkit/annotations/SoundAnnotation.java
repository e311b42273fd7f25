// Stand-in for the PDF SDK's public sound annotation (com.pspdfkit.annotations.SoundAnnotation), with the id of
// the embedded sound resource it shows.
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

public class SoundAnnotation extends Annotation {
    private final String resourceId;

    /** A new sound annotation without a recording yet. */
    public SoundAnnotation(int pageIndex, android.graphics.RectF rect) {
        super(pageIndex);
        setBoundingBox(rect);
        this.resourceId = null;
    }

    /** Read from the native document by the annotation manager; resourceId is null without a resource. */
    public SoundAnnotation(AnnotationPropertyMap properties, boolean detached, String resourceId) {
        super(properties, detached);
        this.resourceId = resourceId;
    }

    public String getResourceId() {
        return resourceId;
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.SOUND;
    }
}
