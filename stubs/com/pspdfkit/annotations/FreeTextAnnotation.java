// Stand-in for the PDF SDK's public free-text annotation (com.pspdfkit.annotations.FreeTextAnnotation): a text box,
// optionally with a callout line, whose properties live in fields.
package com.pspdfkit.annotations;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.utils.EdgeInsets;

import adapter.document.AnnotationPropertyMap;

import java.util.ArrayList;
import java.util.List;

public class FreeTextAnnotation extends Annotation {
    public enum FreeTextAnnotationIntent {
        FREE_TEXT,
        FREE_TEXT_CALLOUT
    }

    private FreeTextAnnotationIntent intent = FreeTextAnnotationIntent.FREE_TEXT;
    private EdgeInsets textInsets = new EdgeInsets(0f, 0f, 0f, 0f);
    private List<PointF> callOutPoints = new ArrayList<>();
    private String fontName;
    private float textSize = 12f;

    public FreeTextAnnotation(int pageIndex, RectF rect, String contents) {
        super(pageIndex);
        setBoundingBox(rect);
        setContents(contents);
    }

    /** Read from the native document by the annotation manager. */
    public FreeTextAnnotation(AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
    }

    @Override
    public AnnotationType getType() { return AnnotationType.FREETEXT; }

    public FreeTextAnnotationIntent getIntent() { return intent; }

    public void setIntent(FreeTextAnnotationIntent intent) { this.intent = intent; }

    public EdgeInsets getTextInsets() { return textInsets; }

    public void setTextInsets(EdgeInsets textInsets) { this.textInsets = textInsets; }

    /** The callout line from its tip: two or three points, in PDF coordinates. */
    public List<PointF> getCallOutPoints() { return callOutPoints; }

    public void setCallOutPoints(List<PointF> callOutPoints) { this.callOutPoints = callOutPoints; }

    public String getFontName() { return fontName; }

    public void setFontName(String fontName) { this.fontName = fontName; }

    public float getTextSize() { return textSize; }

    public void setTextSize(float textSize) { this.textSize = textSize; }

    /** The rotation of the text box in degrees (0, 90, 180 or 270). */
    public int getRotation() { return getInternal().getRotation(); }

    public void setRotation(int rotation) { getInternal().setRotation(rotation); }

    /**
     * Sets the bounding box to the content size turned by the rotation, keeping the box's top-left corner (PDF
     * coordinates, so the box grows downwards).
     */
    public void adjustBoundsForRotation() {
        RectF content = getInternal().getContentSize();
        if (content == null) return;
        RectF turned = new RectF(0f, 0f, Math.abs(content.width()), Math.abs(content.height()));
        Matrix matrix = new Matrix();
        matrix.setRotate(getRotation());
        matrix.mapRect(turned);
        RectF box = getBoundingBox();
        setBoundingBox(new RectF(box.left, box.top, box.left + turned.width(), box.top - turned.height()));
    }
}
