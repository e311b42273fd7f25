// Stand-in for the PDF SDK native core's annotation object (com.pspdfkit.internal.jni.NativeAnnotation): its
// identity, page, type and properties (a flatbuffer table laid out as adapter.document's readers read it),
// kept by NativeAnnotationManager.
package com.pspdfkit.internal.jni;

public class NativeAnnotation {
    private final long identifier;
    private final NativeAnnotationType annotationType;
    Integer pageIndex;
    Long annotationId;
    byte[] properties;
    String resourceId;
    // The compressed image of the resource, set through NativeResourceManager.
    byte[] imageData;
    private NativePlatformAnnotation platformAnnotation;
    final NativeAnnotationManager manager;

    NativeAnnotation(NativeAnnotationManager manager, long identifier, NativeAnnotationType annotationType, Integer pageIndex, byte[] properties) {
        this.manager = manager;
        this.identifier = identifier;
        this.annotationType = annotationType;
        this.pageIndex = pageIndex;
        this.properties = properties;
    }

    /** Unique for the native object's lifetime. */
    public long getIdentifier() { return identifier; }

    /** The annotation's object number in its document; null while it is not attached. */
    public Long getAnnotationId() { return annotationId; }

    public Integer getPageIndex() { return pageIndex; }

    /** The page index of an attached annotation; null for a detached one. */
    public Integer getAbsolutePageIndex() { return annotationId != null ? pageIndex : null; }

    public NativeAnnotationType getAnnotationType() { return annotationType; }

    /** The id of the image, file or media resource the annotation embeds; null without one. */
    public String getResourceId() { return resourceId; }

    public NativePlatformAnnotation getPlatformAnnotation() { return platformAnnotation; }

    public void setPlatformAnnotation(NativePlatformAnnotation platformAnnotation) { this.platformAnnotation = platformAnnotation; }
}
