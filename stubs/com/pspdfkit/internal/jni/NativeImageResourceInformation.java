// Stand-in for the PDF SDK native core's description of an annotation's image resource
// (com.pspdfkit.internal.jni.NativeImageResourceInformation): where it is drawn, its pixel size, its alpha.
package com.pspdfkit.internal.jni;

import android.graphics.RectF;

import com.pspdfkit.utils.Size;

public final class NativeImageResourceInformation {
    public final RectF rect;
    public final boolean hasAlpha;
    private final Size originalSize;

    public NativeImageResourceInformation(RectF rect, Size originalSize, boolean hasAlpha) {
        this.rect = rect;
        this.originalSize = originalSize;
        this.hasAlpha = hasAlpha;
    }

    /** The image's own size in pixels; null when unknown. */
    public Size getOriginalSize() {
        return originalSize;
    }
}
