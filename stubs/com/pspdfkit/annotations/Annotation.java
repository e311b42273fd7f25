// Stand-in for the PDF SDK's public annotation base class (com.pspdfkit.annotations.Annotation): an
// in-memory property holder. The SDK keeps these values in its native document; here they live in fields.
package com.pspdfkit.annotations;

import android.graphics.RectF;

import com.pspdfkit.annotations.measurements.MeasurementPrecision;
import com.pspdfkit.annotations.measurements.Scale;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import document.PdfDocument2;

public abstract class Annotation {
    private final int pageIndex;
    private final RectF boundingBox = new RectF();
    private int color;
    private int fillColor;
    private float alpha = 1f;
    private float borderWidth = 1f;
    private BorderStyle borderStyle = BorderStyle.SOLID;
    private BorderEffect borderEffect = BorderEffect.NO_EFFECT;
    private float borderEffectIntensity;
    private List<Integer> borderDashArray;
    private String contents;
    private final Internal internal = new Internal();

    protected Annotation(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public abstract AnnotationType getType();

    public int getPageIndex() { return pageIndex; }

    public RectF getBoundingBox() { return new RectF(boundingBox); }

    public void setBoundingBox(RectF boundingBox) { this.boundingBox.set(boundingBox); }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public int getFillColor() { return fillColor; }

    public void setFillColor(int fillColor) { this.fillColor = fillColor; }

    public float getAlpha() { return alpha; }

    public void setAlpha(float alpha) { this.alpha = alpha; }

    public float getBorderWidth() { return borderWidth; }

    public void setBorderWidth(float borderWidth) { this.borderWidth = borderWidth; }

    public BorderStyle getBorderStyle() { return borderStyle; }

    public void setBorderStyle(BorderStyle borderStyle) { this.borderStyle = borderStyle; }

    public BorderEffect getBorderEffect() { return borderEffect; }

    public void setBorderEffect(BorderEffect borderEffect) { this.borderEffect = borderEffect; }

    public float getBorderEffectIntensity() { return borderEffectIntensity; }

    public void setBorderEffectIntensity(float intensity) { this.borderEffectIntensity = intensity; }

    public List<Integer> getBorderDashArray() { return borderDashArray; }

    public void setBorderDashArray(List<Integer> dashArray) { this.borderDashArray = dashArray; }

    public String getContents() { return contents; }

    public void setContents(String contents) { this.contents = contents; }

    public Internal getInternal() { return internal; }

    /** The SDK-internal side of an annotation: its raw properties, measurement data and owning document. */
    public static class Internal {
        private final Properties properties = new Properties();
        private MeasurementPrecision measurementPrecision;
        private Scale measurementScale;
        private PdfDocument2 internalDocument;
        private int pageRotation;
        private RectF contentSize;

        public Properties getProperties() { return properties; }

        public MeasurementPrecision getMeasurementPrecision() { return measurementPrecision; }

        public void setMeasurementPrecision(MeasurementPrecision precision) { this.measurementPrecision = precision; }

        public Scale getMeasurementScale() { return measurementScale; }

        public void setMeasurementScale(Scale scale) { this.measurementScale = scale; }

        public PdfDocument2 getInternalDocument() { return internalDocument; }

        public void setInternalDocument(PdfDocument2 document) { this.internalDocument = document; }

        /** The rotation of the annotation's page, in degrees. */
        public int getPageRotation() { return pageRotation; }

        public void setPageRotation(int pageRotation) { this.pageRotation = pageRotation; }

        /** The unrotated size of the annotation's content, or null when it has none. */
        public RectF getContentSize() { return contentSize == null ? null : new RectF(contentSize); }

        public void setContentSize(RectF contentSize, boolean notify) { this.contentSize = contentSize == null ? null : new RectF(contentSize); }
    }

    /** Raw annotation properties by integer key; an absent key reads as null. */
    public static class Properties {
        private final Map<Integer, Object> values = new HashMap<>();

        public Object getProperty(int key, Class<?> clazz) {
            Object value = values.get(key);
            return clazz.isInstance(value) ? value : null;
        }

        public void setProperty(int key, Object value) {
            if (value == null) values.remove(key); else values.put(key, value);
        }
    }
}
