// Stand-in for the PDF SDK's public stamp annotation (com.pspdfkit.annotations.StampAnnotation), with the id of
// the embedded image resource it shows.
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

import com.pspdfkit.annotations.stamps.StampType;
import com.pspdfkit.utils.Size;

public class StampAnnotation extends Annotation {
    private final String resourceId;
    private final byte[] imageData;
    private StampType stampType;
    private String title;
    private String subtitle;
    private Bitmap bitmap;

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

    public StampType getStampType() { return stampType; }

    /** A stamp of a type is drawn with its title and subtitle. */
    public void setStampType(StampType stampType) { this.stampType = stampType; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getSubtitle() { return subtitle; }

    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }

    /** The stamp's picture: the one set, else the image it was made with decoded; null for a text stamp. */
    public Bitmap getBitmap() {
        if (bitmap == null && imageData != null) bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }

    public boolean hasBitmap() { return bitmap != null || imageData != null || resourceId != null; }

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
