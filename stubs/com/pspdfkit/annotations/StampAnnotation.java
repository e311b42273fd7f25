// Stand-in for the PDF SDK's public stamp annotation (com.pspdfkit.annotations.StampAnnotation), with the id of
// the embedded image resource it shows.
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

import android.graphics.RectF;

import com.pspdfkit.utils.Size;

public class StampAnnotation extends Annotation {
    private final String resourceId;
    private final byte[] imageData;

    /** A stamp showing the compressed image (PNG or JPEG bytes) in rect. */
    public StampAnnotation(int pageIndex, RectF rect, byte[] imageData) {
        super(pageIndex);
        this.resourceId = null;
        this.imageData = imageData;
        setBoundingBox(rect);
    }

    /** Read from the native document by the annotation manager; resourceId is null without a resource. */
    public StampAnnotation(AnnotationPropertyMap properties, boolean detached, String resourceId) {
        super(properties, detached);
        this.imageData = null;
        this.resourceId = resourceId;
    }

    public String getResourceId() {
        return resourceId;
    }

    /** The rotation in degrees; contentSize is the stamp's unrotated size. */
    public void setRotation(int rotation, Size contentSize) {
        getInternal().setRotation(rotation);
        getInternal().setContentSize(new RectF(0f, contentSize.height, contentSize.width, 0f), false);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.STAMP;
    }
}
