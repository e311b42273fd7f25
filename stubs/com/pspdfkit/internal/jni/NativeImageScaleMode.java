// Stand-in for the PDF SDK native core's image scale modes (com.pspdfkit.internal.jni.NativeImageScaleMode).
package com.pspdfkit.internal.jni;

public enum NativeImageScaleMode {
    SCALE_TO_FILL
}
