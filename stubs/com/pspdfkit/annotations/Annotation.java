// Stand-in for the PDF SDK's public annotation base class (com.pspdfkit.annotations.Annotation): an
// in-memory property holder. The SDK keeps these values in its native document; here they live in fields.
package com.pspdfkit.annotations;

import android.graphics.RectF;

import com.pspdfkit.annotations.measurements.MeasurementPrecision;
import com.pspdfkit.annotations.measurements.Scale;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.document.AnnotationHandle;
import adapter.document.AnnotationPropertyMap;
import adapter.document.DocumentAnnotationManager;
import com.pspdfkit.annotations.measurements.MeasurementInfo;
import com.pspdfkit.internal.jni.NativeAnnotation;
import com.pspdfkit.internal.jni.NativeAnnotationManager;

import java.util.Objects;

import document.PdfDocument2;

public abstract class Annotation {
    private static final com.pspdfkit.internal.jni.NativeResourceManager RESOURCES = new com.pspdfkit.internal.jni.NativeResourceManager();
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
    private String creator;
    private java.util.Date createdDate;
    private java.util.Date modifiedDate;
    private final java.util.EnumSet<AnnotationFlags> flags = java.util.EnumSet.noneOf(AnnotationFlags.class);
    private String name;
    private final Internal internal = new Internal();

    protected Annotation(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * An annotation over properties read from the native document (key 1 is the page index). It is
     * not attached yet; the annotation manager attaches it to its document.
     */
    protected Annotation(AnnotationPropertyMap properties, boolean detached) {
        Integer page = (Integer) properties.getProperty(1, Integer.class);
        this.pageIndex = page != null ? page : 0;
        internal.setProperties(properties);
    }

    /** Whether it belongs to a document page. */
    public boolean isAttached() { return internal.nativeAnnotation != null; }

    /** The annotation's number in its document (property 0); Integer.MIN_VALUE while not attached. */
    public int getObjectNumber() {
        Integer number = isAttached() ? (Integer) internal.propertyMap.getProperty(0, Integer.class) : null;
        return number != null ? number : Integer.MIN_VALUE;
    }

    /** Whether values were changed since it was last read from or written to the document. */
    public boolean isModified() { return internal.modified || internal.valuesDifferFromProperties(); }

    /** Whether it measures (it has a measurement scale). */
    public boolean isMeasurement() { return internal.measurementScale != null; }

    /** The measurement scale and precision; null when it does not measure. */
    public MeasurementInfo getMeasurementInfo() {
        return isMeasurement() ? new MeasurementInfo(internal.measurementScale, internal.measurementPrecision) : null;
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

    /** The author's name; null when not set. */
    public String getCreator() { return creator; }

    public void setCreator(String creator) { this.creator = creator; }

    public java.util.Date getCreatedDate() { return createdDate; }

    public void setCreatedDate(java.util.Date createdDate) { this.createdDate = createdDate; }

    public java.util.Date getModifiedDate() { return modifiedDate; }

    public void setModifiedDate(java.util.Date modifiedDate) { this.modifiedDate = modifiedDate; }

    public java.util.EnumSet<AnnotationFlags> getFlags() { return flags; }

    /** Locked annotations can't be changed or removed. */
    public boolean isLocked() { return flags.contains(AnnotationFlags.LOCKED); }

    public String getUuid() { return internal.getUuid(); }

    private BlendMode blendMode = BlendMode.NORMAL;

    /** How the annotation blends with the page under it. */
    public BlendMode getBlendMode() { return blendMode; }

    public void setBlendMode(BlendMode blendMode) { this.blendMode = blendMode; }

    private com.pspdfkit.annotations.appearance.AppearanceStreamGenerator appearanceStreamGenerator;

    /** The app's own generator of this annotation's appearance; null when the document's own is used. */
    public com.pspdfkit.annotations.appearance.AppearanceStreamGenerator getAppearanceStreamGenerator() { return appearanceStreamGenerator; }

    public void setAppearanceStreamGenerator(com.pspdfkit.annotations.appearance.AppearanceStreamGenerator generator) { this.appearanceStreamGenerator = generator; }

    /** The annotation's name (the PDF's NM entry); null when unnamed. */
    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public Internal getInternal() { return internal; }

    /** Whether the user can turn the annotation by its rotation handle: stamps and free text. */
    public boolean isUiRotationSupported() {
        return getType() == AnnotationType.STAMP || getType() == AnnotationType.FREETEXT;
    }

    /** The SDK-internal side of an annotation: its raw properties, measurement data and owning document. */
    public class Internal {
        private final Properties properties = new Properties();
        private MeasurementPrecision measurementPrecision;
        private Scale measurementScale;
        private PdfDocument2 internalDocument;
        private int pageRotation;
        private RectF contentSize;
        private Object annotationResource;

        public Properties getProperties() { return properties; }

        private boolean instantCommentRoot;

        /** Makes the annotation the root of an Instant comment thread. */
        public void markAsInstantCommentRoot() { instantCommentRoot = true; }

        public boolean isInstantCommentRoot() { return instantCommentRoot; }

        public MeasurementPrecision getMeasurementPrecision() { return measurementPrecision; }

        public void setMeasurementPrecision(MeasurementPrecision precision) { this.measurementPrecision = precision; }

        /** Where the annotation's resource (its image) comes from, e.g. an Instant asset download; null if embedded. */
        public Object getAnnotationResource() { return annotationResource; }

        public void setAnnotationResource(Object annotationResource) { this.annotationResource = annotationResource; }

        public Scale getMeasurementScale() { return measurementScale; }

        public void setMeasurementScale(Scale scale) { this.measurementScale = scale; }

        public PdfDocument2 getInternalDocument() { return internalDocument; }

        public void setInternalDocument(PdfDocument2 document) { this.internalDocument = document; }

        /** The rotation of the annotation's page, in degrees. */
        public int getPageRotation() { return pageRotation; }

        public void setPageRotation(int pageRotation) { this.pageRotation = pageRotation; }

        /** The unrotated size of the annotation's content, or null when it has none. */
        public RectF getContentSize() { return contentSize == null ? null : new RectF(contentSize); }

        /** The content size written into out, which is returned; null when there is none. */
        public RectF getContentSize(RectF out) {
            if (contentSize == null) return null;
            out.set(contentSize);
            return out;
        }

        private int rotation;

        /** The rotation in degrees the annotation's content is turned by on its page. */
        public int getRotation() { return rotation; }

        public void setRotation(int rotation) { this.rotation = rotation; }

        /**
         * Sets the bounding box, around its centre, to the content size times scale turned by the rotation (PDF
         * coordinates, top above bottom).
         */
        public void adjustBoundsForRotation(float scale) {
            if (contentSize == null) return;
            RectF turned = new RectF(0f, 0f, Math.abs(contentSize.width()) * scale, Math.abs(contentSize.height()) * scale);
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setRotate(rotation);
            matrix.mapRect(turned);
            RectF box = getBoundingBox();
            float centerX = box.centerX();
            float centerY = box.centerY();
            setBoundingBox(new RectF(centerX - turned.width() / 2, centerY + turned.height() / 2, centerX + turned.width() / 2, centerY - turned.height() / 2));
        }

        public void setContentSize(RectF contentSize, boolean notify) { this.contentSize = contentSize == null ? null : new RectF(contentSize); }

        // The properties as the document stores them; the values above are copied from and to them.
        private AnnotationPropertyMap propertyMap = new AnnotationPropertyMap();
        private AnnotationHandle handle;
        private NativeAnnotation nativeAnnotation;
        private boolean modified;
        private Long detachedLookupKey;

        private Annotation owner() { return Annotation.this; }

        // The actions run on trigger events such as a form field's change (JavaScript form scripts).
        private final java.util.EnumMap<com.pspdfkit.annotations.actions.AnnotationTriggerEvent, com.pspdfkit.annotations.actions.Action> additionalActions =
                new java.util.EnumMap<>(com.pspdfkit.annotations.actions.AnnotationTriggerEvent.class);

        public com.pspdfkit.annotations.actions.Action getAdditionalAction(com.pspdfkit.annotations.actions.AnnotationTriggerEvent event) { return additionalActions.get(event); }

        public void setAdditionalAction(com.pspdfkit.annotations.actions.AnnotationTriggerEvent event, com.pspdfkit.annotations.actions.Action action) { additionalActions.put(event, action); }

        public NativeAnnotation getNativeAnnotation() { return nativeAnnotation; }

        /** The native core's store of the resources (images) annotations embed. */
        public com.pspdfkit.internal.jni.NativeResourceManager getNativeResourceManager() { return RESOURCES; }

        public AnnotationPropertyMap getPropertyMap() { return propertyMap; }

        /** The unique id (property 6). */
        public String getUuid() { return (String) propertyMap.getProperty(6, String.class); }

        /** The id of the annotation this one replies to (property 21); null when it is no reply. */
        /** Whether Instant comments hang on it; the stand-in has no Instant server, so none do. */
        public boolean hasInstantComments() { return false; }

        public String getInReplyToUuid() { return (String) propertyMap.getProperty(21, String.class); }

        /** Takes the properties over and shows their values. */
        public void setProperties(AnnotationPropertyMap properties) {
            propertyMap = properties;
            copyFromProperties();
        }

        public void onAttachToDocument(PdfDocument2 document, AnnotationHandle handle, boolean fromNative) {
            this.internalDocument = document;
            this.handle = handle;
            this.nativeAnnotation = handle.nativeAnnotation;
        }

        public void onDetachedFromDocument() {
            handle = null;
            nativeAnnotation = null;
        }

        /** An annotation can join a document it is not attached to already. */
        public void ensureAnnotationCanBeAttachedToDocument(PdfDocument2 document) {
            if (nativeAnnotation != null && internalDocument != document) {
                throw new IllegalStateException("Annotation is already attached to another document.");
            }
            internalDocument = document;
        }

        public boolean needsSyncingWithCore() { return propertyMap.hasChanges() || valuesDifferFromProperties(); }

        public void synchronizeToNativeObjectIfAttached() { synchronizeToNativeObjectIfAttached(true); }

        /**
         * Writes changed values into the properties and the properties to the native annotation; the
         * property map refuses the write when the licence does not allow annotation editing.
         */
        public boolean synchronizeToNativeObjectIfAttached(boolean notify) {
            if (nativeAnnotation == null) return false;
            copyToProperties();
            if (propertyMap.applyToAnnotation(internalDocument.getAnnotationProvider(), nativeAnnotation)) {
                modified = true;
                return true;
            }
            return false;
        }

        public void synchronizeFromNativeObjectIfAttached() {
            if (nativeAnnotation == null) return;
            propertyMap.loadFromNative(nativeAnnotation, handle.nativeManager);
            copyFromProperties();
        }

        public void clearModified() {
            modified = false;
            propertyMap.clearChanges();
        }

        public Long getDetachedAnnotationLookupKey() { return detachedLookupKey; }

        public void setDetachedAnnotationLookupKey(Long key, NativeAnnotationManager manager) { detachedLookupKey = key; }

        // The stand-in annotation has no listeners of its own; the manager tells its listeners.
        public void notifyAnnotationCreated() { }

        public void notifyAnnotationUpdated() { }

        public void notifyAnnotationRemoved() { }

        // The keys of the values above: bounds, colour, fill colour, alpha, contents, border width and style.
        private final int[] keys = {9, 10, 11, 12, 26, 101, 14};
        // The values as last read from or written to the properties.
        private Object[] synced = currentValues();

        private Object[] currentValues() {
            Annotation a = owner();
            return new Object[] {new RectF(a.boundingBox), a.color, a.fillColor, a.alpha, a.contents, a.borderWidth, a.borderStyle};
        }

        private void copyFromProperties() {
            Annotation a = owner();
            RectF box = (RectF) propertyMap.getProperty(9, RectF.class);
            if (box != null) a.boundingBox.set(box);
            Integer color = (Integer) propertyMap.getProperty(10, Integer.class);
            if (color != null) a.color = color;
            Integer fill = (Integer) propertyMap.getProperty(11, Integer.class);
            if (fill != null) a.fillColor = fill;
            Float alpha = (Float) propertyMap.getProperty(12, Float.class);
            if (alpha != null) a.alpha = alpha;
            a.contents = (String) propertyMap.getProperty(26, String.class);
            a.name = (String) propertyMap.getProperty(2, String.class);
            Float width = (Float) propertyMap.getProperty(101, Float.class);
            if (width != null) a.borderWidth = width;
            BorderStyle style = (BorderStyle) propertyMap.getProperty(14, BorderStyle.class);
            if (style != null) a.borderStyle = style;
            synced = currentValues();
        }

        /** Writes the values changed since the last sync into the properties. */
        private void copyToProperties() {
            Object[] values = currentValues();
            for (int i = 0; i < keys.length; i++) {
                if (!Objects.equals(values[i], synced[i])) {
                    propertyMap.setProperty(keys[i], values[i]);
                }
            }
            synced = values;
        }

        boolean valuesDifferFromProperties() {
            return !java.util.Arrays.equals(currentValues(), synced);
        }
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
