// Stand-in for the PDF SDK native core's rectangle descriptor (com.pspdfkit.internal.jni.NativeRectDescriptor).
package com.pspdfkit.internal.jni;

import android.graphics.RectF;

public final class NativeRectDescriptor {
    private final RectF rect;

    public NativeRectDescriptor(RectF rect) {
        this.rect = rect;
    }

    public RectF getRect() { return rect; }
}
