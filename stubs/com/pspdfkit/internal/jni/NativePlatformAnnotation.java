// Stand-in for the PDF SDK native core's link back from a native annotation to its Java object
// (com.pspdfkit.internal.jni.NativePlatformAnnotation); the tree's NativeAnnotationHandle extends it.
package com.pspdfkit.internal.jni;

public abstract class NativePlatformAnnotation {
    /** Asks the Java side to write pending property changes to the native annotation. */
    public abstract void flushProperties();
}
